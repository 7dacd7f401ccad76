// Stand-in for the Appodeal SDK's internal service errors.
package com.appodeal.ads.service

sealed class ServiceError(message: String) : Throwable(message) {
    object InitializationTimeout : ServiceError("service initialization timed out")
}
