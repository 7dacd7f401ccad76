// Stand-in for the Appodeal SDK's MREC ad object; no network adapter is bundled, so nothing loads.
package com.appodeal.ads;

import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;

public final class MrecAdObject extends AdObject {
    public MrecAdObject(MrecAdRequest adRequest, AdNetwork adNetwork, AdUnit adUnit) {
        super(adRequest, adNetwork, adUnit, 15000);
    }

    @Override
    public UnifiedAd createUnifiedAd(AdNetwork adNetwork) {
        return null;
    }

    @Override
    public UnifiedAdParams createParams(int demandId) {
        return null;
    }

    @Override
    public UnifiedAdCallback createCallback() {
        return null;
    }
}
