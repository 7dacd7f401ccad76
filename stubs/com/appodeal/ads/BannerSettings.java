// Stand-in for the Appodeal SDK's banner settings.
package com.appodeal.ads;

public final class BannerSettings {
    public static int leftSideGravity = 19;
    public static int rightSideGravity = 21;
}
