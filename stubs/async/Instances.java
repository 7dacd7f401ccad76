// Stand-in for a Firestore shared singleton read by the rethrow job.
package async;

import timing.Listener;

public final class Instances {
    public static final Listener instance = new Listener() {};
}
