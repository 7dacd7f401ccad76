// Stand-in for androidx.fragment.app.DialogFragment: a fragment shown in its own dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment {
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    /**
     * Unlike the library, shows at once with no transaction; tag is ignored.
     */
    public void show(FragmentManager manager, String tag) {
        attach(manager.activity, null);
        Dialog dialog = onCreateDialog(null);
        View content = getView();
        if (content != null) dialog.setContentView(content);
        dialog.show();
    }
}
