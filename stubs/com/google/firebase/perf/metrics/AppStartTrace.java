// Stand-in for firebase-perf's AppStartTrace: the app-start timestamps, the session source and
// the transport the trace goes to.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;
import perf.SessionManager;
import transport.Sender;

public class AppStartTrace {
    public static AppStartTrace instance;
    /** Class load, onCreate, onStart and onResume. */
    public Timer appStartTime = new Timer();
    public Timer onCreateTime;
    public Timer onStartTime;
    public Timer onResumeTime;
    public final SessionManager sessionManager;
    public final Sender sender;

    public AppStartTrace(SessionManager sessions, Sender sender) {
        sessionManager = sessions;
        this.sender = sender;
    }
}
