// Stand-in for the Appodeal SDK's banner settings.
package com.appodeal.ads;

import android.view.Gravity;

public final class BannerSettings {
    public static int leftSideGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    public static int rightSideGravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
}
