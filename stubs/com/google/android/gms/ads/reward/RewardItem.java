// Stand-in for the Google Mobile Ads SDK: no ad network can be reached here, so every ad load reports no fill.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
