// Stand-in for Firestore's LruGarbageCollector with its repeating GC task.
package persistence;

import async.TaskQueue;

public class Scheduler {
    /** Delay between two GC runs, ms. */
    public static long interval = 5 * 60 * 1000L;
    public int collections;

    /** Collects garbage (no documents are held here) and returns the run's result. */
    public synchronized ScheduledTask collect(Runner runner) {
        collections++;
        return new ScheduledTask();
    }

    public static class ScheduledTask {
    }

    public static class GcTask {
        public Runner runner;
        public Scheduler scheduler;
        public boolean scheduled;
        public TaskQueue scheduling;

        public GcTask(Runner runner, Scheduler scheduler, TaskQueue scheduling) {
            this.runner = runner;
            this.scheduler = scheduler;
            this.scheduling = scheduling;
        }
    }
}
