// Stand-in for the Appodeal SDK's view of one ad unit's server data.
package com.appodeal.ads;

import org.json.JSONObject;

public interface AdHolder {
    double getEcpm();

    String getId();

    JSONObject getJsonData();

    RequestResult getRequestResult();

    int getImpressionInterval();

    int getLoadingTimeout();

    String getStatus();

    String getAdUnitName();

    String getMediatorName();

    boolean isPrecache();

    boolean isAsync();

    Boolean isMuted();

    long getExpTime();
}
