package com.appodeal.ads;

import android.text.TextUtils;

import com.appodeal.ads.utils.Log;

public final class PublicApiLogger {
    public final String tag;
    public final String fallbackMessage;

    public PublicApiLogger(String tag, String fallbackMessage) {
        this.tag = tag;
        this.fallbackMessage = fallbackMessage;
    }

    public final void logInfo(String message) {
        // A null or empty message logs the fallback alone, otherwise "fallback. message".
        log(TextUtils.isEmpty(message) ? fallbackMessage : String.format("%s. %s", fallbackMessage, message));
    }

    public final void logError(String message) {
        log(String.format("%s. Error during executing method - %s", fallbackMessage, message));
    }

    private void log(String message) {
        // Every message goes out at verbose level under the "SDK-Public" category.
        Log.log("SDK-Public", tag, message, Log.LogLevel.verbose);
    }
}
