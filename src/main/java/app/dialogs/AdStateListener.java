package app.dialogs;

/** Keeps the gift box's networkReady equal to the rewarded ads' availability. */
public final class AdStateListener implements AdManager.StateListener {
    public final GiftBoxFragment fragment;

    public AdStateListener(GiftBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewardedStateChanged(boolean rewardedAvailable) {
        fragment.networkReady = rewardedAvailable;
    }
}
