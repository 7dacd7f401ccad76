// Stand-in for ExoPlayer's MediaMetadata passed to listeners (name only).
package app.playback;

public final class PlaybackConfig {
}
