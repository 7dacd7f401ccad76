// Stand-in for the IronSource mediation SDK: no rewarded video is ever available.
package com.ironsource.mediationsdk;

public final class IronSource {
    private IronSource() {
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    public static void showRewardedVideo() {
    }
}
