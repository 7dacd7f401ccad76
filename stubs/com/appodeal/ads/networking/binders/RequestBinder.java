// Stand-in for the Appodeal SDK's request body parts (binders).
package com.appodeal.ads.networking.binders;

import java.util.Arrays;
import java.util.List;

public enum RequestBinder {
    Base, Device, App, AdRequest, Sessions, Adapters, AdStat, Get;

    public static final List<RequestBinder> defaultBinders = Arrays.asList(Base, Device, App);
}
