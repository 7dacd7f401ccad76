// Stand-in for the Appodeal SDK's internal report sources: the connection, session, ad and
// services parts of a report.
package com.appodeal.ads.networking.binders;

import com.appodeal.ads.modules.common.internal.service.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Public mutable fields group a report's connection, session, ad and services data; AdProperties
 * holds nothing here.
 */
public abstract class ReportSource {
    public static final class ConnectionInfo extends ReportSource {
        public String connection, connectionSubtype;
    }

    public static final class SessionInfo extends ReportSource {
        public long id;
        public String uuid;
        public long uptime, uptimeM, startTs, startTsM, appUptime, appUptimeM, averageLength, averageLengthM;
    }

    public static final class AdInfo extends ReportSource {
        public String type, mainId, impid;
        public long segmentId, showTimestamp, clickTimestamp, finishTimestamp;
        public boolean rewardedVideo, largeBanners;
        public AdProperties adProperties;

        public static final class AdProperties {
        }
    }

    public static final class ServicesInfo extends ReportSource {
        public final List<ServiceInfo> services = new ArrayList<>();
    }
}
