// Stand-in for AdMob's RewardedAd (Google Mobile Ads SDK). No ad is ever loaded offline, so no
// instance is handed out by the stand-in; show() of an instance gives no reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    public abstract String getAdUnitId();

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
