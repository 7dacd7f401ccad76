package admanager;

import android.view.View;

import app.dialogs.FinishFragment;
import app.dialogs.GiftBoxFragment;

import com.MyApplication;

/** Mode 1: the gift box's Continue (next box, or collect when no ticket is left). Mode 2: Finish's Continue ends the flow. */
public final class ContinueClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ContinueClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            GiftBoxFragment fragment = (GiftBoxFragment) target;
            if (MyApplication.instance.mainActivity.sharedState.tickets > 0) {
                fragment.resetGiftBox();
            } else {
                fragment.showStartDialog();
            }
        } else if (((FinishFragment) target).getActivity() != null) {
            ((FinishFragment) target).getActivity().finish();
        }
    }
}
