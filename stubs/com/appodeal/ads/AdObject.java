// Stand-in for the Appodeal SDK's loaded ad object of one network.
package com.appodeal.ads;

import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;

public abstract class AdObject extends NetworkAd<AdRequest, UnifiedAd, UnifiedAdParams, UnifiedAdCallback> {
    public AdObject(AdRequest adRequest, AdNetwork adNetwork, LegacyAdData adData, int defaultLoadingTimeout) {
        super(adRequest, adNetwork, adData, defaultLoadingTimeout);
    }
}
