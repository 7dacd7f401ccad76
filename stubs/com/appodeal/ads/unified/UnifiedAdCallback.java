// Stand-in for the Appodeal SDK's network adapter callback.
package com.appodeal.ads.unified;

public interface UnifiedAdCallback {
}
