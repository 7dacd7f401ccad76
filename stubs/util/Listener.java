// Stand-in for Firestore's util.Listener: receives a value.
package util;

public interface Listener<T> {
    void onValue(T value);
}
