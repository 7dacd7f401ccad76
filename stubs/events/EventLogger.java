// Stand-in for a library event logger: keeps the pending request to refresh the event logs (no
// logs are uploaded).
package events;

public class EventLogger {
    public boolean updateScheduled;

    public void scheduleEventLogsUpdate() {
        updateScheduled = true;
    }
}
