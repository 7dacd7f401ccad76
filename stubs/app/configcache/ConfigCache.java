// Stand-in for remote-config's ConfigCacheClient: an in-memory task over a config file.
package app.configcache;

import com.google.android.gms.tasks.Task;

public class ConfigCache {
    public Task<ConfigContainer> cachedTask;
    public final ConfigStorage storage;

    public ConfigCache(ConfigStorage storage) {
        this.storage = storage;
    }
}
