// Stand-in for the library object whose host gives the Context.
package app.session;

import android.content.Context;

public class ContextOwner {
    public final Host host;

    public ContextOwner(Host host) {
        this.host = host;
    }

    public interface Host {
        Context getContext();
    }
}
