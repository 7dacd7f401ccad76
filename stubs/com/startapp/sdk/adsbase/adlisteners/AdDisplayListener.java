// Stand-in for StartApp's ad display callback (StartApp SDK).
package com.startapp.sdk.adsbase.adlisteners;

public interface AdDisplayListener {
    void adHidden(Object ad);

    void adDisplayed(Object ad);

    void adClicked(Object ad);

    void adNotDisplayed(Object ad);
}
