// Stand-in for the Appodeal SDK's holder of the ad type whose load a network ad serves.
package com.appodeal.ads;

public final class FrequencyCallbackHolder {
    public final AdTypeController owner;

    public FrequencyCallbackHolder(AdTypeController owner) {
        this.owner = owner;
    }
}
