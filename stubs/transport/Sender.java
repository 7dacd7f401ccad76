// Stand-in for firebase-perf's TransportManager: its executor and rate limits; logged traces are
// kept in place of the upload.
package transport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import perf.Priority;
import perf.Trace;

public class Sender {
    public final Executor executor;
    public final Counters counters = new Counters();
    /** True while the app is in the foreground. */
    public boolean enabled;
    public final List<Trace> logged = new ArrayList<>();
    public Priority lastState;

    public Sender(Executor executor) {
        this.executor = executor;
    }

    public synchronized void log(Trace trace, Priority state) {
        logged.add(trace);
        lastState = state;
    }
}
