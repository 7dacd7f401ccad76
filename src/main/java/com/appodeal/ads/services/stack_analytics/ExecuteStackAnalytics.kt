package com.appodeal.ads.services.stack_analytics

import android.content.Context
import com.appodeal.ads.modules.common.internal.ext.asFailure
import com.appodeal.ads.modules.libs.network.HttpError
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

// Sends the serialized point and parses the response as JSON; a request that outlives the timeout yields a timeout failure.
suspend fun StackAnalyticsRequest<*, *>.executeStackAnalytics(context: Context, point: Any) =
    withTimeoutOrNull(timeoutMs) {
        // The point is serialized to JSON text and sent as UTF-8 bytes; a null response body stays
        // null rather than being parsed.
        json.enqueue(
            method,
            url(),
            serializer().serialize(context, point).toString().toByteArray(),
            { it?.let { JSONObject(String(it)) } },
        )
    } ?: HttpError.TimeoutError.asFailure()
