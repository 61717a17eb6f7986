/*
 * Stand-in for the ads SDK's MobileAds, which is not served here: nothing to initialize, and each
 * rewarded ad it hands out is the reward.RewardedVideoAd stand-in.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
