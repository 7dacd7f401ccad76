/*
 * Bundles an executor, store, callbacks and scheduler into one object; each final field is set
 * once in the constructor.
 */
package app.scheduling;

import engine.Scheduler;
import java.util.concurrent.Executor;
import storage.Store;

public final class TaskContext {
    public final Executor executor;
    public final Store store;
    public final Callbacks callbacks;
    public final Scheduler scheduler;

    public TaskContext(
            Executor executor,
            Store store,
            Callbacks callbacks,
            Scheduler scheduler) {
        // Arguments are stored as given, with no null checks.
        this.executor = executor;
        this.store = store;
        this.callbacks = callbacks;
        this.scheduler = scheduler;
    }
}
