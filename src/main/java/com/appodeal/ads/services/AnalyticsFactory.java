/*
 * Supplies a no-argument Kotlin function whose invoke creates a new ServicesSolutionImpl each
 * time; ServicesRegistry wraps INSTANCE in a Lazy, so only one gets built.
 */
package com.appodeal.ads.services;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsFactory extends Lambda implements Function0 {

    public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

    public AnalyticsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ServicesSolutionImpl();
    }

}
