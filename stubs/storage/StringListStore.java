// Stand-in for Firebase's SharedPreferencesQueue: a string list kept in SharedPreferences.
package storage;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public class StringListStore {
    /**
     * Starts empty: unlike Firebase's SharedPreferencesQueue, nothing here loads this list from
     * prefs or writes it back.
     */
    public final ArrayDeque<String> list = new ArrayDeque<>();
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;

    public StringListStore(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
