package app.helpers;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Remote-config reads that fall back to the caller's default when the key is not set. */
public final class RemoteConfigValues {

    public static Long getLong(FirebaseRemoteConfig config, String key, Long def) {
        return config.getKeysByPrefix(key).contains(key) ? Long.valueOf(config.getLong(key)) : def;
    }

    public static String getString(FirebaseRemoteConfig config, String key, String def) {
        return config.getKeysByPrefix(key).contains(key) ? config.getString(key) : def;
    }
}
