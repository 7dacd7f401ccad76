// Stand-in for firebase-perf's PerfSession: a session with a random id.
package perf;

import java.util.UUID;

public final class PerfSession {
    public final String sessionId = UUID.randomUUID().toString().replace("-", "");
}
