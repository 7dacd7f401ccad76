// Stand-in for the Appodeal SDK's Video ad type holder.
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

public final class VideoAds {
    private static AdTypeController adType;

    public static synchronized AdTypeController getVideoAdType() {
        if (adType == null) {
            adType = new AdTypeController(null, AdType.Video);
        }
        return adType;
    }
}
