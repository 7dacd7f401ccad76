// Stand-in for AdMob's RewardItem (Google Mobile Ads SDK): the amount and type of a reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
