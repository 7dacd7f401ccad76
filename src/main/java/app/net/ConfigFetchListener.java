/*
 * Reacts to the completion of a task that yields a ConfigResult. On success it sets the activity's
 * safe-mode flags, loads the remote-config messages into the activity, and then requests the app's
 * store page over HTTP without blocking. HttpCallback receives the request's outcome together with
 * the result's url. A failed task instead shows the no-connection dialog on the UI thread through
 * DispatchRunnable kind 0. The safe-mode flags must be set before readMessages runs, because
 * readMessages chooses its message set by safeMode.
 */
package app.net;

import com.MainActivity;
import com.MyApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import model.ConfigResult;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import app.helpers.RemoteConfigValues;

import util.Utils;

public final class ConfigFetchListener implements OnCompleteListener {

    // the store page asked for the app's id; tests point it at a local server
    public static String storePageUrl = "https://play.google.com/store/apps/details?id=";

    /**
     * Activity whose forcedSafeMode, safeMode and jsonData fields this listener writes; it is also
     * passed on to the dialog and to the HTTP callback.
     */
    public final MainActivity activity;

    public ConfigFetchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete(Task task) {
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // a failed backend answer has no result: show the no-connection dialog
        if (!task.isSuccessful()) {
            mainActivity.runOnUiThread(new DispatchRunnable(mainActivity, 0));
            return;
        }

        // forcedSafeMode copies the flag, but safeMode is only ever switched on here, so a false
        // result leaves an already set safeMode in place.
        boolean forceSafeMode = ((ConfigResult) task.getResult()).enabled;
        mainActivity.forcedSafeMode = forceSafeMode;
        if (forceSafeMode) {
            mainActivity.safeMode = true;
        }

        // The url is not used in this method; it travels inside HttpCallback so that the response
        // step can use it.
        String url = ((ConfigResult) task.getResult()).url;
        readMessages(mainActivity);
        // request the app's Play Store page with 3 second timeouts
        String pageUrl = storePageUrl + mainActivity.getPackageName();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(3, timeUnit).readTimeout(3, timeUnit).writeTimeout(3, timeUnit).build();
        // The call is queued, not executed, so onComplete returns at once; HttpCallback receives
        // the outcome on an OkHttp thread.
        client.newCall(new Request.Builder().url(pageUrl).build()).enqueue(new HttpCallback(mainActivity, url));
    }

    /** jsonData from the remote config's messages: the device language over English, safe and unsafe merged outside safe mode. */
    public static void readMessages(MainActivity mainActivity) {
        try {
            // Any failure, such as unparsable text or a missing "en", "safe" or "unsafe" key, is
            // swallowed, and jsonData keeps whatever was last assigned; for example, a missing
            // "safe" leaves the language-level object.
            mainActivity.jsonData = new JSONObject(RemoteConfigValues.getString(MyApplication.instance.remoteConfig, "messages", null));
            if (mainActivity.jsonData.has(Locale.getDefault().getLanguage())) {
                // English comes first and the device language second; a device language of "de"
                // with a "de" entry merges en with de, while "fr" with no entry falls back to en
                // alone.
                mainActivity.jsonData = Utils.mergeJson(mainActivity.jsonData.getJSONObject("en"), mainActivity.jsonData.getJSONObject(Locale.getDefault().getLanguage()));
            } else {
                mainActivity.jsonData = mainActivity.jsonData.getJSONObject("en");
            }
            if (!mainActivity.safeMode) {
                // Outside safe mode, the "unsafe" messages are merged onto the "safe" ones, in
                // that argument order.
                mainActivity.jsonData = Utils.mergeJson(mainActivity.jsonData.getJSONObject("safe"), mainActivity.jsonData.getJSONObject("unsafe"));
            } else {
                mainActivity.jsonData = mainActivity.jsonData.getJSONObject("safe");
            }
        } catch (Exception unused) {
        }
    }
}
