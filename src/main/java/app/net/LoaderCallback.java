/*
 * Callback for a ContentLoader that keeps loader.session.callback pointed at the handler for the
 * current stage. When loading finishes it posts to the activity and clears that field. When
 * loading succeeds it prepares the loader and installs a handler for dismissal and showing. Once
 * the content is shown, a close handler takes its place. Each ending path, whether finished,
 * dismissed or closed, sets session.callback back to null.
 */
package app.net;

import callbacks.BaseCallback;

import com.MainActivity;

import loading.ContentLoader;

public final class LoaderCallback extends BaseCallback {

    public final ContentLoader loader;

    public final HttpCallback callback;

    public LoaderCallback(HttpCallback httpCallback, ContentLoader contentLoader) {
        super();
        callback = httpCallback;
        loader = contentLoader;
    }

    @Override // callbacks.BaseCallback
    public final void onFinished() {
        MainActivity.postToUiThread(callback.activity);
        loader.session.callback = null;
    }

    @Override // callbacks.BaseCallback
    public final void onLoaded() {
        // The loader is prepared before the next-stage handler is installed on its session.
        this.loader.prepare();
        BaseCallback dismissCallback = new BaseCallback() {
            @Override
            public final void onDismissed() {
                MainActivity.postToUiThread(LoaderCallback.this.callback.activity);
                LoaderCallback.this.loader.session.callback = null;
            }

            @Override
            public final void onShown() {
                BaseCallback closeCallback = new BaseCallback() {
                    @Override
                    public final void onClosed() {
                        LoaderCallback.this.loader.session.callback = null;
                    }
                };
                // The close handler replaces the dismiss handler before the activity is posted to,
                // so a later close only clears the field and does not post again.
                LoaderCallback.this.loader.session.callback = closeCallback;
                MainActivity.postToUiThread(LoaderCallback.this.callback.activity);
            }
        };
        loader.session.callback = dismissCallback;
    }
}
