/*
 * Publishes one shared ServicesSolutionImpl through Kotlin Lazy fields. servicesSolution and
 * stackAnalytics each delegate to analytics, which builds the object on first access, so both
 * resolve to the same instance whichever is read first.
 */
package com.appodeal.ads.services;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class ServicesRegistry {

    /**
     * Reading this forces analytics through StackAnalyticsFactory.
     */
    @NotNull
    public static final Lazy servicesSolution =
            LazyKt.lazy(StackAnalyticsFactory.INSTANCE);

    @NotNull
    public static final Lazy stackAnalytics =
            LazyKt.lazy(StackAnalyticsProvider.INSTANCE);

    // Holds the single ServicesSolutionImpl shared by the two fields above.
    @NotNull
    public static final Lazy analytics =
            LazyKt.lazy(AnalyticsFactory.INSTANCE);

    /**
     * Returns the servicesSolution value typed as ServicesSolution, running the lazy chain on the
     * first call.
     */
    @NotNull
    public static final ServicesSolution getServicesSolution() {
        return (ServicesSolution)servicesSolution.getValue();
    }

}
