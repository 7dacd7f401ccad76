// Stand-in for Firebase's FirebaseApp: its context and the data-collection default.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public final Context context;
    public boolean dataCollectionDefaultEnabled = true;

    public FirebaseApp(Context context) {
        this.context = context;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
