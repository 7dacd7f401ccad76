// Stand-in for the Appodeal SDK's storage key of a campaign's impressions (prefs "freq").
package com.appodeal.ads.utils.campaign_frequency;

import android.content.Context;

import com.appodeal.ads.SharedPrefs;

import org.json.JSONObject;

public final class CampaignFrequencyKey {
    public final String name;

    public CampaignFrequencyKey(String campaignId) {
        this.name = "campaign_" + campaignId;
    }

    /** The stored cap id -> impression minutes, or null when none or unreadable. */
    public JSONObject loadImpressions(Context context) {
        String stored = SharedPrefs.get(context, "freq").preferences.getString(name, null);
        try {
            return stored == null ? null : new JSONObject(stored);
        } catch (Exception e) {
            return null;
        }
    }
}
