// Stand-in for the Appodeal SDK's network name.
package com.appodeal.ads;

public final class NetworkName {
    public final String name;

    public NetworkName(String name) {
        this.name = name;
    }
}
