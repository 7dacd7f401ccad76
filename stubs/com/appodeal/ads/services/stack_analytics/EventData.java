// Stand-in for the Appodeal SDK's internal stack-analytics event: the data a crash report is built
// from.
package com.appodeal.ads.services.stack_analytics;

import com.appodeal.ads.UserData;
import com.appodeal.ads.modules.common.internal.data.DeviceData;
import com.appodeal.ads.modules.common.internal.data.UserPersonalData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Holds a report's data; formatTimestamp ignores its data argument and formats epoch milliseconds
 * in UTC, so 0 gives 1970-01-01T00:00:00.000Z.
 */
public class EventData {
    public DeviceData deviceData;
    public UserPersonalData userPersonalData;
    public Map<String, Object> extra;
    public UserData userData;

    public EventData(DeviceData deviceData, UserPersonalData userPersonalData, Map<String, Object> extra, UserData userData) {
        this.deviceData = deviceData;
        this.userPersonalData = userPersonalData;
        this.extra = extra;
        this.userData = userData;
    }

    /** ISO-8601 in UTC. */
    public static String formatTimestamp(EventData data, long epochMs) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(epochMs));
    }
}
