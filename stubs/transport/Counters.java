// Stand-in for firebase-perf's RateLimiter: two rate slots (traces, network) switched between
// their foreground and background settings.
package transport;

public class Counters {
    public final Slot primary = new Slot();
    public final Slot secondary = new Slot();

    public static class Slot {
        /** Events per second. */
        public double active, activeOn, activeOff;
        /** Bucket capacity. */
        public long pending, pendingOn, pendingOff;
    }
}
