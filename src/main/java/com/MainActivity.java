/*
 * Runs start-up for the app's screen. onCreate puts this activity and a new AdManager on the
 * application object, starts the remote-config fetch and registers the notification-permission
 * launcher, prompting only where needed. checkPrivacyAndLoad, which UpdateCheckListener calls
 * after the update check, either shows the privacy fragment or starts sendDeviceInfo on a new
 * thread. sendDeviceInfo posts device details to the backend and hands the mapped ConfigResult to
 * ConfigFetchListener. The loadStarted flag is read once unlocked and then checked and set under a
 * lock, which limits the backend call to one per activity.
 */
package com;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.DeferredAction;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.AdManager;
import app.dialogs.PrivacyFragment;
import app.helpers.NotificationPermissionRequester;
import app.net.ConfigFetchListener;
import app.net.RemoteConfigHandler;

import backend.DeviceInfoService;

import com.google.android.gms.tasks.Tasks;

import free.stumble.guys.gems.crates.spins.R;

import giftstats.Stats;

import java.util.Locale;

import model.ConfigResult;

import org.json.JSONObject;

import timing.Timeout;

/** The only activity: fetches the remote config, then shows the privacy, login, gift box and finish screens. */
public class MainActivity extends FragmentActivity {

    // the texts of the remote config's messages for this language and mode
    public JSONObject jsonData = new JSONObject();

    public boolean safeMode;

    public boolean forcedSafeMode;

    public Stats sharedState = new Stats();

    public Timeout timeout;

    public View toolbar;

    private volatile boolean loadStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        MyApplication.instance.mainActivity = this;
        MyApplication.instance.adManager = new AdManager(this);
        MyApplication.instance.remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigHandler(this, 0));
        NotificationPermissionRequester requester = new NotificationPermissionRequester(this);
        // registerForActivityResult has to run before the activity is started, so the launcher is
        // created in onCreate even when no prompt follows.
        requester.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new RemoteConfigHandler(requester, 0));
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // are never prompted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            requester.showPermissionPrompt();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer instance that has already registered
        // itself is not wiped.
        if (MyApplication.instance.mainActivity == this) {
            MyApplication.instance.mainActivity = null;
        }
        super.onDestroy();
    }

    /** Shows the privacy screen until it is accepted; after that starts the loading, once. */
    public boolean checkPrivacyAndLoad() {
        // Until PRIVACY_ACCEPTED is stored, loading does not start: the privacy fragment replaces
        // the container and true is returned.
        if (!getSharedPreferences("SETTINGS", MODE_PRIVATE).getBoolean("PRIVACY_ACCEPTED", false)) {
            ConfigFetchListener.readMessages(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new PrivacyFragment(), "PrivacyFragment").commit();
            return true;
        }
        // This unlocked read only saves a thread once loading has begun; two calls can both pass
        // it, so the synchronized check in sendDeviceInfo decides.
        if (!loadStarted) {
            new Thread(this::sendDeviceInfo).start();
        }
        return false;
    }

    /** Sends the device info to the backend; its answer goes on to ConfigFetchListener. Runs once. */
    public void sendDeviceInfo() {
        // The flag is set before the network call, so only the first caller sends and a failed
        // send is not repeated by later calls.
        synchronized (this) {
            if (loadStarted) {
                return;
            }
            loadStarted = true;
        }
        JSONObject info = new JSONObject();
        try {
            info.put("package", getPackageName()).put("model", Build.MODEL).put("sdk", Build.VERSION.SDK_INT).put("language", Locale.getDefault().getLanguage());
        } catch (Exception ignored) {
        }
        // Missing keys fall back, enabled to false and url to null, so {"enabled":true} becomes
        // ConfigResult(true, null); Runnable::run runs the mapping on whichever thread completes
        // the send.
        DeviceInfoService.send(info)
                .continueWithTask(Runnable::run, task -> Tasks.forResult(new ConfigResult(task.getResult().optBoolean("enabled"), task.getResult().optString("url", null))))
                .addOnCompleteListener(new ConfigFetchListener(this));
    }

    /**
     * Timeout calls this when its timer ends; the DeferredAction of type 4 is queued on the UI
     * thread.
     */
    public static void postToUiThread(MainActivity activity) {
        activity.runOnUiThread(new DeferredAction(activity, 4));
    }
}
