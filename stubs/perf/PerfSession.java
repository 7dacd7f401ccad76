// Stand-in for firebase-perf's PerfSession: a trace session (only its identity is used).
package perf;

public final class PerfSession {
}
