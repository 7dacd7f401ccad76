/*
 * Receives the cache outcome for one VAST item. On success it records the request, URI and local
 * file path in the shared VastCacheData. On success or cancel it decrements the loader's pending
 * count and then notifies the loader.
 */
package com.appodeal.ads;

import android.net.Uri;
import android.text.TextUtils;

import com.explorestack.iab.vast.VastRequest;

import java.io.File;

public final class VastCacheCallback implements com.appodeal.ads.utils.VastCache.CacheListener {
    public final VastLoader loader;
    public final VastCacheData data;

    public VastCacheCallback(VastLoader vastLoader, VastCacheData vastCacheData) {
        this.loader = vastLoader;
        this.data = vastCacheData;
    }

    @Override
    public final void onCached(Uri uri, VastRequest vastRequest) {
        this.data.vastRequest = vastRequest;
        this.data.uri = uri;
        // The path is set only if none was set before and the URI points to a file that exists.
        if (TextUtils.isEmpty(this.data.filePath) && uri != null && new File(uri.getPath()).exists()) {
            this.data.filePath = UriUtils.getFilePath(uri);
        }
        // The decrement comes before onCacheFinished, so the loader sees the updated count.
        this.loader.pendingCount--;
        this.loader.onCacheFinished();
    }

    @Override
    public final void onCancel() {
        this.loader.pendingCount--;
        this.loader.onCacheFinished();
    }
}
