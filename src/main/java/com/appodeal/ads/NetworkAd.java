/*
 * Wraps one network's ad unit within a mediation request. It exposes server ad data through
 * AdHolder getters, gates loading on campaign frequency caps, and forwards lifecycle events to the
 * unified ad. loadWithFrequencyCheck parses the optional "freq" object into campaignFrequency and
 * checks install, click, interval, session and period limits. If a limit blocks the ad, it removes
 * the ad from the request and reports Canceled; otherwise it checks availability and hands off to
 * adNetwork.initialize. handleImpression appends impression times, in minutes since the epoch, to
 * the stored JSON and the static session map, and those are what the frequency check reads back.
 */
package com.appodeal.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.modules.common.internal.LogConstants;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.utils.ExchangeAd;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.campaign_frequency.CampaignFrequency;
import com.appodeal.ads.utils.campaign_frequency.CampaignFrequencyKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Declares the generic Ad network view contract.
 *
 * @param <AdRequestType>         request type, filled as a part of the loading process
 * @param <UnifiedAdType>         ad type
 * @param <UnifiedAdParamsType>   ad load parameters type
 * @param <UnifiedAdCallbackType> callback type for reporting the ad show state
 */
public abstract class NetworkAd<AdRequestType extends AdRequest, UnifiedAdType extends UnifiedAd, UnifiedAdParamsType extends UnifiedAdParams, UnifiedAdCallbackType extends UnifiedAdCallback> implements AdHolder {

    /**
     * Network used for the availability check and for initialize in loadWithFrequencyCheck.
     */
    public final AdNetwork adNetwork;
    /**
     * Optional; when set, it receives impression tracking and a 1005 code on load timeout, and
     * restoreFromBundle can replace it.
     */
    public ExchangeAd exchangeAd;
    /**
     * Backs every AdHolder getter below, so it must be non-null before any of them is called;
     * restoreFromBundle can overwrite its id and eCPM.
     */
    public AdData adData;
    /**
     * Assigned only by restoreFromBundle; if the saved string fails to parse, the previous value
     * stays.
     */
    public JSONObject additionalStats;

    public final AdRequestType adRequest;

    /**
     * Every forwarding method below null-checks this before calling it, so events before it is set
     * are dropped silently.
     */
    public UnifiedAdType unifiedAd;
    public UnifiedAdParamsType adParams;
    public UnifiedAdCallbackType callback;
    /**
     * Starts as the network's name and is replaced by "demand_source" when restoring from a
     * bundle.
     */
    public String networkName;

    /**
     * Fallback used by getLoadingTimeout when the server value is not positive.
     */
    public final int defaultLoadingTimeout;

    public long expireTime;
    /**
     * Set by loadWithFrequencyCheck when "freq" is present (null if parsing fails) and read by
     * handleImpression to record impressions.
     */
    public CampaignFrequency campaignFrequency;
    public long requestTime;
    public long loadTime;
    /**
     * Milliseconds since the epoch; 0 means no impression has been handled yet.
     */
    public long firstImpressionTime;
    public Object tag;

    /**
     * While non-empty, notifyMediationWin does nothing.
     */
    public final ArrayList pendingRequests = new ArrayList();
    public int priority = 1;
    /**
     * Makes notifyMediationWin report a win at most once per instance.
     */
    public boolean mediationWinSent = false;

    /**
     * Main constructor.
     *
     * @param adRequest             request type
     * @param adNetwork             ad network
     * @param adData                parsed server ad unit data
     * @param defaultLoadingTimeout default timeout for loading the ad unit in case when it was not provided by the server
     */
    public NetworkAd(AdRequest adRequest, AdNetwork adNetwork, @Deprecated LegacyAdData adData, int defaultLoadingTimeout) {
        // The cast is unchecked: AdRequestType erases to AdRequest, so a mismatched request type
        // is not detected here.
        this.adRequest = (AdRequestType) adRequest;
        this.adNetwork = adNetwork;
        this.adData = adData;
        this.networkName = adNetwork.getName();
        this.defaultLoadingTimeout = defaultLoadingTimeout;
    }

    @Override
    public final double getEcpm() {
        return adData.getEcpm();
    }

    @Override
    public final String getId() {
        return adData.getId();
    }

    @Override
    public final JSONObject getJsonData() {
        return adData.getJsonData();
    }

    @Override
    public final RequestResult getRequestResult() {
        return adData.getRequestResult();
    }

    @Override
    public final int getImpressionInterval() {
        return adData.getImpressionInterval();
    }

    @Override
    public final int getLoadingTimeout() {
        // A zero or negative server timeout means none was given, e.g. server 0 with default 10000
        // yields 10000.
        int interval = adData.getLoadingTimeout();
        return interval > 0 ? interval : defaultLoadingTimeout;
    }

    @Override
    public final String getStatus() {
        return adData.getStatus();
    }

    @Override
    public final String getAdUnitName() {
        return adData.getAdUnitName();
    }

    @Override
    public final String getMediatorName() {
        return adData.getMediatorName();
    }

    @Override
    public final boolean isPrecache() {
        return adData.isPrecache();
    }

    @Override
    public final boolean isAsync() {
        return adData.isAsync();
    }

    @Override
    public final Boolean isMuted() {
        return adData.isMuted();
    }

    @Override
    public final long getExpTime() {
        return adData.getExpTime();
    }

    /**
     * A null bundle is a no-op, and each value is applied only when its key is present, so missing
     * keys leave current state untouched.
     */
    public final void restoreFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.containsKey("exchange_ad")) {
            exchangeAd = savedInstanceState.getParcelable("exchange_ad");
        }
        String id = savedInstanceState.getString("id");
        // An empty or null saved id is ignored so the server id is kept.
        if (!TextUtils.isEmpty(id)) {
            adData.setId(id);
        }
        if (savedInstanceState.containsKey("demand_source")) {
            networkName = savedInstanceState.getString("demand_source");
        }
        if (savedInstanceState.containsKey("ecpm")) {
            adData.setEcpm(savedInstanceState.getDouble("ecpm"));
        }
        if (savedInstanceState.containsKey("additional_stats")) {
            // Parse failures are logged rather than thrown, leaving additionalStats unchanged.
            try {
                additionalStats = new JSONObject(savedInstanceState.getString("additional_stats"));
            } catch (Throwable t) {
                Log.log(t);
            }
        }
    }

    /**
     * Posts destroyAd to the main thread handler, so destruction happens asynchronously after this
     * method returns.
     */
    public final void scheduleDestroy() {
        Runnable destroyTask = new Runnable() {
            @Override
            public final void run() {
                NetworkAd.this.destroyAd();
            }
        };
        MainThreadHandler.handler.post(destroyTask);
    }

    public final void loadWithFrequencyCheck(
            AppContextHolder contextHolder,
            AdRequest request,
            int demandIndex,
            FrequencyCallbackHolder frequencyCallbackHolder
    ) {
        // Without a "freq" object, frequency capping is skipped and loading goes straight to the
        // availability checks.
        JSONObject freqModel = adData.getJsonData().optJSONObject("freq");
        if (freqModel != null) {
            String packageName = adData.getJsonData().optString("package");
            boolean canLoad = true;
            CampaignFrequency frequency;
            try {
                // getInt and getString throw when a required field is missing; the catch then
                // leaves frequency null, so no cap applies and loading proceeds.
                String campaignId = String.valueOf(freqModel.getInt("campaign_id"));
                String imageId = String.valueOf(freqModel.getInt("image_id"));
                int impressions = freqModel.getInt("impressions");
                int period = freqModel.getInt("period");
                int session = freqModel.optInt("session", -1);
                int interval = freqModel.optInt("interval", 0);
                freqModel.optBoolean("per_app", false);
                boolean stopAfterInstall = freqModel.optBoolean("stop_after_install", false);
                boolean stopAfterClick = freqModel.optBoolean("stop_after_click", false);
                // "image" selects the per-image cap (2); any other string selects the campaign cap
                // (1).
                int capType = freqModel.getString("cap_type").equals("image") ? 2 : 1;
                frequency = new CampaignFrequency(packageName, campaignId, imageId, capType, impressions, period,
                        session, interval, stopAfterInstall, stopAfterClick);
            } catch (Throwable t) {
                Log.log(t);
                frequency = null;
            }
            // Assigned even when null, clearing any frequency from an earlier load of this
            // instance.
            campaignFrequency = frequency;
            if (frequency != null) {
                Context context = contextHolder.getApplicationContext();
                try {
                    // Each break leaves this block with canLoad false and skips the remaining
                    // checks.
                    frequencyCheck:
                    {
                        String frequencyPackage = frequency.packageName;
                        if (frequencyPackage != null && frequency.stopAfterInstall) {
                            boolean installed;
                            try {
                                // getApplicationInfo throws NameNotFoundException when the package
                                // is not installed, which is how absence is detected.
                                context.getPackageManager().getApplicationInfo(frequencyPackage, 0);
                                installed = true;
                            } catch (PackageManager.NameNotFoundException e) {
                                installed = false;
                            }
                            if (installed) {
                                Log.log("CampaignFrequency", "Can Load Campaign",
                                        String.format("%s skipped: %s is already installed", frequency.campaignId,
                                                frequency.packageName));
                                canLoad = false;
                                break frequencyCheck;
                            }
                        }
                        if (frequency.stopAfterClick) {
                            CampaignFrequencyKey clickKey = frequency.key;
                            // Any entry under the key name in "freq_clicks" blocks the ad,
                            // whatever its value.
                            if (SharedPrefs.get(context, "freq_clicks").preferences.contains(clickKey.name)) {
                                Log.log("CampaignFrequency", "Can Load Campaign",
                                        String.format("%s skipped: already clicked", frequency.campaignId));
                                canLoad = false;
                                break frequencyCheck;
                            }
                        }
                        // Impression times are stored in minutes since the epoch
                        ArrayList<Integer> impressionTimes = new ArrayList<>();
                        // May be null when nothing is stored, in which case no past impressions
                        // count.
                        JSONObject storedImpressions = frequency.key.loadImpressions(context);
                        int capType = frequency.capType;
                        if (capType == 0) {
                            throw new NullPointerException();
                        }
                        int lastImpression;
                        int sessionImpressionCount;
                        // Campaign cap: every array in the stored JSON counts regardless of image,
                        // and session counts are summed across all of the campaign's images.
                        if (capType == 1) {
                            // Campaign cap: impressions of every stored key count
                            lastImpression = 0;
                            if (storedImpressions != null) {
                                Iterator<String> keys = storedImpressions.keys();
                                while (keys.hasNext()) {
                                    JSONArray times = storedImpressions.getJSONArray(keys.next());
                                    for (int index = 0; index < times.length(); index++) {
                                        int time = times.getInt(index);
                                        impressionTimes.add(Integer.valueOf(time));
                                        if (time > lastImpression) {
                                            lastImpression = time;
                                        }
                                    }
                                }
                            }
                            Map sessionImpressions = CampaignFrequency.sessionImpressions;
                            sessionImpressionCount = 0;
                            if (sessionImpressions.containsKey(frequency.campaignId)) {
                                Iterator counts = ((Map) sessionImpressions.get(frequency.campaignId)).values().iterator();
                                while (counts.hasNext()) {
                                    sessionImpressionCount += ((Integer) counts.next()).intValue();
                                }
                            }
                        } else if (capType == 2) {
                            // Image cap: only impressions of this image count
                            lastImpression = 0;
                            // Image cap: only the array and session count stored under capId
                            // count.
                            if (storedImpressions != null && storedImpressions.has(frequency.capId)) {
                                JSONArray times = storedImpressions.getJSONArray(frequency.capId);
                                for (int index = 0; index < times.length(); index++) {
                                    int time = times.getInt(index);
                                    impressionTimes.add(Integer.valueOf(time));
                                    if (time > lastImpression) {
                                        lastImpression = time;
                                    }
                                }
                            }
                            Map sessionImpressions = CampaignFrequency.sessionImpressions;
                            sessionImpressionCount = 0;
                            if (sessionImpressions.containsKey(frequency.campaignId)) {
                                Map counts = (Map) sessionImpressions.get(frequency.campaignId);
                                if (counts.containsKey(frequency.capId)) {
                                    sessionImpressionCount = (Integer) counts.get(frequency.capId);
                                }
                            }
                        } else {
                            lastImpression = 0;
                            sessionImpressionCount = 0;
                        }
                        // Period is in minutes; e.g. now 1,000,000 minutes with period 1440 gives
                        // 998,560, and only impressions at or after that count.
                        long periodStart = System.currentTimeMillis() / 1000L / 60L - frequency.period;
                        int impressionsInPeriod = 0;
                        for (Integer time : impressionTimes) {
                            if (time.intValue() >= periodStart) {
                                impressionsInPeriod++;
                            }
                        }
                        // E.g. an impressions limit of 3 with 2 impressions in the period gives 2
                        // < 3, so loading is allowed.
                        boolean withinLimits = impressionsInPeriod < frequency.impressions;
                        int sessionLimit = frequency.sessionLimit;
                        // A session limit of zero or less (optInt defaults to -1) disables the
                        // session cap.
                        if (sessionLimit > 0) {
                            withinLimits = withinLimits && sessionImpressionCount < sessionLimit;
                        }
                        long now = System.currentTimeMillis() / 1000L / 60L;
                        int interval = frequency.interval;
                        long intervalStart = now - interval;
                        // E.g. last impression at 999,990, now 1,000,000 and interval 15 gives
                        // intervalStart 999,985, so the ad is blocked; with no impressions
                        // lastImpression is 0 and passes.
                        if (interval > 0) {
                            withinLimits = withinLimits && lastImpression < intervalStart;
                        }
                        if (!withinLimits) {
                            // Only the first matching reason is logged, checked in the order
                            // interval, session, then period.
                            if (interval > 0 && lastImpression >= intervalStart) {
                                Log.log("CampaignFrequency", "Can Load Campaign",
                                        String.format("%s skipped: impression limit per interval was reached",
                                                frequency.campaignId));
                            } else if (frequency.sessionLimit > 0 && sessionImpressionCount >= frequency.sessionLimit) {
                                Log.log("CampaignFrequency", "Can Load Campaign",
                                        String.format("%s skipped: impression limit per session was reached",
                                                frequency.campaignId));
                            } else if (impressionsInPeriod >= frequency.impressions) {
                                Log.log("CampaignFrequency", "Can Load Campaign",
                                        String.format("%s skipped: impression limit was reached", frequency.campaignId));
                            }
                        }
                        canLoad = withinLimits;
                    }
                } catch (Exception e) {
                    Log.log(e);
                }
                if (!canLoad) {
                    // Drop this ad from the request: a loaded ad with the same id, otherwise this pending one
                    Iterator loaded = request.loadedAds.iterator();
                    while (true) {
                        if (!loaded.hasNext()) {
                            request.pendingAds.remove(this);
                            break;
                        }
                        NetworkAd loadedAd = (NetworkAd) loaded.next();
                        if (loadedAd.adData.getId().equals(adData.getId())) {
                            request.loadedAds.remove(loadedAd);
                            break;
                        }
                    }
                    // Reports Canceled through the holder's owner and returns before initialize,
                    // so nothing is loaded.
                    frequencyCallbackHolder.owner.loadCallback.notifyLoadError(LoadingError.Canceled);
                    return;
                }
            }
        }
        // The subclass hook runs first; the network availability check runs only if the hook
        // reports no error.
        LoadingError error = checkLoadingError();
        if (error == null) {
            error = adNetwork.verifyLoadAvailability(request.getAdNetwork());
        }

        if (error != null) {
            frequencyCallbackHolder.owner.loadCallback.notifyLoadError(error);
            return;
        }

        // The callback carries this ad, the holder, the request, the demand index and the context
        // so the network can report the load outcome.
        LoadCallback loadCallback = new LoadCallback(this, frequencyCallbackHolder, request, demandIndex, contextHolder);
        LoadRequest loadRequest = new LoadRequest(request, new NetworkName(adNetwork.getName()));
        adNetwork.initialize(contextHolder, this, loadRequest, loadCallback);
    }

    /**
     * Creates new instance of {@link UnifiedAdType}.
     *
     * @param adNetwork network of {@link UnifiedAdType}
     * @return Actual {@link UnifiedAdType} instance.
     */
    public abstract UnifiedAdType createUnifiedAd(AdNetwork adNetwork);

    /**
     * Provides loading error if network is not available for other reasons.
     */
    public LoadingError checkLoadingError() {
        // The default reports no error; subclasses can override it to block loading before the
        // network is initialized.
        return null;
    }

    /**
     * Creates new instance of {@link UnifiedAdParamsType}.
     *
     * @return Actual {@link UnifiedAdParamsType} instance.
     */
    public abstract UnifiedAdParamsType createParams(int demandId);

    /**
     * Creates new instance of {@link UnifiedAdCallbackType}.
     *
     * @return Actual {@link UnifiedAdCallbackType} instance.
     */
    public abstract UnifiedAdCallbackType createCallback();

    /**
     * Calls specific ad load method for {@link UnifiedAdType}.
     */
    public void loadAd(ContextProvider contextProvider, UnifiedAdParamsType adTypeParams, Object additionalParams, UnifiedAdCallbackType callback, UnifiedAdType unifiedAd) {
        // Forwards directly to the unified ad; subclasses can override it to adjust the call.
        unifiedAd.load(contextProvider, adTypeParams, additionalParams, callback);
    }

    /**
     * Does nothing until a unified ad exists.
     */
    public void destroyAd() {
        if (unifiedAd != null) {
            unifiedAd.onDestroy();
        }
    }

    public final void notifyMediationWin() {
        // Skipped when no unified ad exists, requests are still pending, or a win was already
        // reported.
        if (unifiedAd == null || hasPendingRequests() || mediationWinSent) {
            return;
        }

        // Set before logging and notifying so that repeated calls return early.
        mediationWinSent = true;
        String id = adData.getId();
        // Long ids are shortened for the log, e.g. "abcdefgh" becomes "abcde..."; ids whose
        // trimmed length is 5 or less, and null or empty ones, are logged whole.
        String adId = (!TextUtils.isEmpty(id) && TextUtils.getTrimmedLength(id) > 5)
                ? id.substring(0, 5) + "..."
                : id;

        Log.log(
                adRequest.getAdNetwork().getDisplayName(),
                LogConstants.EVENT_NOTIFY_MEDIATION_RESULT,
                String.format(
                        Locale.ENGLISH,
                        "(winner): %s - eCPM: %.2f, id: %s",
                        StatusFormatter.formatStatus(adData.getStatus()),
                        adData.getEcpm(),
                        adId
                )
        );
        unifiedAd.onMediationWin();
    }

    public final void onLoadError(LoadingError loadingError) {
        // Only a timeout is reported to the exchange ad, as code 1005; every error still reaches
        // the unified ad.
        if (exchangeAd != null && loadingError == LoadingError.TimeoutError) {
            exchangeAd.trackError(1005);
        }
        if (unifiedAd != null) {
            unifiedAd.onError(loadingError);
        }
    }

    public final boolean hasPendingRequests() {
        return !pendingRequests.isEmpty();
    }

    /**
     * Tracks the exchange impression first, then records frequency data, then notifies the unified
     * ad; a failure while recording frequency does not stop the later steps.
     */
    public final void handleImpression(int demandId) {
        if (exchangeAd != null) {
            exchangeAd.trackImpression(demandId);
        }

        CampaignFrequency frequency = campaignFrequency;
        if (frequency != null) {
            Context context = AppContextHolder.INSTANCE.context.getApplicationContext();
            try {
                JSONObject storedImpressions = frequency.key.loadImpressions(context);
                // With nothing stored yet, recording starts from an empty JSON object.
                if (storedImpressions == null) {
                    storedImpressions = new JSONObject();
                }
                try {
                    JSONArray times;
                    if (storedImpressions.has(frequency.capId)) {
                        times = storedImpressions.getJSONArray(frequency.capId);
                    } else {
                        times = new JSONArray();
                    }
                    // Impression time in minutes since the epoch
                    times.put(System.currentTimeMillis() / 1000L / 60L);
                    // Needed when the array was newly created; for an existing array it simply
                    // stores the same array again.
                    storedImpressions.put(frequency.capId, times);
                } catch (Exception e) {
                    Log.log(e);
                }
                try {
                    // apply writes the updated JSON asynchronously under the key name in the
                    // "freq" preferences.
                    SharedPrefs.get(context, "freq").preferences.edit()
                            .putString(frequency.key.name, storedImpressions.toString()).apply();
                } catch (Exception e) {
                    Log.log(e);
                }
                // The map is static, nested campaignId to capId to count, so session counts
                // persist across instances for the life of the process.
                HashMap sessionImpressions = CampaignFrequency.sessionImpressions;
                HashMap campaignImpressions;
                if (sessionImpressions.containsKey(frequency.campaignId)) {
                    campaignImpressions = (HashMap) sessionImpressions.get(frequency.campaignId);
                } else {
                    campaignImpressions = new HashMap<>();
                    sessionImpressions.put(frequency.campaignId, campaignImpressions);
                }
                int count;
                if (campaignImpressions.containsKey(frequency.capId)) {
                    count = (Integer) campaignImpressions.get(frequency.capId);
                } else {
                    count = 0;
                }
                // E.g. a second impression of the same image this session raises its count from 1
                // to 2.
                count++;
                campaignImpressions.put(frequency.capId, count);
            } catch (Exception e) {
                Log.log(e);
            }
        }
        if (unifiedAd != null) {
            unifiedAd.onImpression();
        }
        // Recorded only once, on the first impression.
        if (firstImpressionTime == 0) {
            firstImpressionTime = System.currentTimeMillis();
        }
    }

    /**
     * Marker interface with no members.
     */
    public interface RequestBound<AdRequestType extends AdRequest> {
    }

    @Override
    public final String toString() {
        // Combines the simple class name, the hash code in hex and the ad id, e.g.
        // "SomeAd[@1a2b3c]: id".
        return getClass().getSimpleName() + "[@" + Integer.toHexString(hashCode()) + "]: " + adData.getId();
    }

}
