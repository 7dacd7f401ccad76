// Stand-in for ExoPlayer's no-argument listener event.
package app.events;

public interface EventListener {
    void onEvent();
}
