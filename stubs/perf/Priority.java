// Stand-in for firebase-perf's ApplicationProcessState.
package perf;

public enum Priority { FOREGROUND_BACKGROUND }
