/*
 * Acts as a dialog click listener for two kinds of target, chosen by mode. Mode 0 casts the target
 * to GiftBoxFragment and dismisses its dialog. Any other mode casts it to
 * NotificationPermissionRequester and asks for the notification permission. The cast happens on
 * each click, so the target must match the mode.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.helpers.NotificationPermissionRequester;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                GiftBoxFragment fragment = (GiftBoxFragment) this.target;
                fragment.dismissDialog();
                break;
            default:
                NotificationPermissionRequester requester = (NotificationPermissionRequester) this.target;
                // Launches are counted in the SETTINGS preferences. With 0 or 1 recorded, the
                // system prompt opens and the count goes up, so the third click and every later
                // one open the app's details settings page instead.
                int requests = requester.context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getInt("MAX_NOTIF_PERM_REQS", 0);
                if (requests < 2) {
                    requester.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    SharedPreferences.Editor editor = requester.context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
                    editor.putInt("MAX_NOTIF_PERM_REQS", requests + 1);
                    editor.apply();
                } else {
                    requester.context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:free.stumble.guys.gems.crates.spins")));
                }
                break;
        }
    }

    public PermissionDialogListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
