// Stand-in for Play services' ConnectionCallbacks (connected only).
package app.connection;

import android.os.Bundle;

public interface ConnectionListener {
    void onConnected(Bundle bundle);
}
