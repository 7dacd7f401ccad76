// Stand-in for the library's callback holder; Handler is the App Check token listener type.
package app.util;

public final class Callbacks {
    private Callbacks() {
    }

    public interface Handler {
    }
}
