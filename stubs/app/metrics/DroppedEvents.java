// Stand-in for transport-runtime's LogEventDropped.
package app.metrics;

public final class DroppedEvents {
    private DroppedEvents() {
    }

    public enum Reason { MAX_RETRIES_REACHED }
}
