package app.rewards;

/** Told when any ad network grants the rewarded-ad reward. */
public interface RewardListener {
    void onRewardEarned();
}
