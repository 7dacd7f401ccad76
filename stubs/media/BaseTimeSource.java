// Stand-in for ExoPlayer's StandaloneMediaClock: position = base + elapsed time x speed while started.
package media;

import app.dispatch.PlaybackSettings;

/**
 * Unlike ExoPlayer's clock, this stub has no start, stop or reset methods; callers set started and
 * the base fields themselves.
 */
public class BaseTimeSource {
    public final Clock clock;
    public PlaybackSettings parameters = PlaybackSettings.DEFAULT;
    public boolean started;
    public long baseUs;
    public long baseElapsedMs;

    public BaseTimeSource(Clock clock) {
        this.clock = clock;
    }

    public long getPosition() {
        if (!started) return baseUs;
        return baseUs + (long) ((clock.elapsedRealtime() - baseElapsedMs) * 1000 * parameters.speed);
    }

    public void setParameters(PlaybackSettings settings) {
        if (started) {
            baseUs = getPosition();
            baseElapsedMs = clock.elapsedRealtime();
        }
        parameters = settings;
    }
}
