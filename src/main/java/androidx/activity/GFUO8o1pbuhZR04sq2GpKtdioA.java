package androidx.activity;

import app.dialogs.LoginFragment;

/** A UI-thread step picked by kind; 4 closes the login's "connecting" dialog. */
public final class GFUO8o1pbuhZR04sq2GpKtdioA implements Runnable {

    public final Object target;

    public final int kind;

    public GFUO8o1pbuhZR04sq2GpKtdioA(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                LoginFragment login = (LoginFragment) target;
                if (login.dialog != null && login.dialog.isShowing()) {
                    login.dialog.dismiss();
                }
                return;
            default:
                return;
        }
    }
}
