// Stand-in for transport-runtime's Uploader: holds the work scheduler.
package app.scheduling;

public class Pipeline {
    public final Callbacks scheduler;

    public Pipeline(Callbacks scheduler) {
        this.scheduler = scheduler;
    }
}
