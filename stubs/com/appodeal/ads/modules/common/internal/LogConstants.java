// Stand-in for the Appodeal SDK's log event names.
package com.appodeal.ads.modules.common.internal;

public final class LogConstants {
    public static final String EVENT_NOTIFY_MEDIATION_RESULT = "Notify Mediation Result";
}
