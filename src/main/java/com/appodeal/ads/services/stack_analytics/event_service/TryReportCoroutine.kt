/*
 * Posts a batch of event records to the worker's endpoint with its token. On success it deletes
 * those records by id from the events table, clears the worker's sending flag and passes it a new
 * ReportTask; on failure it only logs and clears the flag, so the records are not deleted here.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import android.util.Log
import com.appodeal.ads.services.stack_analytics.AnalyticsRequest
import com.appodeal.ads.services.stack_analytics.StackAnalyticsService
import org.json.JSONObject

class TryReportCoroutine(val worker: EventWorker, val events: List<EventRecord>) {
    suspend operator fun invoke() {
        val request = AnalyticsRequest.Request(url = worker.endpoint, token = worker.token)
        val result = request.send(worker.context, events)
        fun onSuccess(json: JSONObject) {
            if (StackAnalyticsService.Logger.isEnabled) {
                Log.d("StackAnalytics", "Event [request] onSuccess")
            }
            val ids = events.map { it.id }
            val store = worker.store as SQLiteEventStore
            // Remove the delivered events from the database
            if (ids.isNotEmpty()) {
                // Stays -1 in the log when the database can't be prepared or is null, which sets
                // it apart from a delete of zero rows.
                var count = -1
                if (store.prepareDatabase()) {
                    val database = store.database
                    if (database != null) {
                        // Ids are inlined into the clause, so ids 3 and 7 give 'id in (3,7)'; the
                        // count is the number of rows removed.
                        count = database.delete("events", "id in (${ids.joinToString(",")})", null)
                    }
                }
                val message = "remove - counts: $count"
                if (StackAnalyticsService.Logger.isEnabled) {
                    Log.d("StackAnalytics", "Event [SQLiteEventStore] $message")
                }
            }
            // compareAndSet clears the flag only if it is still true.
            worker.isSending.compareAndSet(true, false)
            worker.finishSending(ReportTask(null))
        }
        result.onSuccess {
            onSuccess(json = it)
            return
        }
        fun onFailure(error: Throwable) {
            if (StackAnalyticsService.Logger.isEnabled) {
                Log.d("StackAnalytics", "Event [request] ${error.message.orEmpty()}")
            }
            worker.isSending.compareAndSet(true, false)
        }
        result.onFailure {
            onFailure(error = it)
            return
        }
    }
}
