// Stand-in for the Appodeal SDK's network adapter ad.
package com.appodeal.ads.unified;

import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;

/**
 * All lifecycle hooks but load do nothing here.
 */
public abstract class UnifiedAd<P extends UnifiedAdParams, C extends UnifiedAdCallback> {
    public abstract void load(ContextProvider contextProvider, P params, Object additionalParams, C callback);

    public void onDestroy() { }

    public void onMediationWin() { }

    public void onError(LoadingError error) { }

    public void onImpression() { }
}
