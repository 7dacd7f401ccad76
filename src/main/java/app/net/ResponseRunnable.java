package app.net;

import androidx.appcompat.app.AlertDialog;

import com.MyApplication;

import free.stumble.guys.gems.crates.spins.R;

import java.util.Calendar;

import loading.ContentLoader;

import timing.Timeout;

/**
 * Runs on the UI thread after the store page answered. If the page is there, or the backend gave no
 * url, the start-up ad runs and every outcome of it ends in the login screen; otherwise a dialog that
 * cannot be cancelled offers the backend's url.
 */
public final class ResponseRunnable implements Runnable {

    // the longest wait for the start-up ad
    static final long AD_TIMEOUT_MS = 10000;

    public final HttpCallback callback;

    public final boolean ok;

    public final String url;

    public final int mode;

    public ResponseRunnable(HttpCallback callback, boolean ok, String url, int mode) {
        this.callback = callback;
        this.ok = ok;
        this.url = url;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (ok || url == null) {
            ContentLoader loader = new ContentLoader(MyApplication.instance.session);
            MyApplication.instance.session.setListener(new LoaderCallback(callback, loader));
            callback.activity.timeout = new Timeout(callback.activity, AD_TIMEOUT_MS);
            loader.load();
        } else if (!callback.activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(callback.activity);
            builder.setTitle(R.string.redirect_app_title);
            builder.setMessage(callback.activity.getString(R.string.redirect_app_txt, Calendar.getInstance().get(Calendar.YEAR)));
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, new DialogClickListener(callback.activity, url));
            builder.show();
        }
    }
}
