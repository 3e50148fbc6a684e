package app.ads;

/**
 * Holds whether a rewarded ad paid out. The ad SDK is a stand-in that shows no ad, so nothing sets
 * rewardEarned unless a test calls the reward listener (MultiTargetCallback).
 */
public final class RewardAdManager {

    public boolean rewardEarned;
}
