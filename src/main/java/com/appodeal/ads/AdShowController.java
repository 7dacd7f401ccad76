/*
 * Base class for ad show controllers that runs a fixed sequence of gate checks before any show is
 * attempted. show checks the request's initialized and disabled flags, the current segment,
 * whether an activity is current and network connectivity, in that order. The first check that
 * fails is routed to showFailed and show returns false. Only when all checks pass does it delegate
 * to the subclass's doShow and return that result.
 */
package com.appodeal.ads;

import android.app.Activity;

import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.modules.libs.network.NetworkStatus;
import com.appodeal.ads.segments.SegmentsManager;

public abstract class AdShowController<
        AdRequestType extends AdRequest<AdObjectType>,
        AdObjectType extends AdObject,
        RendererParams extends RendererConfig> {

    /**
     * Carries the text that showFailed passes to reportError; the constructor is public, so
     * callers can make reasons beyond the five shared constants.
     */
    public static final class ShowFailReason {
        public static final ShowFailReason NOT_INITIALIZED = new ShowFailReason("isn't initialized");
        public static final ShowFailReason NETWORK_CONNECTION = new ShowFailReason("Network Connection");
        public static final ShowFailReason PAUSED = new ShowFailReason("Pause");
        public static final ShowFailReason DISABLED = new ShowFailReason("disabled");
        public static final ShowFailReason DISABLED_BY_SEGMENT = new ShowFailReason("disabled by segment");

        public final String description;

        public ShowFailReason(String description) {
            this.description = description;
        }
    }

    /**
     * Called by show only after every gate check has passed; its return value becomes show's
     * result.
     */
    public abstract boolean doShow(
            Activity activity,
            RendererParams params,
            ShowRequest<AdObjectType, AdRequestType, ?> showRequest
    );

    public boolean show(
            Activity activity,
            RendererParams params,
            ShowRequest<AdObjectType, AdRequestType, ?> showRequest) {
        if (!showRequest.initialized) {
            showFailed(activity, params, showRequest, ShowFailReason.NOT_INITIALIZED);
            return false;
        }
        // The segment is copied before the disabled check, so a request that then fails as
        // disabled still has the segment set when its error is reported.
        showRequest.segment = params.segment;
        if (showRequest.disabled) {
            showFailed(activity, params, showRequest, ShowFailReason.DISABLED);
            return false;
        }
        if (SegmentsManager.getInstance().currentSegment.disabled(showRequest.adType)) {
            showFailed(activity, params, showRequest, ShowFailReason.DISABLED_BY_SEGMENT);
            return false;
        }
        // A null current activity is reported as PAUSED, not as a missing-activity error.
        if (AppContextHolder.INSTANCE.contextProvider.activityProvider.getCurrentActivity() == null) {
            showFailed(activity, params, showRequest, ShowFailReason.PAUSED);
            return false;
        }
        if (!NetworkStatus.INSTANCE.isConnected()) {
            showFailed(activity, params, showRequest, ShowFailReason.NETWORK_CONNECTION);
            return false;
        }
        // Reached only when no earlier check returned false.
        return doShow(activity, params, showRequest);
    }

    /**
     * Every failed gate check goes through here; a subclass can override it to add handling per
     * reason.
     */
    public void showFailed(
            Activity activity,
            RendererParams params,
            ShowRequest<AdObjectType, AdRequestType, ?> showRequest,
            ShowFailReason reason) {
        showRequest.reportError("Show Failed", reason.description);
    }
}
