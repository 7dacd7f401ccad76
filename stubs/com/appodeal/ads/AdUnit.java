// Stand-in for the Appodeal SDK's parsed server ad unit.
package com.appodeal.ads;

import org.json.JSONObject;

public class AdUnit extends LegacyAdData {
    public AdUnit(JSONObject json) {
        super(json);
    }
}
