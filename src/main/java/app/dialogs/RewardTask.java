package app.dialogs;

import callback.TaskCallback;

import com.MyApplication;

/**
 * When the task completes, this restores three tickets and shows the gift box again.
 */
public final class RewardTask extends TaskCallback {

    public final GiftBoxFragment fragment;

    public RewardTask(GiftBoxFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        // reset tickets
        MyApplication.instance.mainActivity.sharedState.tickets = 3;
        // Keeps the label in step with the stored ticket count.
        fragment.ticketsText.setText(String.valueOf(3));
        fragment.showBox();
    }

}
