/*
 * Stand-in for the ads SDK's rewarded video ad, which is not served here. By default it serves no
 * ad: isLoaded() answers false, and every loadAd reports onRewardedVideoAdFailedToLoad to the
 * listener afterwards, posted to the main looper, never from inside loadAd. Only a test's own call
 * sets fill, after which each load reports onRewardedVideoAdLoaded and show() plays the ad through
 * to its close.
 */
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    /** The error code of a request that found no ad to serve. */
    private static final int ERROR_CODE_NO_FILL = 3;

    /** Whether loads find an ad; only a test sets it. */
    public static boolean fill = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        mainHandler.post(() -> {
            loaded = fill;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays a loaded ad to its end; each ad is shown once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
