// Stand-in for ExoPlayer's DRM session event listener (opened / closed) and its dispatcher.
package playback;

public interface PlaybackListener {
    void onOpened();

    void onClosed();

    final class Dispatcher {
    }
}
