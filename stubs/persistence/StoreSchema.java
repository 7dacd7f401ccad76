// Stand-in for Firestore's SQLiteSchema: the database its migrations run on.
package persistence;

import android.database.sqlite.SQLiteDatabase;

public class StoreSchema {
    public final SQLiteDatabase db;

    public StoreSchema(SQLiteDatabase db) {
        this.db = db;
    }
}
