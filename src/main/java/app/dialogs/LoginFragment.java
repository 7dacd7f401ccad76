/*
 * Collects a username and leads on to the gift box screen. The login button gets a ClickDispatcher
 * with code 1, and the keyboard action gets an EditorDoneListener. submitUsername hides the
 * keyboard and rejects a blank name with an error dialog. For a valid name it logs a login event,
 * stores the name in the activity's shared state and shows a tutorial dialog whose OK button goes
 * to a DialogClickHandler. showBoxFragment swaps a GiftBoxFragment into the container.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.MyApplication;

import free.stumble.guys.gems.crates.spins.R;

public class LoginFragment extends BaseFragment {

    public AlertDialog dialog = null;

    public LoginFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_login, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // present button
        ((Button) getView().findViewById(R.id.btnLogin)).setOnClickListener(new ClickDispatcher(this, 1));

        // on done to login and proceed
        ((EditText) getView().findViewById(R.id.editTextLogin)).setOnEditorActionListener(new EditorDoneListener(this));
    }

    public final void showBoxFragment() {
        // interact with current activity
        Activity activity = getActivity();
        // When the fragment is detached, or the current layout has no fragmentContainer, nothing
        // happens and the screen stays as it is.
        if (activity != null && activity.findViewById(R.id.fragmentContainer) != null) {
            // add to back stack without a name
            MyApplication.instance.mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new GiftBoxFragment(), "BoxFragment").addToBackStack(null).commit();
        }
    }

    public final void submitUsername() {
        // getView and getActivity are used without null checks, so this method must run only while
        // the fragment's view is attached.
        EditText editTextLogin = getView().findViewById(R.id.editTextLogin);
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editTextLogin.getWindowToken(), 0);

        // Trimming makes input of only spaces count as empty: "   " becomes "" and leads to the
        // error dialog.
        String username = editTextLogin.getText().toString().trim();
        if ("".equals(username)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.error);
            builder.P.mMessage = getString(R.string.empty_username);
            // A null listener means OK only dismisses the error dialog, so the user stays on this
            // screen.
            builder.setPositiveButton(R.string.ok, null).create().show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("username", username);
            // The analytics event carries the trimmed username under the key "username".
            MyApplication.instance.analytics.logEvent(bundle, "login");

            // set username
            MyApplication.instance.mainActivity.sharedState.username = username;

            // show tutorial dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(MyApplication.instance.mainActivity.jsonData.optString("dialog_tutorial_title"));
            String message = MyApplication.instance.mainActivity.jsonData.optString("dialog_tutorial_text");
            builder.P.mMessage = message;
            // The tutorial title and text come from jsonData keys, and the OK button's
            // DialogClickHandler with code 1 takes the flow forward.
            builder.setPositiveButton(R.string.ok, new DialogClickHandler(this, 1)).create().show();
        }

    }
}
