// Stand-in for Firestore's DocumentReference: its Firestore instance and document key.
package com.google.firebase.firestore;

public final class fWj4bW8N8eEV6GaC6 {
    public final Object B2xuclfq60xbxiTeFmtdKd0bh;
    public final String O4R1KIFpLRidj;

    public fWj4bW8N8eEV6GaC6(Object firestore, String key) {
        this.B2xuclfq60xbxiTeFmtdKd0bh = firestore;
        this.O4R1KIFpLRidj = key;
    }
}
