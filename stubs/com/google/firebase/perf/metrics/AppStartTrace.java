// Stand-in for firebase-perf's AppStartTrace: the app-start timestamps, the session source and
// the transport the trace goes to.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;
import perf.SessionManager;
import transport.Sender;

public class AppStartTrace {
    public static AppStartTrace TZJEAVGtImeFtkGuIo4zf6VCFx;
    /** Class load, onCreate, onStart and onResume. */
    public Timer CgR36qYjkfgNYg7pFFJZzhl3z = new Timer();
    public Timer nGENFeCUJiOUdVQQ87aM3StIv;
    public Timer Xd2oPezISZxejju;
    public Timer XqjEArU9HHAcyjkTu;
    public final SessionManager ojeFK3A824eabpSVtgYXQXB2z;
    public final Sender acwC2uFou4;

    public AppStartTrace(SessionManager sessions, Sender sender) {
        ojeFK3A824eabpSVtgYXQXB2z = sessions;
        acwC2uFou4 = sender;
    }
}
