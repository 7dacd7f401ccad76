// Stand-in for FirebaseApp: its persistence key is name + "+" + app id.
package core;

public final class AppInstance {
    public final String name;
    public final String appId;

    public AppInstance(String name, String appId) {
        this.name = name;
        this.appId = appId;
    }

    public String getKey() {
        return name + "+" + appId;
    }
}
