// Stand-in for the Appodeal SDK's internal ContextProvider: the app context and the top activity.
package com.appodeal.ads.modules.common.internal.context;

import android.app.Activity;
import android.content.Context;

import kotlinx.coroutines.flow.Flow;

public interface ContextProvider {
    Context getApplicationContext();

    Flow<Activity> getTopActivityFlow();
}
