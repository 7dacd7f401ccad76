// Stand-in for the Appodeal SDK's internal report blocks: type 1 writes an ad's properties (none
// are known), type 2 one service's SDK version.
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;
import com.appodeal.ads.modules.common.internal.service.ServiceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class JsonBuilderLambda extends Lambda<Unit> implements Function1<JsonObjectBuilder, Unit> {
    private final Object source;
    private final int type;

    JsonBuilderLambda(Object source, int type) {
        super(1);
        this.source = source;
        this.type = type;
    }

    @Override
    public Unit invoke(JsonObjectBuilder builder) {
        if (type == 2) {
            builder.hasValue("sdk", ((ServiceInfo) source).getSdkVersion());
        }
        return Unit.INSTANCE;
    }
}
