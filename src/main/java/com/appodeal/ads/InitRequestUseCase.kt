/*
 * Fetches the init response and, on success, applies its JSON to the global config holders, the
 * session manager and the service registry.
 */
package com.appodeal.ads

import com.appodeal.ads.context.AppContextHolder
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.utils.Log
import config.AdsConfig
import logging.log
import org.json.JSONObject

class InitRequestUseCase(
    contextProvider: AppContextHolder,
) {
    private val api = InitApi
    private val contextProvider: ContextProvider = contextProvider
    
    suspend fun invoke(): Result<Unit> {
        val result = api.fetchInit()
        if (result.isSuccess) {
            // A success holding null applies nothing but still returns success.
            val json = result.getOrNull() as JSONObject?
            if (json != null) {
                with(VersionHolder) {
                    // An absent or false log flag leaves the level untouched, so this step can
                    // only raise it to verbose.
                    if (json.optBoolean("log")) {
                        logLevel = Log.LogLevel.verbose
                        log("log level: $logLevel")
                    }
                    apply(json)
                    // The has check keeps postBid as it was when the key is missing, instead of
                    // optBoolean resetting it to false.
                    if (json.has("post_bid")) postBid = json.optBoolean("post_bid")
                }
                AdsConfig.apply(json)
                SegmentsConfig.apply(json)
                SessionConfig.sessionManager.apply {
                    val context = contextProvider.applicationContext
                    // Each session field changes only when its key is present, so a response
                    // without session_timeout_duration keeps the current timeout.
                    if (json.has("session_store_size")) {
                        storeSize = json.optInt("session_store_size")
                    }
                    if (json.has("session_report_interval")) {
                        reportInterval = json.optLong("session_report_interval")
                    }
                    if (json.has("session_update_interval")) {
                        updateInterval = json.optLong("session_update_interval")
                    }
                    if (json.has("session_timeout_duration")) {
                        timeoutDuration = json.optLong("session_timeout_duration")
                    }
                    // This runs after the fields are set, so it receives the possibly updated
                    // reportInterval.
                    apply(context, reportInterval)
                    load(context)
                }
                // optJSONArray gives null when init is missing or not an array, and that null is
                // passed to initialize.
                val init = json.optJSONArray("init")
                ApdServiceRegistry
                    .getInstance()
                    .initialize(contextProvider.applicationContext, init)
            }
        }
        // A failed request is passed on as it is
        return result.map { }
    }
}
