// Stand-in for the Appodeal SDK's cached VAST media of one ad.
package com.appodeal.ads;

import android.net.Uri;

import com.explorestack.iab.vast.VastRequest;

public final class VastCacheData {
    public VastRequest vastRequest;
    public Uri uri;
    public String filePath;
}
