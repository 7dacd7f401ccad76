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
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                GiftBoxFragment fragment = (GiftBoxFragment) this.target;
                int initialValue = GiftBoxFragment.INITIAL_VALUE;
                fragment.dismissDialog();
                break;
            default:
                NotificationPermissionRequester listener = (NotificationPermissionRequester) this.target;
                int requests = listener.context.getSharedPreferences("SETTINGS", 0).getInt("MAX_NOTIF_PERM_REQS", 0);
                if (requests < 2) {
                    listener.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    Context context = listener.context;
                    SharedPreferences sharedPreferences = context.getSharedPreferences("SETTINGS", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("MAX_NOTIF_PERM_REQS", requests + 1);
                    edit.apply();
                } else {
                    listener.context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:free.stumble.guys.gems.crates.spins")));
                }
                break;
        }
    }

    public PermissionDialogListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
