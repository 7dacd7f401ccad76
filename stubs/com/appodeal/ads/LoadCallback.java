// Stand-in for the Appodeal SDK's load callback of one network ad: passes a failure to the ad and its owner.
package com.appodeal.ads;

import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.networking.LoadingError;

public final class LoadCallback {
    private final NetworkAd ad;
    private final FrequencyCallbackHolder holder;

    public LoadCallback(NetworkAd ad, FrequencyCallbackHolder holder, AdRequest request, int demandIndex, AppContextHolder contextHolder) {
        this.ad = ad;
        this.holder = holder;
    }

    public void onLoadFailed(LoadingError error) {
        ad.onLoadError(error);
        holder.owner.loadCallback.notifyLoadError(error);
    }
}
