// Stand-in for Firestore's row-function holder (Receiver = one row read).
package app.functions;

public final class Receivers {
    private Receivers() {
    }

    public interface Receiver {
        Object apply(Object row);
    }
}
