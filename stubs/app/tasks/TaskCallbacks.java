// Stand-in for ExoPlayer's CopyOnWriteMultiset-style callback holder; Callback is one call on a listener.
package app.tasks;

public final class TaskCallbacks {
    private TaskCallbacks() {
    }

    public interface Callback {
        void invoke(Object listener);
    }
}
