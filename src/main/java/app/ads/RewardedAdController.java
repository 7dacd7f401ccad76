package app.ads;

import app.rewards.RewardListener;

/** One ad network's rewarded ad: whether it is loaded, and who hears of its reward. */
public final class RewardedAdController {
    public boolean rewardedLoaded = false;
    public final CallbackHolder callbackHolder = new CallbackHolder();

    public static final class CallbackHolder {
        public RewardListener listener;
    }
}
