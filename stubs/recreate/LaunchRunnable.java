// Stand-in for androidx.core's ActivityRecreator step that hands the relaunch token to the callbacks.
package recreate;

public final class LaunchRunnable implements Runnable {
    private final Reflection.LifecycleCallbacks callbacks;
    private final Object token;

    public LaunchRunnable(Reflection.LifecycleCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    public void run() {
        callbacks.token = token;
    }
}
