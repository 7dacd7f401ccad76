// Stand-in for the Appodeal SDK's internal crash-report blocks: type 0 the tags (the app), else
// the contexts (the device).
package com.appodeal.ads.services.stack_analytics;

import android.content.Context;

import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Type 0 writes the package name as "app"; any other type writes a "device" object built by
 * StackAnalyticsJsonBuilder.
 */
final class ContextJsonBlock extends Lambda<Unit> implements Function1<JsonObjectBuilder, Unit> {
    private final EventData data;
    private final Context context;
    private final int type;

    ContextJsonBlock(EventData data, Context context, int type) {
        super(1);
        this.data = data;
        this.context = context;
        this.type = type;
    }

    @Override
    public Unit invoke(JsonObjectBuilder builder) {
        if (type == 0) {
            builder.hasValue("app", context.getPackageName());
        } else {
            builder.hasObject("device", JsonObjectBuilderKt.jsonObject(new StackAnalyticsJsonBuilder(1, data, context)));
        }
        return Unit.INSTANCE;
    }
}
