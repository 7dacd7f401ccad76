package com.startapp.sdk.adsbase.adlisteners;

/** Stand-in for StartApp's ad display callback (StartApp SDK). */
public interface AdDisplayListener {
    void adHidden(Object ad);

    void adDisplayed(Object ad);

    void adClicked(Object ad);

    void adNotDisplayed(Object ad);
}
