// Stand-in for the Appodeal SDK's network name.
package com.appodeal.ads;

public final class NetworkName {
    public NetworkName(String name) {
    }
}
