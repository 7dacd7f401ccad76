// Stand-in for Firestore's DocumentReference: its Firestore instance and document key.
package com.google.firebase.firestore;

public final class DocumentReference {
    public final Object firestore;
    public final String key;

    public DocumentReference(Object firestore, String key) {
        this.firestore = firestore;
        this.key = key;
    }
}
