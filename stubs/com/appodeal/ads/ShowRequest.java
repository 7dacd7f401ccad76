// Stand-in for the Appodeal SDK's show request; keeps the last error reported for it.
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.segments.Segment;

public class ShowRequest<AdObjectType extends AdObject, AdRequestType extends AdRequest<AdObjectType>, X> {
    public boolean initialized;
    public boolean disabled;
    public Segment segment;
    public AdType adType;
    public String errorLabel;
    public String errorDescription;

    public void reportError(String label, String description) {
        errorLabel = label;
        errorDescription = description;
    }
}
