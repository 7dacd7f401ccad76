// Stand-in for the start-up full-screen ad SDK's session: its load listener and its display callback.
package common;

import callbacks.BaseCallback;

public class SessionStore {
    public BaseCallback listener;
    public BaseCallback callback;

    public void setListener(BaseCallback listener) {
        this.listener = listener;
    }

    public void setCallback(BaseCallback callback) {
        this.callback = callback;
    }
}
