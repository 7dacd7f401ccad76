// Stand-in for androidx.core's ActivityRecreator step that unregisters its lifecycle callbacks.
package recreate;

import android.app.Application;

public final class UnregisterRunnable implements Runnable {
    private final Application application;
    private final Reflection.LifecycleCallbacks callbacks;

    public UnregisterRunnable(Application application, Reflection.LifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
