// Stand-in for a firebase-perf transport lambda: type 4 logs the trace through the sender.
package tasks;

import perf.Priority;
import perf.Trace;
import transport.Sender;

public final class Upload implements Runnable {
    private final Sender sender;
    private final Trace trace;
    private final Priority priority;
    private final int type;

    public Upload(Sender sender, Trace trace, Priority priority, int type) {
        this.sender = sender;
        this.trace = trace;
        this.priority = priority;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 4) sender.log(trace, priority);
    }
}
