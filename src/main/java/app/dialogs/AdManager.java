package app.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import admanager.PermissionHolder;

import app.ads.RewardedAdController;
import app.net.RemoteConfigHandler;
import app.rewards.RewardListener;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import consent.ConsentHost;

import free.stumble.guys.gems.crates.spins.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mediation.IronSourceAdapter;

/**
 * The rewarded ads of every network. A network whose key or unit ids are not configured stays off;
 * the networks are tried in networkPriority order. It also holds the consent: at start it asks
 * whether to show the consent form.
 */
public final class AdManager {

    public static final List<String> networkPriority = Arrays.asList("admob", "ironsource", "appodeal", "startapp");

    public final Activity activity;
    public final AdConfig adConfig = new AdConfig();
    public RewardedAd rewardedAd;
    public OnUserEarnedRewardListener rewardListener;
    public StartAppAd startAppRewardedAd;
    public StartAppAd startAppFallbackAd;
    public AdDisplayListener startAppRewardedListener;
    public AdDisplayListener startAppFallbackListener;
    public final RewardedAdController admob = new RewardedAdController();
    public final RewardedAdController startApp = new RewardedAdController();
    public final RewardedAdController appodeal = new RewardedAdController();
    public final IronSourceAdapter ironSource = new IronSourceAdapter();
    public boolean loading = false;
    public StateListener stateListener;
    public final PermissionHolder permissionHolder;

    public AdManager(Activity activity) {
        this.activity = activity;
        rewardListener = new RemoteConfigHandler(admob, 0);
        permissionHolder = new PermissionHolder(new ConsentHost(activity));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.consent_dialog_title)
                .setMessage(R.string.consent_dialog_text)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new ActionClickListener(permissionHolder, 2))
                .show();
    }

    /** The first network in priority order whose rewarded ad is ready, or null. */
    public String getNetworkName() {
        admob.rewardedLoaded = rewardedAd != null;
        ironSource.initialized = adConfig.ironSourceAppKey != null;
        ironSource.rewardedAvailable = ironSource.initialized && IronSource.isRewardedVideoAvailable();
        appodeal.rewardedLoaded = adConfig.appodealAppKey != null && Appodeal.isLoaded(128);
        startApp.rewardedLoaded = (startAppRewardedAd != null && startAppRewardedAd.isReady())
                || (startAppFallbackAd != null && startAppFallbackAd.isReady());
        if (admob.rewardedLoaded && !isAdMobBlocked()) {
            return "admob";
        } else if (ironSource.initialized && ironSource.rewardedAvailable) {
            return "ironsource";
        } else if (appodeal.rewardedLoaded) {
            return "appodeal";
        } else if (startApp.rewardedLoaded) {
            return "startapp";
        }
        return null;
    }

    public boolean isLoading() {
        return loading;
    }

    /** AdMob is off when no rewarded unit id is configured. */
    public boolean isAdMobBlocked() {
        return adConfig.primaryRewardedUnitIds.isEmpty() && adConfig.fallbackRewardedUnitIds.isEmpty();
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
        listener.onRewardedStateChanged(getNetworkName() != null);
    }

    /** Every network's reward goes to the given listener. */
    public void setRewardListener(RewardListener listener) {
        admob.callbackHolder.listener = listener;
        startApp.callbackHolder.listener = listener;
        appodeal.callbackHolder.listener = listener;
    }

    public interface StateListener {
        void onRewardedStateChanged(boolean rewardedAvailable);
    }

    /** Which networks are set up; a null key or an empty list leaves that network off. */
    public static final class AdConfig {
        public List<String> primaryRewardedUnitIds = new ArrayList<>();
        public List<String> fallbackRewardedUnitIds = new ArrayList<>();
        public String ironSourceAppKey;
        public String appodealAppKey;
        public String startAppId;
    }
}
