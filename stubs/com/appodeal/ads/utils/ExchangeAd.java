// Stand-in for the Appodeal SDK's exchange ad: its tracking pings are kept, not sent.
package com.appodeal.ads.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracking only appends to tracked; parceling writes nothing, so an unparceled ad is empty.
 */
public class ExchangeAd implements Parcelable {
    public final List<String> tracked = new ArrayList<>();

    public void trackError(int code) {
        tracked.add("error " + code);
    }

    public void trackImpression(int demandId) {
        tracked.add("impression " + demandId);
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) { }

    public static final Creator<ExchangeAd> CREATOR = new Creator<ExchangeAd>() {
        @Override public ExchangeAd createFromParcel(Parcel source) { return new ExchangeAd(); }
        @Override public ExchangeAd[] newArray(int size) { return new ExchangeAd[size]; }
    };
}
