// Stand-in for FirebaseMessaging: the auto-init setting and the token sync start (no server here;
// a started sync is only recorded).
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {
    public static com.google.firebase.messaging.fWj4bW8N8eEV6GaC6 CgR36qYjkfgNYg7pFFJZzhl3z;
    public final FirebaseApp O4R1KIFpLRidj;
    public final fWj4bW8N8eEV6GaC6 hLaajBDbbLdeleu2uRryyETZDn0W;
    public int syncsStarted;

    public FirebaseMessaging(FirebaseApp app) {
        O4R1KIFpLRidj = app;
        hLaajBDbbLdeleu2uRryyETZDn0W = new fWj4bW8N8eEV6GaC6(this);
    }

    /** startSyncIfNecessary. */
    public void utJC4ttsY3qqum() {
        syncsStarted++;
    }

    /** AutoInit: the explicit auto-init flag, read once from the app's preferences. */
    public static class fWj4bW8N8eEV6GaC6 {
        public final FirebaseMessaging this$0;
        public Boolean birJPIbV1r;
        private boolean initialized;

        fWj4bW8N8eEV6GaC6(FirebaseMessaging outer) {
            this$0 = outer;
        }

        public synchronized void O4R1KIFpLRidj() {
            if (initialized) return;
            SharedPreferences prefs = this$0.O4R1KIFpLRidj.context
                    .getSharedPreferences("com.google.firebase.messaging", 0);
            if (prefs.contains("auto_init")) birJPIbV1r = prefs.getBoolean("auto_init", false);
            initialized = true;
        }
    }
}
