// Stand-in for the Appodeal SDK's campaign frequency cap of one ad.
package com.appodeal.ads.utils.campaign_frequency;

import java.util.HashMap;

/**
 * Stores the cap settings; capId copies imageId, session becomes sessionLimit, and key is built
 * from campaignId alone.
 */
public final class CampaignFrequency {
    /** campaign id -> cap id -> impressions in this session. */
    public static final HashMap<String, HashMap<String, Integer>> sessionImpressions = new HashMap<>();

    public final String packageName, campaignId, imageId, capId;
    public final int capType, impressions, period, sessionLimit, interval;
    public final boolean stopAfterInstall, stopAfterClick;
    public final CampaignFrequencyKey key;

    public CampaignFrequency(String packageName, String campaignId, String imageId, int capType, int impressions,
                             int period, int session, int interval, boolean stopAfterInstall, boolean stopAfterClick) {
        this.packageName = packageName;
        this.campaignId = campaignId;
        this.imageId = imageId;
        this.capId = imageId;
        this.capType = capType;
        this.impressions = impressions;
        this.period = period;
        this.sessionLimit = session;
        this.interval = interval;
        this.stopAfterInstall = stopAfterInstall;
        this.stopAfterClick = stopAfterClick;
        this.key = new CampaignFrequencyKey(campaignId);
    }
}
