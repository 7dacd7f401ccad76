// Stand-in for firebase-perf's Timer: a point in time in microseconds.
package com.google.firebase.perf.util;

public class Timer {
    /** Epoch microseconds. */
    public long startTime = System.currentTimeMillis() * 1000;

    /** Microseconds from this timer to the later one. */
    public long elapsedSince(Timer later) {
        return later.startTime - startTime;
    }
}
