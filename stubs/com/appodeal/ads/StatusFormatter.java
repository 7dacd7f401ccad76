// Stand-in for the Appodeal SDK's status text formatter.
package com.appodeal.ads;

public final class StatusFormatter {
    public static String formatStatus(String status) {
        return status == null || status.isEmpty() ? "-" : status;
    }
}
