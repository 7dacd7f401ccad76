// Stand-in for the Appodeal SDK's ad network adapter. No network SDK is bundled: every load
// answers "nothing loaded" (NoFill).
package com.appodeal.ads;

import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.networking.LoadingError;

public class AdNetwork {
    private final String name;

    public AdNetwork(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public LoadingError verifyLoadAvailability(AdType adType) {
        return null;
    }

    public void initialize(AppContextHolder contextHolder, NetworkAd ad, LoadRequest request, LoadCallback callback) {
        callback.onLoadFailed(LoadingError.NoFill);
    }
}
