// Stand-in for the Appodeal SDK's native ad; execute runs its deferred work (here: counts the runs).
package com.appodeal.ads;

public final class NativeAdImpl implements NativeAd {
    public final AdObject adObject;
    public int executions;

    public NativeAdImpl(AdObject adObject) {
        this.adObject = adObject;
    }

    public static void execute(NativeAdImpl ad) {
        ad.executions++;
    }
}
