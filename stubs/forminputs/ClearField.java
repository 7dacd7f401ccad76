// Stand-in for Material's clear-text end icon: shows its icon while the field has text.
package forminputs;

import android.widget.EditText;

public class ClearField {
    public EditText editText;
    public boolean iconVisible;

    public ClearField(EditText editText) {
        this.editText = editText;
    }

    public void refreshState() {
        iconVisible = editText != null && editText.length() > 0;
    }
}
