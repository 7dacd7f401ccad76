// Stand-in for FirebaseMessaging: the auto-init setting and the token sync start (no server here;
// a started sync is only recorded).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {
    public final FirebaseApp firebaseApp;
    public final AutoInit autoInit;
    public int syncsStarted;

    public FirebaseMessaging(FirebaseApp app) {
        firebaseApp = app;
        autoInit = new AutoInit(this);
    }

    public void startSyncIfNecessary() {
        syncsStarted++;
    }

    /** AutoInit: the explicit auto-init flag, read once from the app's preferences. */
    public static class AutoInit {
        public final FirebaseMessaging messaging;
        public Boolean autoInitEnabled;
        private boolean initialized;

        AutoInit(FirebaseMessaging messaging) {
            this.messaging = messaging;
        }

        public synchronized void initialize() {
            if (initialized) return;
            SharedPreferences prefs = messaging.firebaseApp.context
                    .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
            if (prefs.contains("auto_init")) autoInitEnabled = prefs.getBoolean("auto_init", false);
            initialized = true;
        }
    }
}
