// Stand-in for the Appodeal SDK's internal AdType enum.
package com.appodeal.ads.modules.common.internal.adtype;

public enum AdType {
    Banner("banner"), Mrec("mrec"), Interstitial("interstitial"), Video("video"), Rewarded("rewarded_video"), Native("native");

    private final String displayName;

    AdType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
