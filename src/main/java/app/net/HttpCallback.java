package app.net;

import com.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class HttpCallback implements okhttp3.Callback {

    public final MainActivity activity;

    public final String url;

    public HttpCallback(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.url = str;
    }

    // request failed: show the no-connection dialog
    @Override
    public final void onFailure(Call call, IOException iOException) {
        MainActivity target = this.activity;
        int i = MainActivity.INITIAL_VALUE;
        target.getClass();
        target.runOnUiThread(new DispatchRunnable(target, 0));
    }

    // response received: pass on whether the status code was 2xx
    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        int i = response.code();
        response.close();
        boolean z9 = 200 <= i && i < 300;
        MainActivity mainActivity = this.activity;
        String str = this.url;
        mainActivity.runOnUiThread(new ResponseRunnable(this, z9, str, 0));
    }
}
