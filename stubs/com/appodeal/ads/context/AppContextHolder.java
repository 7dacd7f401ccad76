// Stand-in for the Appodeal SDK's internal AppContextHolder (joined with its ContextProviderImpl):
// holds the app context and the resumed activity, which is null while the app is in the background.
package com.appodeal.ads.context;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.modules.common.internal.context.ContextProvider;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppContextHolder implements ContextProvider {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public Context context;
    public final AppContextHolder contextProvider = this;
    public final ActivityProvider activityProvider = new ActivityProvider();
    final MutableStateFlow<Activity> topActivity = StateFlowKt.MutableStateFlow(null);

    @Override
    public Context getApplicationContext() {
        return context == null ? null : context.getApplicationContext();
    }

    @Override
    public Flow<Activity> getTopActivityFlow() {
        return topActivity;
    }

    public final class ActivityProvider {
        private Activity currentActivity;

        public Activity getCurrentActivity() {
            return currentActivity;
        }

        /** The resumed activity, or null when the app goes to the background. */
        public void setCurrentActivity(Activity activity) {
            currentActivity = activity;
            topActivity.setValue(activity);
        }
    }
}
