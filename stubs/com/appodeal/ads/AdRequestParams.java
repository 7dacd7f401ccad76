// Stand-in for the Appodeal SDK's request parameters of one ad type.
package com.appodeal.ads;

public class AdRequestParams<Self extends AdRequestParams<Self>> {
    public final String requestName;

    public AdRequestParams(String requestName, String debugName) {
        this.requestName = requestName;
    }
}
