package utils;

import android.content.Context;

import java.util.Random;

/** The SETTINGS sound and vibration flags (on unless turned off) and inclusive random numbers. */
public final class AppUtils {
    private static final Random random = new Random();

    private AppUtils() {
    }

    public static boolean isVibrationEnabled(Context context) {
        return context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getBoolean("VIBRATION", true);
    }

    public static boolean isSoundEnabled(Context context) {
        return context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getBoolean("SOUND", true);
    }

    /** A number from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
