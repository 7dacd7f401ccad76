// Stand-in for the Appodeal SDK's internal segments controller: re-applies the current segment to
// the ad types; no ad type is rebuilt, so it keeps the last reason.
package com.appodeal.ads.segments;

import android.content.Context;

public final class SegmentsController {
    public static SegmentsReason lastReason;

    public static void refresh(Context context, SegmentsReason reason) {
        lastReason = reason;
    }
}
