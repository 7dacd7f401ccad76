// Stand-in for the Appodeal SDK's ad unit data parsed from the server's JSON.
package com.appodeal.ads;

import org.json.JSONObject;

public class LegacyAdData implements AdData {
    private final JSONObject json;
    private String id;
    private double ecpm;

    public LegacyAdData(JSONObject json) {
        this.json = json;
        this.id = json.optString("id");
        this.ecpm = json.optDouble("ecpm", 0);
    }

    @Override public double getEcpm() { return ecpm; }
    @Override public String getId() { return id; }
    @Override public JSONObject getJsonData() { return json; }
    @Override public RequestResult getRequestResult() { return null; }
    @Override public int getImpressionInterval() { return json.optInt("impression_interval"); }
    @Override public int getLoadingTimeout() { return json.optInt("loading_timeout"); }
    @Override public String getStatus() { return json.optString("status"); }
    @Override public String getAdUnitName() { return json.optString("unit_name"); }
    @Override public String getMediatorName() { return json.optString("mediator", null); }
    @Override public boolean isPrecache() { return json.optBoolean("precache"); }
    @Override public boolean isAsync() { return json.optBoolean("async"); }
    @Override public Boolean isMuted() { return json.has("muted") ? json.optBoolean("muted") : null; }
    @Override public long getExpTime() { return json.optLong("exp_time"); }
    @Override public void setId(String id) { this.id = id; }
    @Override public void setEcpm(double ecpm) { this.ecpm = ecpm; }
}
