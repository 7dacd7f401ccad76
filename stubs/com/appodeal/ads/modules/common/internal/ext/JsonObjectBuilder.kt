// Stand-in for the Appodeal SDK's internal JSON and Result helpers: a builder that fills one
// JSONObject, skipping null values.
package com.appodeal.ads.modules.common.internal.ext

import org.json.JSONArray
import org.json.JSONObject

class JsonObjectBuilder {
    val json = JSONObject()

    fun hasValue(key: String, value: Any?) {
        if (value != null) json.put(key, value)
    }

    fun hasObject(key: String, value: JSONObject?) = hasValue(key, value)

    fun hasArray(key: String, value: JSONArray?) = hasValue(key, value)
}

fun jsonObject(block: JsonObjectBuilder.() -> Unit): JSONObject = JsonObjectBuilder().apply(block).json

fun <T> T.asSuccess(): Result<T> = Result.success(this)

fun <T> Throwable.asFailure(): Result<T> = Result.failure(this)
