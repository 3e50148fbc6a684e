package app.ads;

/**
 * Whether a rewarded ad paid out; MultiTargetCallback's reward listener sets it. The ad SDK is a
 * stand-in that shows no ad and so never rewards.
 */
public final class RewardAdManager {

    public boolean rewardEarned;
}
