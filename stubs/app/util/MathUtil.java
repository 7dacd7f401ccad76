// Stand-in for ExoPlayer's Util.constrainValue.
package app.util;

public final class MathUtil {
    private MathUtil() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
