// Stand-in for the Appodeal SDK's load request of one network.
package com.appodeal.ads;

public final class LoadRequest {
    public final AdRequest request;
    public final NetworkName networkName;

    public LoadRequest(AdRequest request, NetworkName networkName) {
        this.request = request;
        this.networkName = networkName;
    }
}
