// Stand-in for the Appodeal SDK's internal SegmentsManager (joined with SegmentManager): holds the
// current segment, replaced from the "segment" object of an init or purchase response
// ({"segment": {"id": 5, "disabled": ["mrec", ...]}}, ad types by display name).
package com.appodeal.ads.segments;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.EnumSet;
import java.util.Set;

public final class SegmentsManager {
    public static SegmentsManager instance;

    public Segment currentSegment = new Segment();

    public static synchronized SegmentsManager getInstance() {
        if (instance == null) {
            instance = new SegmentsManager();
        }
        return instance;
    }

    /** Replaces the current segment with the response's one; true when it changed. */
    public boolean update(JSONObject json) {
        JSONObject segment = json == null ? null : json.optJSONObject("segment");
        if (segment == null) {
            return false;
        }
        Set<AdType> disabled = EnumSet.noneOf(AdType.class);
        JSONArray names = segment.optJSONArray("disabled");
        for (int i = 0; names != null && i < names.length(); i++) {
            for (AdType type : AdType.values()) {
                if (type.getDisplayName().equals(names.optString(i))) {
                    disabled.add(type);
                }
            }
        }
        long id = segment.optLong("id", -1);
        if (id == currentSegment.id && disabled.equals(currentSegment.disabledTypes)) {
            return false;
        }
        currentSegment = new Segment(id, disabled);
        return true;
    }
}
