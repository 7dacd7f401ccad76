// Stand-in for ExoPlayer's Player.Listener: every event does nothing unless overridden.
package player;

import app.playback.PlaybackConfig;

public interface StateListener {
    default void onModeChanged(int mode) {
    }

    default void onBusyChanging() {
    }

    default void onBusyChanged(boolean busy) {
    }

    default void onReadyChanged(boolean ready) {
    }

    default void onEnabledChanged(int reason, boolean enabled) {
    }

    default void onConfigChanged(PlaybackConfig config) {
    }
}
