// Stand-in for firebase-perf's RemoteConfigManager: a failed fetch is logged and the last-fetch time
// reset, so the next call fetches again.
package com.google.firebase.perf.config;

import android.util.Log;

public class RemoteConfigManager {
    public long lastFetchTimeMs;

    public static void onFetchFailure(RemoteConfigManager manager, Exception e) {
        Log.w("FirebasePerformance", "Call to Remote Config failed: " + e);
        manager.lastFetchTimeMs = 0;
    }
}
