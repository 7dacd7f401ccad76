/*
 * Dialog button handler that opens the store page for the stored url through
 * StoreUtils.openAppPage, whatever button was pressed.
 */
package app.net;

import android.content.DialogInterface;

import com.MainActivity;

import store.StoreUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final String url;

    public DialogClickListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.getClass();
        StoreUtils.openAppPage(activity, url);
    }
}
