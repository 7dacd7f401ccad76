package actions;

/** An action run on the UI thread; run() handles the restart. */
public abstract class BaseAction implements Runnable {
    @Override
    public void run() {
        handleRestart();
    }

    public abstract void handleRestart();

    public abstract void onCancelled();
}
