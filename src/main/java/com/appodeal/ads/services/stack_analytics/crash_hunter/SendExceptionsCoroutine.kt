/*
 * Sends the given exceptions in an analytics request built on the handler's storage, then prunes
 * them from the persisted list on success, or waits the handler's retry delay and asks it to send
 * again on failure.
 */
package com.appodeal.ads.services.stack_analytics.crash_hunter

import android.content.SharedPreferences
import com.appodeal.ads.services.stack_analytics.AnalyticsRequest
import kotlinx.coroutines.delay

class SendExceptionsCoroutine(
    val exceptionHandler: ExceptionHandler,
    val sentExceptions: List<String>?
) {
    suspend operator fun invoke() {
        val result = with(AnalyticsRequest.ExceptionStore(storage = exceptionHandler.storage)) {
            send(exceptionHandler.context, sentExceptions)
        }
        fun onSuccess() {
            val store = exceptionHandler.exceptionStore
            // Drop the delivered exceptions from the persisted list
            synchronized(store) {
                // A null or empty list leaves the stored preferences untouched.
                if (!sentExceptions.isNullOrEmpty()) {
                    val storedExceptions = store.loadExceptions(true)
                    // Written back only if removeAll changed something; survivors are joined with
                    // ':::', so [a, b, c] minus [b] stores 'a:::c'.
                    if (storedExceptions.removeAll(sentExceptions)) {
                        (store.preferences as SharedPreferences).edit()
                            .putString("exceptions", storedExceptions.joinToString(":::"))
                            .apply()
                    }
                }
            }
        }
        result.onSuccess {
            onSuccess()
            return
        }
        result.onFailure {
            delay(exceptionHandler.retryDelay)
            exceptionHandler.sendExceptions()
        }
    }
}
