// Stand-in for transport-runtime's ClientHealthMetricsStore: dropped-event counts by log source.
package app.persistence;

import java.util.HashMap;
import java.util.Map;

public class MetricsStore {
    public final Map<String, Long> dropped = new HashMap<>();

    public Object resetMetrics() {
        synchronized (dropped) {
            dropped.clear();
        }
        return null;
    }
}
