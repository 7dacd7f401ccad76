package app.net;

import com.MainActivity;
import com.MyApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import listeners.ResultListener;

import model.ConfigResult;

import oCz9k9DqwO95ToWDXOT35Mez1Fd.aondalWFxp;
import oCz9k9DqwO95ToWDXOT35Mez1Fd.jRz4DfmUFdkIYTFxTiKdEcpcuq9f;
import oCz9k9DqwO95ToWDXOT35Mez1Fd.peGfwUnMAeF;

import org.json.JSONObject;

import text.Strings;

import util.ConfigReader;
import util.Utils;

public final class ConfigFetchListener implements ResultListener, OnCompleteListener {

    public final MainActivity activity;

    public ConfigFetchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete(Task task) {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.INITIAL_VALUE;
        mainActivity.getClass();

        boolean z9 = ((ConfigResult) task.getResult()).enabled;
        mainActivity.secondaryEnabled = z9;
        if (z9) {
            mainActivity.defaultEnabled = true;
        }

        String str = ((ConfigResult) task.getResult()).url;
        try {
            mainActivity.jsonData = new JSONObject(ConfigReader.getString(MyApplication.instance.config, "messages", null));
            if (mainActivity.jsonData.has(Locale.getDefault().getLanguage())) {
                mainActivity.jsonData = Utils.mergeJson(mainActivity.jsonData.getJSONObject("en"), mainActivity.jsonData.getJSONObject(Locale.getDefault().getLanguage()));
            } else {
                mainActivity.jsonData = mainActivity.jsonData.getJSONObject("en");
            }
            if (!mainActivity.defaultEnabled) {
                mainActivity.jsonData = Utils.mergeJson(mainActivity.jsonData.getJSONObject("safe"), mainActivity.jsonData.getJSONObject("unsafe"));
            } else {
                mainActivity.jsonData = mainActivity.jsonData.getJSONObject("safe");
            }
        } catch (Exception unused) {
        }
        // request the app's Play Store page with 3 second timeouts
        String sb = Strings.newBuilder("https://play.google.com/store/apps/details?id=").append(mainActivity.getPackageName()).toString();
        aondalWFxp.GFUO8o1pbuhZR04sq2GpKtdioA clientBuilder = new aondalWFxp.GFUO8o1pbuhZR04sq2GpKtdioA();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.SbwoMGnyGZlpiCO3d0HfbmBlh = NlQ71RaHXMx.ZNQkkVzSmk1vlPY5JUuN.B2xuclfq60xbxiTeFmtdKd0bh(3L, timeUnit);
        clientBuilder.GJiQDOvbzB2j9kzi = NlQ71RaHXMx.ZNQkkVzSmk1vlPY5JUuN.B2xuclfq60xbxiTeFmtdKd0bh(3L, timeUnit);
        clientBuilder.BAlqeV8JLcUjZOYplkLz7zBnA4 = NlQ71RaHXMx.ZNQkkVzSmk1vlPY5JUuN.B2xuclfq60xbxiTeFmtdKd0bh(3L, timeUnit);
        aondalWFxp client = new aondalWFxp(clientBuilder);
        peGfwUnMAeF.fWj4bW8N8eEV6GaC6 requestBuilder = new peGfwUnMAeF.fWj4bW8N8eEV6GaC6();
        requestBuilder.s4lHzo8SjzNax9jMS9GRjQITvtgMJ(sb);
        FirebasePerfOkHttpClient.enqueue(jRz4DfmUFdkIYTFxTiKdEcpcuq9f.s4lHzo8SjzNax9jMS9GRjQITvtgMJ(client, requestBuilder.O4R1KIFpLRidj(), false), new HttpCallback(mainActivity, str));
    }
}
