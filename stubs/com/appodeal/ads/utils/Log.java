// Stand-in for the Appodeal SDK's internal logger: writes "category [event]: message" through
// android.util.Log under the tag "Appodeal"; level none writes nothing.
package com.appodeal.ads.utils;

public final class Log {
    public static final String TAG = "Appodeal";

    public enum LogLevel { none, debug, verbose }

    public static void log(String category, String event, String message, LogLevel level) {
        if (level == LogLevel.none) {
            return;
        }
        String text = category + " [" + event + "]" + (message == null ? "" : ": " + message);
        android.util.Log.println(level == LogLevel.verbose ? android.util.Log.VERBOSE : android.util.Log.DEBUG, TAG, text);
    }

    public static void log(String category, String event, String message) {
        log(category, event, message, LogLevel.debug);
    }

    public static void log(Throwable throwable) {
        android.util.Log.w(TAG, throwable);
    }
}
