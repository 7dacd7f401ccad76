// Stand-in for androidx.fragment.app.FragmentTransaction: replace, back stack, commit on the main thread.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final java.util.List<Object[]> ops = new java.util.ArrayList<>();
    private boolean addToBackStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Object[]{containerViewId, fragment});
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    /**
     * Always 0, where the library returns the back stack entry id or a negative number.
     */
    public int commit() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object[] op : ops) manager.replace((Integer) op[0], (Fragment) op[1], addToBackStack);
        });
        return 0;
    }
}
