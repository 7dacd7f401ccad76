// Stand-in for remote-config's ConfigContainer: the ABT experiments of a fetched config.
package app.configcache;

import org.json.JSONArray;

public class ConfigContainer {
    public final JSONArray experiments;

    public ConfigContainer(JSONArray experiments) {
        this.experiments = experiments;
    }
}
