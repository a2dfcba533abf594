// Stand-in for the Google Mobile Ads SDK: no ad network can be reached here, so every ad load reports no fill.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
