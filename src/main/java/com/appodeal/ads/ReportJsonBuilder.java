/*
 * Fills a JSON object builder from one ReportSource, with the int type choosing which field group
 * is written. Type 0 writes connection fields, 1 writes session fields, 2 writes ad fields plus a
 * nested ad_properties object, and any other value treats the source as a list of services. Nested
 * objects are built by handing a JsonBuilderLambda with selector 1 or 2 to
 * JsonObjectBuilderKt.jsonObject. The type must match the source's runtime class, because each
 * branch casts without checking.
 */
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilderKt;
import com.appodeal.ads.modules.common.internal.service.ServiceInfo;
import com.appodeal.ads.networking.binders.ReportSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Written as a one-argument Kotlin lambda, so Kotlin code can pass it wherever a receiver-style
 * JsonObjectBuilder function is expected.
 */
public final class ReportJsonBuilder extends Lambda<Unit> implements Function1<JsonObjectBuilder, Unit> {

    public final int type;
    public final ReportSource source;

    public ReportJsonBuilder(ReportSource source, int type) {
        // The argument 1 is the lambda's arity and matches the single JsonObjectBuilder parameter
        // of invoke.
        super(1);
        this.type = type;
        this.source = source;
    }

    @Override
    public final Unit invoke(JsonObjectBuilder jsonObject) {
        // The mapping is fixed at construction; for example, new ReportJsonBuilder(sessionInfo, 1)
        // always writes the ten session keys.
        switch (type) {
            case 0: {
                // Throws if the builder is null, before any cast or write takes place.
                Intrinsics.checkNotNullParameter(jsonObject, "$this$jsonObject");
                // A source that is not a ConnectionInfo makes this cast throw ClassCastException,
                // and the same holds for the casts in the other branches.
                ReportSource.ConnectionInfo connectionInfo = ((ReportSource.ConnectionInfo) source);
                jsonObject.hasValue("connection", connectionInfo.connection);
                jsonObject.hasValue("connection_subtype", connectionInfo.connectionSubtype);
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(jsonObject, "$this$jsonObject");
                ReportSource.SessionInfo sessionInfo = ((ReportSource.SessionInfo) source);
                jsonObject.hasValue("session_id", sessionInfo.id);
                jsonObject.hasValue("session_uuid", sessionInfo.uuid);
                jsonObject.hasValue("session_uptime", sessionInfo.uptime);
                jsonObject.hasValue("session_uptime_m", sessionInfo.uptimeM);
                jsonObject.hasValue("session_start_ts", sessionInfo.startTs);
                jsonObject.hasValue("session_start_ts_m", sessionInfo.startTsM);
                jsonObject.hasValue("app_uptime", sessionInfo.appUptime);
                jsonObject.hasValue("app_uptime_m", sessionInfo.appUptimeM);
                jsonObject.hasValue("app_session_average_length", sessionInfo.averageLength);
                jsonObject.hasValue("app_session_average_length_m", sessionInfo.averageLengthM);
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(jsonObject, "$this$jsonObject");
                ReportSource.AdInfo adInfo = ((ReportSource.AdInfo) source);
                jsonObject.hasValue("type", adInfo.type);
                jsonObject.hasValue("main_id", adInfo.mainId);
                jsonObject.hasValue("segment_id", adInfo.segmentId);
                jsonObject.hasValue("rewarded_video", adInfo.rewardedVideo);
                jsonObject.hasValue("large_banners", adInfo.largeBanners);
                jsonObject.hasValue("show_timestamp", adInfo.showTimestamp);
                jsonObject.hasValue("click_timestamp", adInfo.clickTimestamp);
                jsonObject.hasValue("finish_timestamp", adInfo.finishTimestamp);
                jsonObject.hasValue("impid", adInfo.impid);
                ReportSource.AdInfo.AdProperties adProperties = adInfo.adProperties;
                // A null adProperties passes null straight to hasObject instead of building an
                // empty nested object.
                jsonObject.hasObject("ad_properties",
                        adProperties == null ? null : JsonObjectBuilderKt.jsonObject(new JsonBuilderLambda(adProperties, 1)));
                return Unit.INSTANCE;
            }
            // Any type other than 0, 1 or 2 lands here, so a value such as 3 or -1 requires the
            // source to be a ServicesInfo.
            default: {
                Intrinsics.checkNotNullParameter(jsonObject, "$this$jsonObject");
                ReportSource.ServicesInfo servicesInfo = ((ReportSource.ServicesInfo) source);
                // Each service becomes its own nested object, keyed by the name returned from
                // getName.
                for (ServiceInfo info : servicesInfo.services) {
                    jsonObject.hasObject(info.getName(), JsonObjectBuilderKt.jsonObject(new JsonBuilderLambda(info, 2)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
