// Stand-in for ExoPlayer's EventDispatcher event: one call on a listener.
package relay;

public interface Relay {
    void invoke(Object listener);
}
