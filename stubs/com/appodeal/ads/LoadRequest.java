// Stand-in for the Appodeal SDK's load request of one network.
package com.appodeal.ads;

public final class LoadRequest {
    public LoadRequest(AdRequest request, NetworkName networkName) {
    }
}
