// Stand-in for ExoPlayer's FLAC seeker: TimeConverter maps a time to a sample index.
package app.extractor;

public final class Seeker {
    private Seeker() {
    }

    public interface TimeConverter {
        long scaleToRange(long timeUs);
    }
}
