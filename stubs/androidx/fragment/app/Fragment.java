// Stand-in for androidx.fragment.app.Fragment: a screen whose FragmentManager inflates it into a container.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    View view;
    private Bundle arguments;
    private Fragment target;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }

    public View getView() {
        return view;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Before attach this throws NullPointerException, where the library throws
     * IllegalStateException.
     */
    public final String getString(int resId) {
        return activity.getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return activity.getString(resId, formatArgs);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /**
     * The request code is dropped, unlike the library, which keeps it for getTargetRequestCode.
     */
    public void setTargetFragment(Fragment fragment, int requestCode) {
        target = fragment;
    }

    public final Fragment getTargetFragment() {
        return target;
    }

    void attach(FragmentActivity host, ViewGroup container) {
        activity = host;
        view = onCreateView(LayoutInflater.from(host), container, null);
        if (view != null) {
            if (container != null) container.addView(view);
            onViewCreated(view, null);
        }
    }
}
