// Stand-in for Material's password-toggle end icon: checked while the password shows.
package forminputs;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggle {
    public EditText editText;
    public boolean checked;

    public PasswordToggle(EditText editText) {
        this.editText = editText;
    }

    public void refreshState() {
        checked = editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
