// Stand-in for the Appodeal SDK's controller of an ad type shown in a view.
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

public abstract class ViewAdTypeController extends AdTypeController {
    public ViewAdTypeController(AdTypeManager manager, AdType adType) {
        super(manager, adType);
    }

    public abstract ViewAdController getViewController();
}
