// Stand-in for Firestore's LocalStore as the GC uses it: its worker thread and its persistence,
// which runs each task as a named transaction.
package persistence;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class Runner {
    public Thread thread;
    public final Transactions executor = new Transactions();

    public Runner(Runnable work) {
        thread = new Thread(work, "Runner");
    }

    public static class Transactions {
        /** Labels of the transactions run, in order. */
        public final List<String> labels = new ArrayList<>();

        public synchronized Object schedule(String label, Supplier<?> task) {
            labels.add(label);
            return task.get();
        }
    }
}
