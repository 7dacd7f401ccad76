package app.dialogs;

import app.rewards.RewardListener;

import com.MyApplication;

/**
 * When a rewarded ad grants its reward, this restores three tickets and shows the gift box again.
 */
public final class RewardTask implements RewardListener {

    public final GiftBoxFragment fragment;

    public RewardTask(GiftBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRewardEarned() {
        // reset tickets
        MyApplication.instance.mainActivity.sharedState.tickets = 3;
        // Keeps the label in step with the stored ticket count.
        fragment.ticketsText.setText(String.valueOf(3));
        fragment.resetGiftBox();
    }

}
