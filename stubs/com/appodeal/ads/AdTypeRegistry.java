// Stand-in for the Appodeal SDK's registry of the ad type controllers.
package com.appodeal.ads;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdTypeRegistry {
    public static final Lazy<List<AdTypeController>> controllers = LazyKt.lazy(() -> Arrays.asList(
            BannerAds.getBannerAdType(), MrecAds.getMrecAdType(), InterstitialAds.getInterstitialAdType(),
            VideoAds.getVideoAdType(), RewardedAds.getRewardedAdType()));
}
