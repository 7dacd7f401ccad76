// Stand-in for firebase-perf's SessionManager: holds the current perf session.
package perf;

public class SessionManager {
    public PerfSession session = new PerfSession();

    public PerfSession currentSession() {
        return session;
    }
}
