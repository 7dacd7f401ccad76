package app.net;

import android.content.DialogInterface;

import com.MainActivity;

import store.StoreUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final String url;

    public DialogClickListener(MainActivity onOpenListenerInjected, String str) {
        activity = onOpenListenerInjected;
        url = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        String str = this.url;
        int i10 = MainActivity.INITIAL_VALUE;
        mainActivity.getClass();
        StoreUtils.openAppPage(mainActivity, str);
    }
}
