// Stand-in for transport-runtime's SQLiteEventStore: counts dropped events; Step is a row function.
package app.persistence;

import app.metrics.DroppedEvents;

public class Store extends MetricsStore {
    public void recordDroppedEvents(int count, DroppedEvents.Reason reason, String logSource) {
        synchronized (dropped) {
            dropped.merge(logSource + "/" + reason, (long) count, Long::sum);
        }
    }

    public interface Step {
        Object apply(Object input);
    }
}
