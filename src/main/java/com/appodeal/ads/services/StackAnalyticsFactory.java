/*
 * Initializer for ServicesRegistry.servicesSolution. It creates nothing itself and returns the
 * ServicesSolutionImpl held by ServicesRegistry.analytics, forcing that lazy value if it is not
 * yet built.
 */
package com.appodeal.ads.services;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StackAnalyticsFactory extends Lambda implements Function0 {

    public static final StackAnalyticsFactory INSTANCE = new StackAnalyticsFactory();

    public StackAnalyticsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (ServicesSolutionImpl)ServicesRegistry.analytics.getValue();
    }

}
