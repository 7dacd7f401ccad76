// Stand-in for Play services' client wrapper that forwards connection callbacks.
package app.client;

import app.connection.ConnectionListener;

public class ClientWrapper {
    public final ConnectionListener delegate;

    public ClientWrapper(ConnectionListener delegate) {
        this.delegate = delegate;
    }
}
