/*
 * Stand-in for the ads SDK's reward, which is not served here; the stand-in ad grants none.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
