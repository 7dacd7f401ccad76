// Stand-in for AdMob's RewardItem (Google Mobile Ads SDK): the reward handed to the reward callback.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
