// Stand-in for ExoPlayer's PlaybackInfo: the state fields the listener events report.
package app.dispatch;

public final class PlaybackState {
    public int mode;
    public boolean busy;
    public boolean ready;
    public boolean enabled;
    public int reason;
}
