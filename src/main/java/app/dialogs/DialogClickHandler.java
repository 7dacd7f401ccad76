/*
 * Reacts to a dialog button press in one of two ways chosen by mode. Mode 0 records an analytics
 * event when a main activity exists. Any other mode starts a DispatchRunnable with code 1 on a new
 * thread.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.net.DispatchRunnable;

import com.MyApplication;

public final class DialogClickHandler implements DialogInterface.OnClickListener
{
    public final int mode;
    public final Object target;

    public DialogClickHandler(Object target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (mode)
        {
            case 0: {
                MyApplication app = MyApplication.instance;
                if (app.mainActivity != null) {
                    app.analytics.logEvent(null, "FORCECT_RESTART_ACCEPTED");
                }
                return;
            }
            default: {
                // Only non-zero modes use target, and it must then be a LoginFragment, or the cast
                // throws ClassCastException.
                LoginFragment caller = (LoginFragment) target;
                new Thread(new DispatchRunnable(caller, 1)).start();
                return;
            }
        }
    }
}
