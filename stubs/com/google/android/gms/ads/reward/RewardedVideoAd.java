// Stand-in for the Google Mobile Ads SDK: no ad network can be reached here, so every ad load reports no fill.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void setUserId(String userId);

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest adRequest);

    void show();

    void destroy(Context context);
}
