// Stand-in for firebase-perf's TraceMetric message (protobuf-lite shape: a builder that copies the
// message before writing to one it has already handed out).
package perf;

import java.util.ArrayList;
import java.util.List;

public final class Trace implements Cloneable {
    public String name;
    public long startTime;
    public long duration;
    public List<Trace> subtraces = new ArrayList<>();
    public List<PerfSession> sessions = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Writes straight into the given message with no copy-on-write, unlike the real lite message,
     * whose setters are reached only through its builder.
     */
    public static void addSubtraces(Trace trace, List<Trace> values) {
        trace.subtraces.addAll(values);
    }

    public static void setSession(Trace trace, PerfSession session) {
        trace.sessions.add(session);
    }

    public static final class Builder {
        public Trace instance = new Trace();
        private boolean built;

        public void copyOnWrite() {
            if (!built) return;
            try {
                Trace copy = (Trace) instance.clone();
                copy.subtraces = new ArrayList<>(instance.subtraces);
                copy.sessions = new ArrayList<>(instance.sessions);
                instance = copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
            built = false;
        }

        public void setName(String name) {
            copyOnWrite();
            instance.name = name;
        }

        public void setStartTime(long startTime) {
            copyOnWrite();
            instance.startTime = startTime;
        }

        public void setDuration(long duration) {
            copyOnWrite();
            instance.duration = duration;
        }

        public Trace build() {
            built = true;
            return instance;
        }
    }
}
