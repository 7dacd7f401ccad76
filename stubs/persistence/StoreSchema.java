// Stand-in for Firestore's SQLiteSchema: the schema version and the database its migrations run on.
package persistence;

import android.database.sqlite.SQLiteDatabase;

public class StoreSchema {
    public static int VERSION = 15;
    public final SQLiteDatabase db;

    public StoreSchema(SQLiteDatabase db) {
        this.db = db;
    }
}
