// Stand-in for the Appodeal SDK's native ad type holder.
package com.appodeal.ads;

public final class Native {
    private static final NativeAdCache cache = new NativeAdCache();

    public static NativeAdCache getNativeAdCache() {
        return cache;
    }
}
