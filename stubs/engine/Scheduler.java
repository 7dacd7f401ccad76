// Stand-in for transport-runtime's SynchronizationGuard: Step is a critical section.
package engine;

public interface Scheduler {
    interface Step {
        Object run();
    }
}
