// Stand-in for the Appodeal SDK's MREC ad request.
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

public final class MrecAdRequest extends AdRequest<MrecAdObject> {
    public MrecAdRequest(MrecAds.MrecParams params) {
        super(AdType.Mrec, params);
    }
}
