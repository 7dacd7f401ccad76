/*
 * Builder block that adds nothing. When building the real ExtraJsonBlock throws,
 * StackAnalyticsJsonBuilder passes this block to jsonObject to get the "extra" value.
 */
package com.appodeal.ads.services.stack_analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpJsonBlock extends Lambda implements Function1 {

    public static final NoOpJsonBlock INSTANCE = new NoOpJsonBlock();

    public NoOpJsonBlock() {
        super(1);
    }

    // Leaves the builder empty.
    @Override
    public final Object invoke(Object object) {
        return Unit.INSTANCE;
    }
}
