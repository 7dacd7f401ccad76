/*
 * Wires the MREC ad type from lazily created shared instances of a manager, an ad type and a view
 * controller. The ad type is built around the manager, and both the ad type and the manager hand
 * out the same shared controller. getMrecAdType uses double-checked locking on a volatile field,
 * while the manager and controller getters create their instances on first call with a plain null
 * check and no lock.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.view.View;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

public final class MrecAds {

    /**
     * One params factory shared by every MrecManager that is created.
     */
    public static final MrecParamsFactory paramsFactory = new MrecParamsFactory();

    public static MrecManager mrecManager;
    public static volatile MrecAdType mrecAdType;
    public static MrecController mrecController;

    public static MrecManager getMrecManager() {
        if (mrecManager == null) {
            mrecManager = new MrecManager();
        }
        return mrecManager;
    }

    public static MrecAdType getMrecAdType() {
        MrecAdType mrecAdType = MrecAds.mrecAdType;
        if (mrecAdType == null) {
            // Locks on AdTypeController.class, a monitor shared with any other code that
            // synchronizes on that class.
            synchronized (AdTypeController.class) {
                // Re-read inside the lock so a thread that waited here returns the instance
                // another thread just built instead of building a second one.
                mrecAdType = MrecAds.mrecAdType;
                if (mrecAdType == null) {
                    mrecAdType = new MrecAdType(getMrecManager());
                    // Published only after construction; the volatile field makes the finished
                    // instance visible to the unlocked first read.
                    MrecAds.mrecAdType = mrecAdType;
                }
            }
        }
        return mrecAdType;
    }

    public static MrecController getMrecController() {
        if (mrecController == null) {
            mrecController = new MrecController();
        }
        return mrecController;
    }

    public static final class MrecManager extends AdTypeManager<MrecAdObject, MrecAdRequest> {

        public MrecManager() {
            super(paramsFactory);
        }

        @Override
        public final ViewAdController<MrecAdRequest, MrecAdObject> createController() {
            return getMrecController();
        }
    }

    public static final class MrecController extends ViewAdController<MrecAdRequest, MrecAdObject> {

        public MrecController() {
            super(ShowType.VIEW);
        }

        @Override
        public final boolean isValidView(View view) {
            // Any view that is not an MrecView is rejected.
            return view instanceof MrecView;
        }

        @Override
        public final void showInActivity(Activity activity) {
            // Starts a load with default MrecParams through the shared ad type rather than
            // displaying an existing ad directly.
            getMrecAdType().loadAd(activity, new MrecParams());
        }
    }

    public static final class MrecAdType extends ViewAdTypeController {

        public MrecAdType(MrecManager manager) {
            super(manager, AdType.Mrec);
        }

        @Override
        public final String getDisabledKey() {
            return "mrec_disabled";
        }

        @Override
        public final AdRequest createAdFromParams(AdRequestParams adParams) {
            // Params of any other subclass fail the cast with a ClassCastException.
            return new MrecAdRequest((MrecParams) adParams);
        }

        @Override
        public final AdRequestParams createParams() {
            return new MrecParams();
        }

        @Override
        public final AdObject createAd(
                AdRequest adRequest,
                AdNetwork adNetwork,
                AdUnit adUnit
        ) {
            // The request must be an MrecAdRequest, or the cast throws.
            return new MrecAdObject((MrecAdRequest) adRequest, adNetwork, adUnit);
        }

        @Override
        public final ViewAdController<MrecAdRequest, MrecAdObject> getViewController() {
            return getMrecController();
        }
    }

    public static final class MrecParams extends AdRequestParams<MrecParams> {

        public MrecParams() {
            // Hands the base class two fixed keys for this ad type.
            super("banner_mrec", "debug_mrec");
        }
    }
}
