/*
 * Tests NetworkAd through the stub subclass Ad, whose unified ad Rec logs callbacks in order,
 * covering bundle restore, posted destroy, mediation win, load errors, impressions and the
 * campaign frequency caps checked before a load. Ads share one MRec request and join its pending
 * list; each load's LoadingError reaches the owner's loadCallback and collects in errors. Caps
 * read history from the freq and freq_clicks shared preferences and from
 * CampaignFrequency.sessionImpressions, which setUp clears.
 */
package com.appodeal.ads;

import static org.junit.Assert.*;
import static com.appodeal.ads.networking.LoadingError.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.*;

import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.*;
import com.appodeal.ads.utils.ExchangeAd;
import com.appodeal.ads.utils.campaign_frequency.*;

import java.util.*;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NetworkAdTest {
    static class Rec extends UnifiedAd {
        final List<Object> calls = new ArrayList<>();
        public void load(ContextProvider p, UnifiedAdParams a, Object b, UnifiedAdCallback c) { }
        public void onDestroy() { calls.add("destroy"); }
        public void onMediationWin() { calls.add("win"); }
        public void onError(LoadingError e) { calls.add(e); }
        public void onImpression() { calls.add("impression"); }
    }

    static class Ad extends NetworkAd {
        LoadingError error;
        final Rec rec = new Rec();
        Ad(AdRequest r, JSONObject json) { super(r, new AdNetwork("net"), new LegacyAdData(json), 30000); unifiedAd = rec; }
        public UnifiedAd createUnifiedAd(AdNetwork n) { return null; }
        public UnifiedAdParams createParams(int d) { return null; }
        public UnifiedAdCallback createCallback() { return null; }
        /**
         * Lets a test make the load fail before the unified ad is involved.
         */
        public LoadingError checkLoadingError() { return error; }
    }

    final AdRequest request = new AdRequest(AdType.Mrec, null);
    final List<LoadingError> errors = new ArrayList<>();
    FrequencyCallbackHolder holder;
    Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.context = ctx;
        CampaignFrequency.sessionImpressions.clear();
        AdTypeController owner = new AdTypeController(null, AdType.Mrec);
        owner.loadCallback = errors::add;
        holder = new FrequencyCallbackHolder(owner);
    }

    Ad ad(String image, String freq) throws Exception {
        // Campaign 7 allows 5 impressions per period of 60, capped per campaign; extra fields
        // follow the defaults, so a repeated key such as impressions:2 takes the later value.
        JSONObject f = new JSONObject("{campaign_id:7,image_id:" + image + ",impressions:5,period:60,cap_type:campaign" + (freq.isEmpty() ? "" : "," + freq) + "}");
        // The package is not installed in the test app, so stop_after_install only fires when a
        // test swaps in the app's own package.
        Ad ad = new Ad(request, new JSONObject().put("id", "a" + image).put("package", "com.example.absent").put("freq", f));
        request.pendingAds.add(ad);
        return ad;
    }

    /** Canceled when capped; NoFill when it reached the network (which loads nothing). */
    LoadingError load(Ad ad) {
        errors.clear();
        ad.loadWithFrequencyCheck(AppContextHolder.INSTANCE, request, 0, holder);
        return errors.get(0);
    }

    void impression(String image) throws Exception {
        Ad a = ad(image, "");
        load(a);
        a.handleImpression(1);
    }

    void storeMinutesAgo(long... ago) throws Exception {
        JSONArray times = new JSONArray();
        // Stamps are whole minutes since the epoch: storeMinutesAgo(120, 61) stores two
        // impressions of image 1, 120 and 61 minutes back, replacing any stored history for
        // campaign 7.
        for (long a : ago) times.put(System.currentTimeMillis() / 60000L - a);
        ctx.getSharedPreferences("freq", 0).edit().putString(new CampaignFrequencyKey("7").name, "{\"1\":" + times + "}").commit();
    }

    @Test
    public void adDataRestoreAndScheduledDestroy() throws Exception {
        Ad a = new Ad(request, new JSONObject("{id:x1,loading_timeout:0}"));
        // A zero loading_timeout falls back to the 30000 given to the constructor.
        assertEquals(30000, a.getLoadingTimeout());
        Bundle b = new Bundle();
        b.putString("id", "");
        b.putString("demand_source", null);
        b.putDouble("ecpm", 2.5);
        b.putString("additional_stats", "{\"k\":1}");
        // An empty id is ignored and x1 kept, a null demand_source clears networkName, and ecpm is
        // read as given.
        a.restoreFromBundle(b);
        assertEquals("x1", a.getId());
        assertNull(a.networkName);
        assertEquals(2.5, a.getEcpm(), 0);
        b.putString("id", "x2");
        b.putString("additional_stats", "bad");
        // Invalid additional_stats JSON leaves the stats from the previous restore, k = 1.
        a.restoreFromBundle(b);
        assertEquals("x2", a.getId());
        assertEquals(1, a.additionalStats.getInt("k"));
        // Destroy is posted to the main looper, so Rec sees it only after the looper idles.
        a.scheduleDestroy();
        assertTrue(a.rec.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("destroy"), a.rec.calls);
    }

    @Test
    public void mediationWinErrorsAndImpressions() throws Exception {
        Ad a = ad("1", "");
        a.pendingRequests.add(1);
        // Three calls, with and without a pending request, give one win callback.
        a.notifyMediationWin();
        a.pendingRequests.clear();
        a.notifyMediationWin();
        a.notifyMediationWin();
        a.exchangeAd = new ExchangeAd();
        a.onLoadError(NoFill);
        a.onLoadError(TimeoutError);
        // A check error goes to the load callback without reaching Rec, whose list gains only the
        // NoFill of the next load.
        a.error = TimeoutError;
        assertEquals(TimeoutError, load(a));
        a.error = null;
        assertEquals(NoFill, load(a));
        a.handleImpression(3);
        long first = a.firstImpressionTime;
        a.handleImpression(3);
        assertEquals(Arrays.asList("win", NoFill, TimeoutError, NoFill, "impression", "impression"), a.rec.calls);
        assertEquals(Arrays.asList("error 1005", "impression 3", "impression 3"), a.exchangeAd.tracked);
        assertTrue(first > 0 && first == a.firstImpressionTime);
    }

    @Test
    public void installAndClickStopTheCampaign() throws Exception {
        Ad loaded = ad("1", "");
        request.loadedAds.add(loaded);
        Ad a = ad("1", "stop_after_install:true");
        a.getJsonData().put("package", ctx.getPackageName());
        // The app's own package counts as installed: the load is canceled and the campaign's
        // already loaded ad is dropped, while a stays pending.
        assertEquals(Canceled, load(a));
        assertFalse(request.loadedAds.contains(loaded));
        assertTrue(request.pendingAds.contains(a));
        // A stored click for the campaign key does not block an ad without stop_after_click.
        ctx.getSharedPreferences("freq_clicks", 0).edit().putString(a.campaignFrequency.key.name, "1").commit();
        assertEquals(NoFill, load(ad("1", "")));
        Ad b = ad("1", "stop_after_click:true");
        assertEquals(Canceled, load(b));
        assertFalse(request.pendingAds.contains(b));
    }

    @Test
    public void impressionsInPeriodCapByCampaignOrImage() throws Exception {
        impression("1");
        impression("2");
        // Campaign 7 already has two impressions, of images 1 and 2, so a campaign cap of 2 blocks
        // image 3 while an image cap does not.
        assertEquals(Canceled, load(ad("3", "impressions:2")));
        assertEquals(NoFill, load(ad("3", "impressions:2,cap_type:image")));
        assertEquals(Canceled, load(ad("1", "impressions:1,cap_type:image")));
        // Both stamps fall outside the 60-minute period, so a campaign cap of 1 lets the load
        // through.
        storeMinutesAgo(120, 61);
        assertEquals(NoFill, load(ad("1", "impressions:1")));
    }

    @Test
    public void sessionAndIntervalCaps() throws Exception {
        impression("1");
        // Clearing stored history leaves only the in-session count of one impression for image 1.
        ctx.getSharedPreferences("freq", 0).edit().clear().commit();
        assertEquals(Canceled, load(ad("2", "session:1")));
        assertEquals(NoFill, load(ad("2", "session:1,cap_type:image")));
        assertEquals(Canceled, load(ad("1", "session:1,cap_type:image")));
        assertEquals(NoFill, load(ad("1", "session:2")));
        impression("1");
        // The last impression just happened, inside a 10-minute interval; after
        // storeMinutesAgo(11) it is 11 minutes old.
        assertEquals(Canceled, load(ad("1", "interval:10")));
        storeMinutesAgo(11);
        assertEquals(NoFill, load(ad("1", "interval:10")));
    }
}
