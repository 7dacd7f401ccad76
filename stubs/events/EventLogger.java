// Stand-in for a library event logger: keeps the shared event parameters and the pending
// request to refresh the event logs (no logs are uploaded).
package events;

import java.util.HashMap;
import java.util.Map;

public class EventLogger {
    public static final Map<String, String> params = new HashMap<>();
    public boolean updateScheduled;

    public void scheduleEventLogsUpdate() {
        updateScheduled = true;
    }
}
