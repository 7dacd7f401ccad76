/*
 * Formats messages around a fixed base message and writes them at verbose level under the
 * "SDK-Public" category with the given tag.
 */
package com.appodeal.ads;

import android.text.TextUtils;

import com.appodeal.ads.utils.Log;

public final class PublicApiLogger {
    public final String tag;
    public final String baseMessage;

    public PublicApiLogger(String tag, String baseMessage) {
        this.tag = tag;
        this.baseMessage = baseMessage;
    }

    public final void logInfo(String message) {
        // A null or empty message logs the base message alone, otherwise "base. message".
        log(TextUtils.isEmpty(message) ? baseMessage : String.format("%s. %s", baseMessage, message));
    }

    public final void logError(String message) {
        // Always adds the error suffix; with base "Show" and message "x" the output is "Show.
        // Error during executing method - x", and a null message prints as "null".
        log(String.format("%s. Error during executing method - %s", baseMessage, message));
    }

    private void log(String message) {
        Log.log("SDK-Public", tag, message, Log.LogLevel.verbose);
    }
}
