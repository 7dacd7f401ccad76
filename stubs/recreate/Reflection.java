// Stand-in for androidx.core's ActivityRecreator reflection handles (used only below API 28).
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class Reflection {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = find("android.app.ActivityThread");
    public static final Field tokenField = field(Activity.class, "mToken");
    public static final Field instanceField = field(Activity.class, "mMainThread");
    public static final Field altTokenField = tokenField;
    public static final Field altInstanceField = instanceField;
    /**
     * Always null here, whereas ActivityRecreator looks up ActivityThread's relaunch method by
     * reflection.
     */
    public static final Method relaunchMethod = null;

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Every callback here is empty, unlike ActivityRecreator's, which track the recreated
     * activity's start, pause and destroy.
     */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public final Activity activity;
        public Object token;

        public LifecycleCallbacks(Activity activity) {
            this.activity = activity;
        }

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        public void onActivityStarted(Activity activity) {}
        public void onActivityResumed(Activity activity) {}
        public void onActivityPaused(Activity activity) {}
        public void onActivityStopped(Activity activity) {}
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        public void onActivityDestroyed(Activity activity) {}
    }
}
