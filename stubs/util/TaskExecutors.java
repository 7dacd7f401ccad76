// Stand-in for Play services' TaskExecutors: the direct executor that runs continuations inline.
package util;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor executor = Runnable::run;

    private TaskExecutors() {
    }
}
