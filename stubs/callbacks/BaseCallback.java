// Stand-in for the start-up full-screen ad SDK's callback: every event does nothing unless overridden.
package callbacks;

public class BaseCallback {
    public void onLoaded() {
    }

    public void onFinished() {
    }

    public void onShown() {
    }

    public void onDismissed() {
    }

    public void onClosed() {
    }
}
