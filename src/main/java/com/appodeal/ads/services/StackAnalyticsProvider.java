/*
 * Initializer for ServicesRegistry.stackAnalytics. Like StackAnalyticsFactory, it returns the
 * ServicesSolutionImpl from ServicesRegistry.analytics, so both registry fields end up holding one
 * object.
 */
package com.appodeal.ads.services;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StackAnalyticsProvider extends Lambda implements Function0 {

    public static final StackAnalyticsProvider INSTANCE = new StackAnalyticsProvider();

    public StackAnalyticsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (ServicesSolutionImpl)ServicesRegistry.analytics.getValue();
    }

}
