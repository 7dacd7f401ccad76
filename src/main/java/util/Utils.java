package util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class Utils {

    /** A copy of base with the keys of over put on top. */
    public static JSONObject mergeJson(JSONObject base, JSONObject over) throws JSONException {
        JSONObject merged = new JSONObject(base.toString());
        for (Iterator<String> keys = over.keys(); keys.hasNext(); ) {
            String key = keys.next();
            merged.put(key, over.get(key));
        }
        return merged;
    }
}
