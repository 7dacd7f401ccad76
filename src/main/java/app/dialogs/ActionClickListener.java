/*
 * Sends a dialog button click to one of three actions, chosen by an integer code set at
 * construction, and casts the stored target to the type that action needs. Code 0 builds a
 * progress dialog, stores it on the gift box fragment and starts a DialogTask on a new thread.
 * Code 1 asks the fragment to open the finish screen. Any other code loads a consent form through
 * the User Messaging Platform.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import admanager.ConsentFormListener;
import admanager.PermissionHolder;

import com.MainActivity;
import com.MyApplication;
import com.google.android.ump.UserMessagingPlatform;

import free.stumble.guys.gems.crates.spins.R;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Picks the branch in onClick: codes 0 and 1 expect a GiftBoxFragment target and every other
     * code a PermissionHolder, so a mismatched pair fails with ClassCastException on click.
     */
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                // show a non-cancelable progress dialog and start the work in the background
                GiftBoxFragment fragment = (GiftBoxFragment) target;
                MainActivity activity = MyApplication.instance.mainActivity;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(view);
                builder.setTitle(R.string.dialog_title_started);
                String message = MyApplication.instance.mainActivity.jsonData.optString("progress_1");
                // The message and cancel flag are written straight onto the builder's params;
                // mCancelable false stops back presses and outside taps from dismissing the dialog
                // while the task runs.
                AlertController.AlertParams params = builder.P;
                params.mMessage = message;
                params.mCancelable = false;
                // The dialog is stored on the fragment before the thread starts, so the task
                // started below can reach it.
                fragment.dialog = builder.create();
                // Showing a window on a finishing activity can fail; the dialog is still assigned
                // and the thread still starts when this check skips show.
                if (!MyApplication.instance.mainActivity.isFinishing()) {
                    fragment.dialog.show();
                }
                new Thread(new DialogTask(fragment, 0)).start();
                return;
            }
            case 1: {
                ((GiftBoxFragment) target).openFinishFragment();
                return;
            }
            default: {
                // show the consent form
                PermissionHolder holder = (PermissionHolder) target;
                // The form loads against the holder's consentHost, and the result goes to a
                // ConsentFormListener with code 1.
                UserMessagingPlatform.loadConsentForm(MyApplication.instance.mainActivity, holder.consentHost, new ConsentFormListener(1));
                return;
            }
        }
    }
}
