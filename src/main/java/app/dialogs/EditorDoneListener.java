/*
 * Submits a LoginFragment's username when the keyboard's send action or the Enter key is used in a
 * text field.
 */
package app.dialogs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final LoginFragment login;

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // Submit on the keyboard's send action or on a hardware enter key press
        if (actionId == EditorInfo.IME_ACTION_SEND
                || keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            login.submitUsername();
            return true;
        }
        return false;
    }

    public EditorDoneListener(final LoginFragment login) {
        this.login = login;
    }
}
