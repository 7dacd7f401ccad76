// Stand-in for the Appodeal SDK's Interstitial ad type holder.
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

public final class InterstitialAds {
    private static AdTypeController adType;

    public static synchronized AdTypeController getInterstitialAdType() {
        if (adType == null) {
            adType = new AdTypeController(null, AdType.Interstitial);
        }
        return adType;
    }
}
