// Stand-in for StartApp's full-screen ad (StartApp SDK): nothing is ever loaded.
package com.startapp.sdk.adsbase;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd {
    public boolean isReady() {
        return false;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (listener != null) {
            listener.adNotDisplayed(this);
        }
        return false;
    }
}
