// Stand-in for Firestore's DocumentSnapshot.
package app.snapshot;

import model.CachedDocument;

/**
 * Plain fields, unlike DocumentSnapshot's getters and SnapshotMetadata.
 */
public final class Snapshot {
    public final Object firestore;
    public final String key;
    public final CachedDocument document;
    public final boolean fromCache;
    public final boolean hasPendingWrites;

    public Snapshot(Object firestore, String key, CachedDocument document, boolean fromCache, boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.document = document;
        this.fromCache = fromCache;
        this.hasPendingWrites = hasPendingWrites;
    }
}
