// Stand-in for OkHttp 3's ConnectionPool state used by its cleanup loop.
package pool;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Worker {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS, new SynchronousQueue<>(), r -> {
                Thread t = new Thread(r, "Connection pool cleanup");
                t.setDaemon(true);
                return t;
            });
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
