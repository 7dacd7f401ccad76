// Stand-in for the Appodeal SDK's MREC params factory.
package com.appodeal.ads;

public final class MrecParamsFactory implements AdTypeManager.ParamsFactory {
    @Override
    public AdRequestParams create() {
        return new MrecAds.MrecParams();
    }
}
