// Stand-in for remote-config's ConfigStorageClient: the file that holds a config.
package app.configcache;

import android.content.Context;

public class ConfigStorage {
    public final Context context;
    public final String fileName;

    public ConfigStorage(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
