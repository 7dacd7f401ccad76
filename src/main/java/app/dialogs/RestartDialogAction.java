package app.dialogs;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.MainActivity;
import com.MyApplication;

import free.stumble.guys.gems.crates.spins.R;

import actions.BaseAction;

public final class RestartDialogAction extends BaseAction {
    public final GiftBoxFragment fragment;

    @Override
    public final void handleRestart() {
        GiftBoxFragment fragment = this.fragment;
        if (fragment.unusedToggle) {
            fragment.resetGiftBox();
        } else if (fragment.networkReady && !fragment.unusedFlag) {
            if (fragment.forceCtRestart) {
                this.fragment.getClass();
                MainActivity mainActivity = MyApplication.instance.mainActivity;
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                this.fragment.getClass();
                String string = MyApplication.instance.mainActivity.jsonData.optString("process_laststep_restart_dialog_title");
                builder.setTitle(string);
                this.fragment.getClass();
                String string2 = MyApplication.instance.mainActivity.jsonData.optString("process_laststep_restart_dialog_text");
                AlertController.AlertParams params = builder.P;
                params.mMessage = string2;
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
        GiftBoxFragment target = this.fragment;
        target.unusedFlag = false;
        target.unusedToggle = false;
    }

    @Override
    public final void onCancelled() {
        GiftBoxFragment fragment = this.fragment;
        fragment.unusedFlag = true;
    }

    public RestartDialogAction(GiftBoxFragment giftBoxFragment) {
        super();
        this.fragment = giftBoxFragment;
    }
}
