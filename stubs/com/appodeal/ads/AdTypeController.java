// Stand-in for the Appodeal SDK's controller of one ad type: holds its current request; a load makes
// a new request from the params (no network is bundled, so nothing loads into it).
package com.appodeal.ads;

import android.content.Context;

import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.utils.Log;

public class AdTypeController {
    public interface LoadListener {
        void notifyLoadError(LoadingError error);
    }

    public final AdType adType;
    public boolean autoCache = true;
    public boolean initialized;
    public AdRequest currentRequest;
    public LoadListener loadCallback;

    public AdTypeController(AdTypeManager manager, AdType adType) {
        this.adType = adType;
        this.loadCallback = error -> Log.log(adType.getDisplayName(), "Load failed", String.valueOf(error));
    }

    public boolean isInitialized() {
        return initialized;
    }

    public AdRequest getCurrentRequest() {
        return currentRequest;
    }

    public void autoLoad(Context context) {
        loadAd(context, createParams());
    }

    public void loadAd(Context context, AdRequestParams params) {
        currentRequest = createAdFromParams(params);
    }

    public String getDisabledKey() {
        return adType.getDisplayName() + "_disabled";
    }

    public AdRequest createAdFromParams(AdRequestParams params) {
        return new AdRequest(adType, params);
    }

    public AdRequestParams createParams() {
        return new AdRequestParams(adType.getDisplayName(), "debug_" + adType.getDisplayName());
    }

    public AdObject createAd(AdRequest adRequest, AdNetwork adNetwork, AdUnit adUnit) {
        return null;
    }
}
