package com.appodeal.ads;

import android.net.Uri;
import android.text.TextUtils;

import com.explorestack.iab.vast.VastRequest;

import java.io.File;

public final class VastCacheCallback implements com.appodeal.ads.utils.VastCache.CacheListener {
    public final VastLoader callback;
    public final VastCacheData data;

    public VastCacheCallback(VastLoader vastLoader, VastCacheData vastCacheData) {
        this.callback = vastLoader;
        this.data = vastCacheData;
    }

    @Override
    public final void onCached(Uri uri, VastRequest vastRequest) {
        this.data.vastRequest = vastRequest;
        VastCacheData vastCacheData = this.data;
        vastCacheData.uri = uri;
        // An existing filePath is kept; a path is derived only when none is set and the URI names
        // an existing file.
        if (TextUtils.isEmpty(vastCacheData.filePath) && uri != null && new File(uri.getPath()).exists()) {
            this.data.filePath = UriUtils.getFilePath(uri);
        }
        // Both onCached and onCancel decrement pendingCount before onCacheFinished, so cancelled
        // requests are counted as finished too.
        this.callback.pendingCount--;
        this.callback.onCacheFinished();
    }

    @Override
    public final void onCancel() {
        this.callback.pendingCount--;
        this.callback.onCacheFinished();
    }
}
