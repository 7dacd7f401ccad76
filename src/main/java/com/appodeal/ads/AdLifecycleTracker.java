package com.appodeal.ads;

import com.appodeal.ads.context.ContextProviderImpl;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reacts to top-activity changes: records resume time, reports loaded ads and reloads ad types
 * when a report is pending.
 */
public final class AdLifecycleTracker implements LifecycleTracker {

    @NotNull public final DzAAPgXXA1JwVcHxKa3cUm40.CJm42KkKGTDUjkAOqESp scope;
    @NotNull public final ContextProvider contextProvider;
    /**
     * Cleared with getAndSet(false) in the resume handler, so one set triggers at most one
     * report-and-reload pass.
     */
    @NotNull public final AtomicBoolean reportPending;
    public long lastActivityTime;
    public long lastPauseTime;
    @Nullable public DzAAPgXXA1JwVcHxKa3cUm40.I3AchdXh5asBi5PEzW5SGhGB trackingJob;

    public AdLifecycleTracker(@NotNull VdCCXlofQnZUIpi5bojO4J.xOUnTOxHKURgbeUOFI2oZNF scope, @NotNull ContextProviderImpl contextProvider) {
        this.scope = scope;
        this.contextProvider = contextProvider;
        this.reportPending = new AtomicBoolean(false);
    }

    @Override
    public final void startTracking() {
        // Each top-activity value goes to ActivityResumeHandler; a null value there takes the
        // background branch.
        WjRM7QSkThISK2Pkx2JIsFiuDdnq.ZNQkkVzSmk1vlPY5JUuN.B2xuclfq60xbxiTeFmtdKd0bh(new WjRM7QSkThISK2Pkx2JIsFiuDdnq.GVSc2hPOG9NWn0dlw(
                contextProvider.getTopActivityFlow(),
                new ActivityResumeHandler(this, null)
        ), scope);
    }

    /**
     * Gathers the loaded ad of each ad type's current request and merges it with the ad objects of
     * cached native ads.
     */
    public static ArrayList<AdObject> collectPendingAds() {
        Iterable<AdTypeController> stacks = rGHMK5tuXsDe5mV2XdWm.BG79Q00ajeDs5nb5.birJPIbV1r(new AdTypeController[]{
                BannerAds.getBannerAdType(),
                MrecAds.getMrecAdType(),
                InterstitialAds.getInterstitialAdType(),
                VideoAds.getVideoAdType(),
                RewardedAds.getRewardedAdType()
        });
        ArrayList<AdObject> collected = new ArrayList<>();
        for (AdTypeController stack : stacks) {
            AdRequest peek = stack.getCurrentRequest();
            // Requests that are null or destroyed contribute nothing.
            AdObject adObject = peek != null && !peek.isDestroyed ? peek.loadedAd : null;
            if (adObject == null) continue;

            collected.add(adObject);
        }

        NativeAdCache nativeAdCache = Native.getNativeAdCache();
        HashSet shownNativeAdIds;
        // The copy is made under the list's own lock, so it is one consistent snapshot.
        synchronized (nativeAdCache.nativeAds) {
            shownNativeAdIds = new HashSet<>();
            for (NativeAd nativeAd : (ArrayList<NativeAd>) nativeAdCache.nativeAds) {
                shownNativeAdIds.add(((NativeAdImpl) nativeAd).adObject);
            }
        }

        return rGHMK5tuXsDe5mV2XdWm.jnU3Q1gHPnVJALzCzOWzq.gO99DCywx1QolufZlowmW7WtuuBVe(shownNativeAdIds, collected);
    }
}
