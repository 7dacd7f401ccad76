/*
 * Fills a JsonObjectBuilder in one of three ways picked by index, so one class serves as several
 * builder blocks. Index 0 writes a fatal-level event with timestamp, tags, contexts and extra,
 * handing the nested objects to ContextJsonBlock and ExtraJsonBlock. Index 1 writes a device
 * snapshot from EventData.deviceData plus an id from userPersonalData. Any other index copies a
 * map's entries and then adds gender and age from UserData. The types of data and context change
 * with index, so a caller must pair them to match, or the casts throw ClassCastException.
 */
package com.appodeal.ads.services.stack_analytics;

import android.content.Context;
import android.util.Log;

import com.appodeal.ads.UserData;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilderKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StackAnalyticsJsonBuilder extends Lambda implements Function1 {

    // Selects the block: 0 = event payload, 1 = device context, else custom data with user settings.
    public final int index;

    /**
     * An EventData for indexes 0 and 1; otherwise a Map with String keys.
     */
    public final Object data;

    /**
     * An Android Context for indexes 0 and 1; otherwise a UserData.
     */
    public final Object context;


    public StackAnalyticsJsonBuilder(int index, Object data, Object context) {
        super(1);
        this.index = index;
        this.data = data;
        this.context = context;
    }


    @Override
    public final Object invoke(Object object) {
        switch (index) {
            case 0: {
                JsonObjectBuilder receiver = (JsonObjectBuilder)object;
                // The timestamp comes from the wall clock at the moment this block runs.
                receiver.hasValue("timestamp", EventData.formatTimestamp((EventData)data, System.currentTimeMillis()));
                // Every event built here gets level "fatal".
                receiver.hasValue("level", "fatal");
                // tags uses ContextJsonBlock mode 0 with no try/catch, so an exception here leaves
                // invoke, unlike contexts and extra below.
                receiver.hasObject("tags", JsonObjectBuilderKt.jsonObject(new ContextJsonBlock((EventData)data, (Context)context, 0)));
                EventData eventData = (EventData)data;
                Context context = (Context)(this.context);

                JSONObject contexts;
                // If building contexts throws, the error is logged at debug level and
                // DefaultJsonBlock's object is used, so the event still gets a "contexts" key.
                try {
                    contexts = JsonObjectBuilderKt.jsonObject(new ContextJsonBlock(eventData, context, 1));
                } catch (Throwable throwable) {
                    Log.d("StackAnalytics", "Exception", throwable);
                    contexts = JsonObjectBuilderKt.jsonObject(DefaultJsonBlock.INSTANCE);
                }
                receiver.hasObject("contexts", contexts);

                JSONObject extra;
                // Same fallback for extra, with NoOpJsonBlock as the replacement block.
                try {
                    extra = JsonObjectBuilderKt.jsonObject(new ExtraJsonBlock(eventData, context, 1));
                } catch (Throwable throwable) {
                    Log.d("StackAnalytics", "Exception", throwable);
                    extra = JsonObjectBuilderKt.jsonObject(NoOpJsonBlock.INSTANCE);
                }
                receiver.hasObject("extra", extra);
                return Unit.INSTANCE;
                }
            case 1: {
                JsonObjectBuilder receiver = (JsonObjectBuilder)object;
                // The supported ABIs array is turned into a list and wrapped in a JSONArray.
                receiver.hasArray("archs", new JSONArray(kotlin.collections.ArraysKt.toList(((EventData)data).deviceData.getSupportedAbis())));
                // The battery level is cast to double before it is stored.
                receiver.hasValue("battery_level", (double)((EventData)data).deviceData.getBatteryLevel((Context)context));
                EventData eventData  = (EventData)data;

                // Boot time uses the same formatter as the event timestamp, so both fields share
                // one format.
                receiver.hasValue("boot_time", EventData.formatTimestamp(eventData, ((EventData)data).deviceData.getBootTime()));
                // brand and manufacturer both come from getBrandName, and family and model both
                // come from getModelName.
                receiver.hasValue("brand", ((EventData)data).deviceData.getBrandName());
                receiver.hasValue("connection_type", ((EventData)data).deviceData.getConnectionType((Context)context));
                receiver.hasValue("family", ((EventData)data).deviceData.getModelName());
                receiver.hasValue("free_memory", ((EventData)data).deviceData.getTotalFreeRam((Context)context));
                receiver.hasValue("free_storage", ((EventData)data).deviceData.getStorageFree());
                // id is taken from userPersonalData.getIfa, not from deviceData.
                receiver.hasValue("id", ((EventData)data).userPersonalData.getIfa());
                receiver.hasValue("language", ((EventData)data).deviceData.getDeviceLanguage());
                receiver.hasValue("low_memory", ((EventData)data).deviceData.getLowRamMemoryStatus((Context)context));
                receiver.hasValue("manufacturer", ((EventData)data).deviceData.getBrandName());
                receiver.hasValue("memory_size", ((EventData)data).deviceData.getAppRamSize((Context)context));
                receiver.hasValue("model", ((EventData)data).deviceData.getModelName());
                receiver.hasValue("model_id", ((EventData)data).deviceData.getModelId());
                receiver.hasValue("name", ((EventData)data).deviceData.getDeviceName((Context)context));
                receiver.hasValue("online", ((EventData)data).deviceData.isConnected());
                receiver.hasValue("simulator", ((EventData)data).deviceData.isDeviceEmulator());
                receiver.hasValue("storage_size", ((EventData)data).deviceData.getStorageSize());
                receiver.hasValue("timezone", ((EventData)data).deviceData.getTimeZone());
                return Unit.INSTANCE;
                }
            default: {
                JsonObjectBuilder receiver = (JsonObjectBuilder)object;
                // Each map entry is copied as it stands, and all are written before the two user
                // fields below.
                for (Map.Entry<String, Object> entry : ((Map<String, Object>)data).entrySet()) {
                    receiver.hasValue(entry.getKey(), entry.getValue());
                }
                UserData userData = (UserData)context;
                UserSettings.Gender gender = userData.getGender();
                // Gender is stored as its integer value, or as null when UserData has no gender.
                receiver.hasValue("appodeal_gender", gender == null ? null : gender.getIntValue());
                // Age is stored exactly as UserData returns it.
                receiver.hasValue("appodeal_age", userData.getAge());
                return Unit.INSTANCE;
                }
        }
    }
}
