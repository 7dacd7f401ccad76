// Stand-in for the Appodeal SDK's VAST media cache.
package com.appodeal.ads.utils;

import android.net.Uri;

import com.explorestack.iab.vast.VastRequest;

public final class VastCache {
    public interface CacheListener {
        void onCached(Uri uri, VastRequest vastRequest);

        void onCancel();
    }
}
