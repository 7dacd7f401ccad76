/*
 * Holds the state that ActivityResumeHandler reads and writes: the coroutine scope, the
 * pending-report flag, the last foreground and pause times, and the current background job.
 * startTracking subscribes the handler to the context provider's top-activity flow inside the
 * scope, and each call launches another collecting coroutine. collectPendingAds gathers the ads
 * currently loaded for the five listed ad types plus every native ad held in the native cache.
 */
package com.appodeal.ads;

import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdLifecycleTracker implements LifecycleTracker {

    @NotNull public final CoroutineScope scope;
    @NotNull public final ContextProvider contextProvider;
    /**
     * Starts false; ActivityResumeHandler reads and clears it with getAndSet on resume.
     */
    @NotNull public final AtomicBoolean reportPending;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, set on each non-null activity
     * emission.
     */
    public long lastActivityTime;
    public long lastPauseTime;
    /**
     * Null until the first background emission; afterwards it holds the latest job, even once
     * finished or cancelled.
     */
    @Nullable public Job trackingJob;

    public AdLifecycleTracker(@NotNull CoroutineScope scope, @NotNull AppContextHolder contextProvider) {
        this.scope = scope;
        this.contextProvider = contextProvider;
        this.reportPending = new AtomicBoolean(false);
    }

    @Override
    public final void startTracking() {
        // The handler passed here acts only as a template, since its invoke creates a new instance
        // for each emitted activity.
        FlowKt.launchIn(FlowKt.onEach(
                contextProvider.getTopActivityFlow(),
                new ActivityResumeHandler(this, null)
        ), scope);
    }

    public static ArrayList<AdObject> collectPendingAds() {
        Iterable<AdTypeController> controllers = ArraysKt.asList(new AdTypeController[]{
                BannerAds.getBannerAdType(),
                MrecAds.getMrecAdType(),
                InterstitialAds.getInterstitialAdType(),
                VideoAds.getVideoAdType(),
                RewardedAds.getRewardedAdType()
        });
        ArrayList<AdObject> collected = new ArrayList<>();
        for (AdTypeController controller : controllers) {
            AdRequest request = controller.getCurrentRequest();
            // Requests that are missing or destroyed, or have no loaded ad, contribute nothing.
            AdObject adObject = request != null && !request.isDestroyed ? request.loadedAd : null;
            if (adObject == null) continue;

            collected.add(adObject);
        }

        NativeAdCache nativeAdCache = Native.getNativeAdCache();
        HashSet nativeAdObjects;
        // Copies under the list's own monitor, so the loop cannot interleave with other code that
        // locks the same list while changing it.
        synchronized (nativeAdCache.nativeAds) {
            // A set, so the same native ad object appears once, while the per-type list is not
            // deduplicated.
            nativeAdObjects = new HashSet<>();
            for (NativeAd nativeAd : nativeAdCache.nativeAds) {
                nativeAdObjects.add(((NativeAdImpl) nativeAd).adObject);
            }
        }

        // Native ad objects come first, in set iteration order, followed by the per-type ads in
        // the order listed above.
        return new ArrayList<>(CollectionsKt.plus(nativeAdObjects, collected));
    }
}
