// Stand-in for ExoPlayer's MediaClock.
package media;

import app.dispatch.PlaybackSettings;

public interface TimeSource {
    PlaybackSettings getParameters();

    long getPosition();

    void setParameters(PlaybackSettings parameters);
}
