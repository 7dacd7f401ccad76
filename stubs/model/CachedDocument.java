// Stand-in for Firestore's MutableDocument as read from the local cache: found, known missing, or
// unknown (the "invalid document"; a cache read never gives null).
package model;

public final class CachedDocument {
    public static final int FOUND = 0;
    public static final int MISSING = 1;
    public static final int UNKNOWN = 2;

    public final int state;
    public final boolean pendingChanges;

    public CachedDocument(int state, boolean pendingChanges) {
        this.state = state;
        this.pendingChanges = pendingChanges;
    }

    public boolean isFound() {
        return state == FOUND;
    }

    public boolean isMissing() {
        return state == MISSING;
    }

    public boolean hasPendingChanges() {
        return pendingChanges;
    }
}
