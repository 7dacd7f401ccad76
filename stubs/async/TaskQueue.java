// Stand-in for Firestore's AsyncQueue: delayed tasks run on the main looper; each is kept until it
// runs.
package async;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs delayed tasks on the Android main looper, unlike Firestore's AsyncQueue, which uses its own
 * worker thread.
 */
public class TaskQueue {
    public enum Category { GARBAGE_COLLECTION }

    public final List<Delayed> delayed = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Object schedule(Category category, long delayMs, Runnable task) {
        Delayed delayedTask = new Delayed(category, delayMs, task);
        delayed.add(delayedTask);
        handler.postDelayed(delayedTask, delayMs);
        return delayedTask;
    }

    public final class Delayed implements Runnable {
        public final Category category;
        public final long delayMs;
        public final Runnable task;

        Delayed(Category category, long delayMs, Runnable task) {
            this.category = category;
            this.delayMs = delayMs;
            this.task = task;
        }

        @Override
        public void run() {
            delayed.remove(this);
            task.run();
        }
    }
}
