// Stand-in for the Appodeal SDK's load callback of one network ad: passes a failure to the ad and its owner.
package com.appodeal.ads;

import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.networking.LoadingError;

public final class LoadCallback {
    public final NetworkAd ad;
    public final FrequencyCallbackHolder holder;
    public final AdRequest request;
    public final int demandIndex;
    public final AppContextHolder contextHolder;

    public LoadCallback(NetworkAd ad, FrequencyCallbackHolder holder, AdRequest request, int demandIndex, AppContextHolder contextHolder) {
        this.ad = ad;
        this.holder = holder;
        this.request = request;
        this.demandIndex = demandIndex;
        this.contextHolder = contextHolder;
    }

    public void onLoadFailed(LoadingError error) {
        ad.onLoadError(error);
        holder.owner.loadCallback.notifyLoadError(error);
    }
}
