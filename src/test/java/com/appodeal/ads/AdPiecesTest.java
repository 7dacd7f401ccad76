/*
 * Robolectric tests of several ad pieces, driven through their static singletons: banner gravity,
 * the shared MRec type and controller, background tracking that reports ads and reloads on resume,
 * the ordered checks in AdShowController.show, VAST cache callbacks, a runnable and logger, and
 * the request supplier. Each test instance first points the AppContextHolder singleton at the
 * application.
 */
package com.appodeal.ads;

import static com.appodeal.ads.networking.binders.RequestBinder.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.*;
import android.widget.FrameLayout;

import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.networking.binders.RequestBinder;
import com.appodeal.ads.segments.*;
import com.appodeal.ads.utils.*;
import com.explorestack.iab.vast.VastRequest;

import java.io.File;
import java.util.*;

import kotlinx.coroutines.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AdPiecesTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final AppContextHolder holder = AppContextHolder.INSTANCE;
    final Activity activity = Robolectric.buildActivity(Activity.class).get();

    {
        // JUnit makes a new instance per test method, so this runs before each test and the holder
        // refers to the current application.
        holder.context = ctx;
    }

    @Test
    public void bannerGravities() {
        assertEquals(0, BannerGravity.TOP.getSideGravity());
        // rightSideGravity is static, so RIGHT reads whatever was stored last; the test ends by
        // storing 21 back.
        BannerSettings.rightSideGravity = 5;
        assertEquals(5, BannerGravity.RIGHT.getSideGravity());
        BannerSettings.rightSideGravity = 21;
    }

    @Test
    public void mrecPartsAreSharedAndShowLoadsFreshParams() {
        MrecAds.MrecAdType type = MrecAds.getMrecAdType();
        assertSame(type, MrecAds.getMrecAdType());
        MrecAds.MrecController controller = MrecAds.getMrecController();
        assertSame(controller, MrecAds.getMrecManager().createController());
        assertSame(controller, type.getViewController());
        assertTrue(controller.isValidView(new MrecView(activity)));
        assertFalse(controller.isValidView(new FrameLayout(activity)));
        // Each show builds a new current request, and the second one's params object differs from
        // the first's, so params are not carried over between shows.
        controller.showInActivity(activity);
        AdRequest first = type.getCurrentRequest();
        controller.showInActivity(activity);
        assertEquals("banner_mrec", ((MrecAdRequest) first).params.requestName);
        assertNotSame(first.params, type.getCurrentRequest().params);
        assertEquals("mrec_disabled", type.getDisabledKey());
        assertTrue(type.createAd(first, new AdNetwork("n"), null) instanceof MrecAdObject);
    }

    @Test
    public void backgroundThenResumeReportsPendingAdsAndReloads() throws Exception {
        holder.activityProvider.setCurrentActivity(null);
        AdReporter.reported.clear();
        AdTypeController banner = BannerAds.getBannerAdType(), video = VideoAds.getVideoAdType();
        AdTypeController mrec = MrecAds.getMrecAdType();
        // Three set-ups are checked on resume: banner has no request, video has an unshown one,
        // and MRec has a shown one with a loaded ad.
        banner.initialized = video.initialized = mrec.initialized = true;
        banner.currentRequest = null;
        AdRequest unshown = video.currentRequest = new AdRequest(AdType.Video, null);
        MrecAdRequest shown = new MrecAdRequest(new MrecAds.MrecParams());
        shown.shown = true;
        MrecAdObject ad = new MrecAdObject(shown, new AdNetwork("n"), null), nativeAd = new MrecAdObject(shown, new AdNetwork("n"), null);
        mrec.currentRequest = shown;
        shown.loadedAd = ad;
        // Two cache entries wrap the same ad, yet the expected report lists it once, before the
        // MRec ad.
        Native.getNativeAdCache().nativeAds.addAll(Arrays.asList(new NativeAdImpl(nativeAd), new NativeAdImpl(nativeAd)));

        // The unconfined dispatcher runs the tracker's coroutine on the calling thread until it
        // first suspends.
        AdLifecycleTracker t = new AdLifecycleTracker(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), holder);
        t.startTracking();
        Job first = t.trackingJob;
        // Polls for up to 500 × 10 ms, five seconds, until the tracker flags a pending report.
        for (int i = 0; i < 500 && !t.reportPending.get(); i++) Thread.sleep(10);
        // The checks right after this call do not wait, so the resume handling is expected to
        // finish inside it.
        holder.activityProvider.setCurrentActivity(activity);
        assertFalse(t.reportPending.get());
        assertTrue(t.lastPauseTime > 0 && t.lastActivityTime >= t.lastPauseTime);
        assertEquals(Arrays.asList(nativeAd, ad), AdReporter.reported);
        // Only the shown MRec request is replaced; the unshown video request stays, and the empty
        // banner slot gets a fresh request.
        assertNotNull(banner.getCurrentRequest());
        assertSame(unshown, video.getCurrentRequest());
        assertNotSame(shown, mrec.getCurrentRequest());
        holder.activityProvider.setCurrentActivity(null);
        assertNotSame(first, t.trackingJob);
        CoroutineScopeKt.cancel(t.scope, null);
    }

    boolean shown;
    final AdShowController show = new AdShowController() {
        @Override
        public boolean doShow(Activity a, RendererConfig p, ShowRequest r) {
            return shown = true;
        }
    };

    /**
     * Expects show to fail with the label Show Failed and the given reason, without reaching
     * doShow.
     */
    void assertFails(ShowRequest r, RendererConfig p, String reason) {
        assertFalse(show.show(activity, p, r));
        assertEquals(Arrays.asList("Show Failed", reason), Arrays.asList(r.errorLabel, r.errorDescription));
        assertFalse(shown);
    }

    @Test
    public void showReportsTheFirstFailingCheck() throws Exception {
        holder.activityProvider.setCurrentActivity(null);
        SegmentsManager.instance = null;
        // Resetting the singleton first makes this segment, which disables MRec, the current one.
        SegmentsManager.getInstance().update(new JSONObject("{segment:{id:3,disabled:[mrec]}}"));
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // The real network info is kept in connected so it can be put back once the network check
        // is reached.
        shadowOf(cm).setActiveNetworkInfo(null);
        RendererConfig params = new RendererConfig();
        params.segment = new Segment();
        ShowRequest r = new ShowRequest();
        r.adType = AdType.Mrec;
        r.disabled = true;
        assertFails(r, params, "isn't initialized");
        // The request's segment stays null when the initialization check fails, so that check runs
        // before the segment is copied.
        assertNull(r.segment);
        r.initialized = true;
        assertFails(r, params, "disabled");
        // Once initialized, params.segment is copied into the request before the disabled check
        // reports.
        assertSame(params.segment, r.segment);
        r.disabled = false;
        assertFails(r, params, "disabled by segment");
        SegmentsManager.getInstance().update(new JSONObject("{segment:{id:4,disabled:[banner]}}"));
        // Segment 4 disables only banners, so the next check, a missing current activity, fails as
        // Pause.
        assertFails(r, params, "Pause");
        holder.activityProvider.setCurrentActivity(activity);
        assertFails(r, params, "Network Connection");
        shadowOf(cm).setActiveNetworkInfo(connected);
        assertTrue(show.show(activity, params, r) && shown);
    }

    @Test
    public void vastCacheCountsCachedAndCancelled() throws Exception {
        File file = File.createTempFile("vast", ".mp4");
        VastLoader loader = new VastLoader();
        // Two pending loads match the two callbacks below, after which the loader is expected to
        // be finished.
        loader.pendingCount = 2;
        VastCacheData data = new VastCacheData();
        VastRequest request = new VastRequest();
        new VastCacheCallback(loader, data).onCached(Uri.fromFile(file), request);
        assertSame(request, data.vastRequest);
        assertEquals(file.getPath(), data.filePath);
        new VastCacheCallback(loader, data).onCancel();
        assertTrue(loader.finished);
    }

    @Test
    public void runnableAndLogger() {
        NativeAdImpl ad = new NativeAdImpl(null);
        new AdRunnable(ad).run();
        assertEquals(1, ad.executions);
        PublicApiLogger logger = new PublicApiLogger("show", "Show");
        // An empty message logs the label alone; a non-empty one is appended after a period and a
        // space.
        logger.logInfo("");
        logger.logInfo("ok");
        logger.logError("boom");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Log.TAG);
        String[] texts = {"Show", "Show. ok", "Show. Error during executing method - boom"};
        // Compares only the last three entries under the tag, since earlier tests may have logged
        // there too.
        for (int i = 0; i < 3; i++) assertEquals("SDK-Public [show]: " + texts[i], logs.get(logs.size() - 3 + i).msg);
    }

    @Test
    public void requestSupplierMakesNewHolderWithBindersInOrder() {
        AdRequest request = new AdRequest(AdType.Banner, null);
        AdRequestSupplier supplier = new AdRequestSupplier(request, new AdRequestParams("a", "b"), new Controller<Object, Object, Object>() { });
        RequestHolder result = (RequestHolder) supplier.invoke();
        assertSame(request, result.adRequest);
        assertNotSame(result, supplier.invoke());
        List<RequestBinder> expected = new ArrayList<>(RequestBinder.defaultBinders);
        expected.addAll(Arrays.asList(AdRequest, Sessions, Adapters, AdStat, Get));
        assertEquals(expected, Arrays.asList(result.getBinders()));
    }
}
