// Stand-in for androidx.fragment.app.FragmentManager: the fragments in each container and a back stack.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class FragmentManager {
    final FragmentActivity activity;
    final Map<Integer, Fragment> shown = new HashMap<>();
    private final ArrayDeque<Object[]> backStack = new ArrayDeque<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public boolean popBackStackImmediate() {
        Object[] entry = backStack.poll();
        if (entry == null) return false;
        show((Integer) entry[0], (Fragment) entry[1]);
        return true;
    }

    /**
     * A missing container is only recorded here, where the library throws IllegalArgumentException
     * for a view id it cannot find.
     */
    Fragment show(int containerId, Fragment fragment) {
        ViewGroup container = activity.findViewById(containerId);
        Fragment old = shown.put(containerId, fragment);
        if (container == null) return old;
        container.removeAllViews();
        if (fragment == null) return old;
        if (fragment.view == null) {
            fragment.attach(activity, container);
        } else {
            container.addView(fragment.view);
        }
        return old;
    }

    void replace(int containerId, Fragment fragment, boolean addToBackStack) {
        Fragment old = show(containerId, fragment);
        if (addToBackStack) backStack.push(new Object[]{containerId, old});
    }
}
