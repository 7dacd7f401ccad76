// Stand-in for the Appodeal SDK's internal crash-report block of custom data: the event's extra
// entries and the user settings.
package com.appodeal.ads.services.stack_analytics;

import android.content.Context;

import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExtraJsonBlock extends Lambda<Unit> implements Function1<JsonObjectBuilder, Unit> {
    private final EventData data;

    ExtraJsonBlock(EventData data, Context context, int type) {
        super(1);
        this.data = data;
    }

    @Override
    public Unit invoke(JsonObjectBuilder builder) {
        new StackAnalyticsJsonBuilder(2, data.extra, data.userData).invoke(builder);
        return Unit.INSTANCE;
    }
}
