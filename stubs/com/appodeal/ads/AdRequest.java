// Stand-in for the Appodeal SDK's ad request: the ads that loaded or wait for one network each.
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

import java.util.ArrayList;
import java.util.List;

public class AdRequest<AdObjectType extends AdObject> {
    public final AdType adType;
    public final AdRequestParams params;
    public boolean isDestroyed;
    public boolean shown;
    public AdObjectType loadedAd;
    public final List<AdObjectType> loadedAds = new ArrayList<>();
    public final List<AdObjectType> pendingAds = new ArrayList<>();

    public AdRequest(AdType adType, AdRequestParams params) {
        this.adType = adType;
        this.params = params;
    }

    public boolean isShown() {
        return shown;
    }

    public AdType getAdNetwork() {
        return adType;
    }
}
