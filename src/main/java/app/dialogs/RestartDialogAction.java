/*
 * Reacts to restart events for a GiftBoxFragment by choosing a follow-up from the fragment's
 * flags. handleRestart either resets the gift box, shows a restart dialog built from the main
 * activity's JSON, shows the last-step dialog, or falls back to the finished dialog. onCancelled
 * only records a cancel that steers the next restart.
 */
package app.dialogs;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.MyApplication;

import free.stumble.guys.gems.crates.spins.R;

import actions.BaseAction;

public final class RestartDialogAction extends BaseAction {
    public final GiftBoxFragment fragment;

    @Override
    public final void handleRestart() {
        if (fragment.resetOnRestart) {
            fragment.resetGiftBox();
        } else if (fragment.networkReady && !fragment.restartCancelled) {
            if (fragment.forceCtRestart) {
                this.fragment.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                this.fragment.getClass();
                String title = MyApplication.instance.mainActivity.jsonData.optString("process_laststep_restart_dialog_title");
                builder.setTitle(title);
                this.fragment.getClass();
                String message = MyApplication.instance.mainActivity.jsonData.optString("process_laststep_restart_dialog_text");
                AlertController.AlertParams params = builder.P;
                params.mMessage = message;
                // Not cancelable, so back and outside touches cannot close it; only the OK button,
                // handled by DialogClickHandler in mode 0, does.
                params.mCancelable = false;
                builder.setPositiveButton(R.string.ok, new DialogClickHandler(this, 0));
                builder.create().show();
            } else {
                fragment.showLastStepDialog(true);
            }
        } else {
            // Fallback
            fragment.showFinishedDialog();
        }
        // Both flags are cleared after every branch, so a cancel or reset request affects just the
        // one restart that follows it.
        fragment.restartCancelled = false;
        fragment.resetOnRestart = false;
    }

    @Override
    public final void onCancelled() {
        fragment.restartCancelled = true;
    }

    public RestartDialogAction(GiftBoxFragment giftBoxFragment) {
        super();
        this.fragment = giftBoxFragment;
    }
}
