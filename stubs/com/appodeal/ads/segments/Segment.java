// Stand-in for the Appodeal SDK's internal Segment: a user segment and the ad types it disables.
package com.appodeal.ads.segments;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

import java.util.EnumSet;
import java.util.Set;

public final class Segment {
    public final long id;
    public final Set<AdType> disabledTypes;

    public Segment() {
        this(-1, EnumSet.noneOf(AdType.class));
    }

    public Segment(long id, Set<AdType> disabledTypes) {
        this.id = id;
        this.disabledTypes = disabledTypes;
    }

    public boolean disabled(AdType type) {
        return disabledTypes.contains(type);
    }
}
