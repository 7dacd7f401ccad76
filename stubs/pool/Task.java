// Stand-in for OkHttp 3's RealConnection as the pool sees it: its socket, its live uses and the
// time it became idle.
package pool;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class Task {
    /** Idle since, ns (System.nanoTime). */
    public long enqueuedAt;
    public final Socket key;
    public final List<Reference<Object>> uses = new ArrayList<>();

    public Task(Socket key, long enqueuedAt) {
        this.key = key;
        this.enqueuedAt = enqueuedAt;
    }
}
