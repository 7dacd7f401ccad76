// Stand-in for the Appodeal SDK's internal reasons to refresh the segments.
package com.appodeal.ads.segments;

public enum SegmentsReason {
    PURCHASE
}
