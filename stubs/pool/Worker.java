// Stand-in for OkHttp 3's ConnectionPool state used by its cleanup loop.
package pool;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

public class Worker {
    public final Deque<Task> tasks = new ArrayDeque<>();
    public final long keepAliveNanos;
    public final int maxTasks;
    public boolean running;

    public Worker(int maxTasks, long keepAliveNanos) {
        if (maxTasks < 0) throw new IllegalArgumentException("maxTasks < 0: " + maxTasks);
        this.maxTasks = maxTasks;
        this.keepAliveNanos = keepAliveNanos;
    }

    /** The number of live uses of the task; uses whose owner was collected are dropped. */
    public int remainingDelay(Task task, long nowNanos) {
        Iterator<Reference<Object>> it = task.uses.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
                if (task.uses.isEmpty()) task.enqueuedAt = nowNanos - keepAliveNanos;
            }
        }
        return task.uses.size();
    }
}
