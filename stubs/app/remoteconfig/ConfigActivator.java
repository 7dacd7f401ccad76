// Stand-in for FirebaseRemoteConfig's activation parts: the cache cleared after activation, the
// A/B Testing client and the experiment parser.
package app.remoteconfig;

import app.abt.AbtException;
import app.configcache.ConfigCache;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigActivator {
    public final ConfigCache activatedCache;
    public final ExperimentClient experimentClient;

    public ConfigActivator(ConfigCache activatedCache, ExperimentClient experimentClient) {
        this.activatedCache = activatedCache;
        this.experimentClient = experimentClient;
    }

    public static List<Map<String, String>> parseExperiments(JSONArray array) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, item.getString(key));
            }
            list.add(map);
        }
        return list;
    }

    /** Stand-in for FirebaseABTesting: keeps the running experiments. */
    public static class ExperimentClient {
        public List<Map<String, String>> experiments = new ArrayList<>();

        /**
         * Only experimentId is checked here; FirebaseABTesting also throws AbtException when other
         * required keys such as variantId are missing.
         */
        public void replaceAllExperiments(List<Map<String, String>> list) throws AbtException {
            for (Map<String, String> experiment : list) {
                if (experiment.get("experimentId") == null) throw new AbtException("experimentId missing");
            }
            experiments = list;
        }
    }
}
