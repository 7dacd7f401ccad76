// Stand-in for Firestore's OnlineStateTracker: the online state, its pending timeout and its log.
package health;

import android.util.Log;
import connection.State;

public class Callbacks {
    public Object timeoutTask;
    public State state = State.UNKNOWN;
    public String lastLog;

    public void log(String message) {
        lastLog = message;
        Log.w("OnlineStateTracker", message);
    }

    public void setState(State state) {
        this.state = state;
    }
}
