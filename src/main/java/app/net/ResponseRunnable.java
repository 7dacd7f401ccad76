package app.net;

import com.MyApplication;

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
            RemoteConfigHandler.showRedirectDialog(callback.activity, url);
        }
    }
}
