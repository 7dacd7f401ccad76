// Stand-in for the Appodeal SDK's ad unit data, whose id and eCPM can be restored.
package com.appodeal.ads;

public interface AdData extends AdHolder {
    void setId(String id);

    void setEcpm(double ecpm);
}
