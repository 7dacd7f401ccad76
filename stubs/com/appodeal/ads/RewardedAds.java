// Stand-in for the Appodeal SDK's Rewarded ad type holder.
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

public final class RewardedAds {
    private static AdTypeController adType;

    public static synchronized AdTypeController getRewardedAdType() {
        if (adType == null) {
            adType = new AdTypeController(null, AdType.Rewarded);
        }
        return adType;
    }
}
