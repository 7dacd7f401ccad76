// Stand-in for the Appodeal SDK's public native ad interface.
package com.appodeal.ads;

public interface NativeAd {
}
