/*
 * Holds a ServicesSolutionProvider that SolutionFactory builds on first access and that is reused
 * afterward.
 */
package com.appodeal.ads.services;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class ServicesSolutionHolder {

    @NotNull
    public static final Lazy solution =
        LazyKt.lazy(SolutionFactory.INSTANCE);

}
