// Stand-in for Material's DropdownMenuEndIconDelegate: the end icon follows the popup state.
package dropdown;

import android.widget.AutoCompleteTextView;

public class DropdownController {
    public final AutoCompleteTextView autoCompleteView;
    public boolean popupShown;
    public boolean endIconChecked;

    public DropdownController(AutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    public void onPopupStateChanged(boolean showing) {
        endIconChecked = showing;
    }
}
