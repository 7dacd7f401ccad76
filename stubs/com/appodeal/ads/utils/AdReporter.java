// Stand-in for the Appodeal SDK's ad reporter: keeps the reported ads (no server to send them to).
package com.appodeal.ads.utils;

import com.appodeal.ads.AdObject;

import java.util.ArrayList;
import java.util.List;

public final class AdReporter {
    public static final List<AdObject> reported = new ArrayList<>();

    public static synchronized void report(AdObject ad) {
        reported.add(ad);
    }
}
