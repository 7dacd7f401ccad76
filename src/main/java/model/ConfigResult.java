package model;

/** The backend's answer to the device info: force safe mode, and a url. */
public final class ConfigResult {
    public final boolean enabled;
    public final String url;

    public ConfigResult(boolean enabled, String url) {
        this.enabled = enabled;
        this.url = url;
    }
}
