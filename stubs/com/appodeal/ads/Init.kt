// Stand-in for the Appodeal SDK's internal init request and the holders its answer fills: the
// network answers "offline" unless InitApi.answer is set.
package com.appodeal.ads

import android.content.Context
import com.appodeal.ads.segments.SegmentsManager
import com.appodeal.ads.utils.Log
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

object InitApi {
    var answer: JSONObject? = null

    suspend fun fetchInit(): Result<JSONObject?> =
        answer?.let { Result.success(it) } ?: Result.failure(IOException("offline"))
}

object VersionHolder {
    var logLevel = Log.LogLevel.none
    var postBid = false
    var config: JSONObject? = null

    fun apply(json: JSONObject) {
        config = json
    }
}

object SegmentsConfig {
    fun apply(json: JSONObject) {
        SegmentsManager.getInstance().update(json)
    }
}

object SessionConfig {
    val sessionManager = SessionManager()
}

// Keeps the session settings in the "session" prefs.
class SessionManager {
    var storeSize = 10
    var reportInterval = 0L
    var updateInterval = 0L
    var timeoutDuration = 0L

    fun apply(context: Context, reportInterval: Long) {
        context.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putInt("store_size", storeSize)
            .putLong("report_interval", reportInterval).putLong("update_interval", updateInterval)
            .putLong("timeout_duration", timeoutDuration).apply()
    }

    fun load(context: Context) {
        val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)
        storeSize = prefs.getInt("store_size", storeSize)
        reportInterval = prefs.getLong("report_interval", reportInterval)
        updateInterval = prefs.getLong("update_interval", updateInterval)
        timeoutDuration = prefs.getLong("timeout_duration", timeoutDuration)
    }
}

// Starts the services an init answer names; no service is rebuilt, so it only keeps the list.
object ApdServiceRegistry {
    var services: JSONArray? = null

    fun getInstance() = this

    fun initialize(context: Context, services: JSONArray?) {
        this.services = services
    }
}
