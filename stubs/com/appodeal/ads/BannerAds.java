// Stand-in for the Appodeal SDK's Banner ad type holder.
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

public final class BannerAds {
    private static AdTypeController adType;

    public static synchronized AdTypeController getBannerAdType() {
        if (adType == null) {
            adType = new AdTypeController(null, AdType.Banner);
        }
        return adType;
    }
}
