// Stand-in for the accessibility view command (androidx AccessibilityViewCommand) that Material's
// bottom sheet registers for its "go to state" actions.
package commands;

import android.view.View;

public interface Pipeline {
    boolean onClick(View v);
}
