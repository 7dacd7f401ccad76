// Stand-in for the Appodeal SDK's cache of loaded native ads.
package com.appodeal.ads;

import java.util.ArrayList;

public final class NativeAdCache {
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
}
