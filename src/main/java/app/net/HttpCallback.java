/*
 * Turns the outcome of the store-page request into UI work. A failed request shows the
 * no-connection dialog, and a response sends a 2xx flag and the url to ResponseRunnable. Both
 * callbacks arrive on an OkHttp thread, so each posts its work with runOnUiThread.
 */
package app.net;

import com.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class HttpCallback implements okhttp3.Callback {

    public final MainActivity activity;

    public final String url;

    public HttpCallback(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    // request failed: show the no-connection dialog
    @Override
    public final void onFailure(Call call, IOException iOException) {
        activity.getClass();
        activity.runOnUiThread(new DispatchRunnable(activity, 0));
    }

    // response received: pass on whether the status code was 2xx
    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        int code = response.code();
        // Only the status code is needed, so the response is closed at once, which releases its
        // connection.
        response.close();
        // Example: 204 gives true, and 404 or 500 gives false.
        boolean successful = 200 <= code && code < 300;
        activity.runOnUiThread(new ResponseRunnable(this, successful, url, 0));
    }
}
