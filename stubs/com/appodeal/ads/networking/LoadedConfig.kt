// Stand-in for the Appodeal SDK's internal networking: the services' config of an init answer and
// the purchase request, which answers "offline" unless iapAnswer is set.
package com.appodeal.ads.networking

import com.appodeal.ads.utils.Log
import iap.IapRequestParams
import org.json.JSONObject
import java.io.IOException

/**
 * Holds each analytics service's optional settings; sendIapRequest returns iapAnswer when set,
 * otherwise fails with an IOException "offline".
 */
class LoadedConfig(
    val appsflyer: Appsflyer? = null,
    val adjust: Adjust? = null,
    val facebookAnalytics: FacebookAnalytics? = null,
    val firebase: Firebase? = null,
    val stackAnalytics: StackAnalytics? = null,
) {
    // initializationTimeout is in milliseconds.
    class Appsflyer(
        val devKey: String, val appId: String, val appsflyerId: String? = null, val oneLinkId: String? = null,
        val sdkKey: String? = null, val initializationTimeout: Long? = null,
    )

    class Adjust(
        val appToken: String, val environment: String, val eventToken: String? = null, val secretId: String? = null,
        val info: String? = null, val initializationTimeout: Long? = null,
    )

    class FacebookAnalytics(val appId: String, val clientToken: String? = null, val initializationTimeout: Long? = null)

    class Firebase(
        val timeout: Long, val topics: List<String> = emptyList(), val projectId: String? = null, val enabled: Boolean = true,
        val analyticsEnabled: Boolean = true, val initializationTimeout: Long? = null,
    )

    class StackAnalytics(
        val appId: String, val apiKey: String, val endpoint: String, val projectId: String? = null,
        val debug: Boolean = false, val sampling: Double = 1.0, val initializationTimeout: Long? = null,
    )
}

var iapAnswer: JSONObject? = null

suspend fun sendIapRequest(params: IapRequestParams): Result<JSONObject> =
    iapAnswer?.let { Result.success(it) } ?: Result.failure(IOException("offline"))

fun handleNetworkError(throwable: Throwable) = Log.log(throwable)
