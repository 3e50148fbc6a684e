package com.google.android.gms.ads.rewarded;

/**
 * Stands in for the ad SDK's reward.
 */
public interface RewardItem {
}
