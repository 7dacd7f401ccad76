// Stand-in for the Appodeal SDK's internal HTTP errors.
package com.appodeal.ads.modules.libs.network

sealed class HttpError(message: String) : Throwable(message) {
    object TimeoutError : HttpError("request timed out")
}
