// Stand-in for ExoPlayer's queueing-thread label: prefix + track type name.
package strings;

public final class Strings {
    private Strings() {
    }

    public static String concat(int trackType, String prefix) {
        switch (trackType) {
            case 1:
                return prefix + "Audio";
            case 2:
                return prefix + "Video";
            default:
                return prefix + "Unknown(" + trackType + ")";
        }
    }
}
