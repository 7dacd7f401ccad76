/*
 * Runs one UI-thread step on target, chosen by kind. Only kind 4 does any work: it closes the
 * login fragment's dialog. Every other kind returns without doing anything.
 */
package androidx.activity;

import app.dialogs.LoginFragment;

/** A UI-thread step picked by kind; 4 closes the login's "connecting" dialog. */
public final class UiStepRunnable implements Runnable {

    public final Object target;

    public final int kind;

    public UiStepRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                LoginFragment login = (LoginFragment) target;
                // The null check and the isShowing check let this run safely when the dialog was
                // never created or has already been closed.
                if (login.dialog != null && login.dialog.isShowing()) {
                    login.dialog.dismiss();
                }
                return;
            default:
                return;
        }
    }
}
