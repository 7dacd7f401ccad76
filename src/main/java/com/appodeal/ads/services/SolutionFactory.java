/*
 * No-argument function that creates a new ServicesSolutionProvider on each invoke;
 * ServicesSolutionHolder wraps INSTANCE in a Lazy, so only one is built.
 */
package com.appodeal.ads.services;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SolutionFactory extends Lambda implements Function0 {

    public static final SolutionFactory INSTANCE = new SolutionFactory();

    public SolutionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ServicesSolutionProvider();
    }

}
