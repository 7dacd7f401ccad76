/*
 * Asks the user for the notification permission through a dialog that cannot be cancelled. Its OK
 * button hands this requester to a PermissionDialogListener in mode 1, and Cancel only closes the
 * dialog.
 */
package app.helpers;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import app.dialogs.PermissionDialogListener;

import free.stumble.guys.gems.crates.spins.R;

/** Asks for the notification permission: a dialog whose OK launches the request (or opens the settings). */
public final class NotificationPermissionRequester {
    public final Context context;
    /**
     * This is not set here. The caller must assign it before OK is pressed, because
     * showPermissionPrompt never sets it.
     */
    public ActivityResultLauncher<String> permissionLauncher;
    public boolean promptOnDenial = true;

    public NotificationPermissionRequester(Context context) {
        this.context = context;
    }

    public void showPermissionPrompt() {
        // The context must be able to host a dialog, for example an Activity. Because of
        // setCancelable(false), back presses and outside taps leave the dialog open.
        new AlertDialog.Builder(context)
                .setTitle(R.string.notif_permission_title)
                .setMessage(R.string.notif_permission_text)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new PermissionDialogListener(this, 1))
                .create()
                .show();
    }
}
