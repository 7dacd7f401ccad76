// Stand-in for ExoPlayer's ListenerSet: Event is one notification sent to a listener.
package app.dispatch;

public final class ListenerSet {
    private ListenerSet() {
    }

    public interface Event {
        void invoke(Object listener);
    }
}
