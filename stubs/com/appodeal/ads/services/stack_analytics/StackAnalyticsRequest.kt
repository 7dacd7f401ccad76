// Stand-in for the Appodeal SDK's internal stack-analytics requests and their HTTP client: the
// network answers "offline" unless a test sets StackAnalyticsClient.answer.
package com.appodeal.ads.services.stack_analytics

import android.content.Context
import com.appodeal.ads.services.stack_analytics.event_service.EventRecord
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

object StackAnalyticsClient {
    // Gets the url and body, returns the response body or throws an IOException.
    var answer: (suspend (String, ByteArray?) -> ByteArray?)? = null

    suspend fun <T : Any> enqueue(method: String, url: String, body: ByteArray?, parser: (ByteArray?) -> T?): Result<T> {
        val send = answer ?: return Result.failure(IOException("offline"))
        return try {
            Result.success(parser(send(url, body)) ?: throw IOException("$method $url: empty answer"))
        } catch (e: IOException) {
            Result.failure(e)
        }
    }
}

fun interface PointSerializer {
    fun serialize(context: Context, point: Any): JSONObject
}

abstract class StackAnalyticsRequest<P, R> {
    open val timeoutMs = 20_000L
    val method = "POST"
    val json = StackAnalyticsClient
    abstract fun url(): String
    abstract fun serializer(): PointSerializer
}

sealed class AnalyticsRequest<P> : StackAnalyticsRequest<P, JSONObject>() {
    suspend fun send(context: Context, point: P): Result<JSONObject> =
        executeStackAnalytics(context, point ?: emptyList<Any>())

    // Sends stored events to the endpoint.
    class Request(val url: String, val token: String) : AnalyticsRequest<List<EventRecord>>() {
        override fun url() = url
        override fun serializer() = PointSerializer { _, point ->
            JSONObject().put("token", token)
                .put("events", JSONArray((point as List<*>).map { JSONObject((it as EventRecord).payload) }))
        }
    }

    // Sends stored exceptions to the crash endpoint the storage names.
    class ExceptionStore(val storage: Any?) : AnalyticsRequest<List<String>?>() {
        override fun url() = storage.toString()
        override fun serializer() = PointSerializer { _, point -> JSONObject().put("exceptions", JSONArray(point as List<*>)) }
    }
}

object StackAnalyticsService {
    object Logger {
        var isEnabled = false
    }
}
