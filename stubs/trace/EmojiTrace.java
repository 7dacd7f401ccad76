// Stand-in for androidx.core's TraceCompat as emoji2 uses it: sections go to android.os.Trace.
package trace;

public final class EmojiTrace {
    public static int level;

    public static final class Tracer {
        public static void begin(String section) {
            level++;
            android.os.Trace.beginSection(section);
        }

        public static void end() {
            level--;
            android.os.Trace.endSection();
        }
    }
}
