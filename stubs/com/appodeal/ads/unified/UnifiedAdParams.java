// Stand-in for the Appodeal SDK's network adapter load params.
package com.appodeal.ads.unified;

public interface UnifiedAdParams {
}
