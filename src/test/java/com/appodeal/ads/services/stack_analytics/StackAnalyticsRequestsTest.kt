/*
 * Robolectric tests that replace StackAnalyticsClient.answer with a fake server and check how the
 * crash-report sender, the event reporter and a bare request handle success, failure and slowness.
 * The crash tests put entries joined by ":::" into the exception store's preferences. They then
 * compare the bodies collected in sent with what is still stored, while the event test counts rows
 * left in the events table.
 */
package com.appodeal.ads.services.stack_analytics

import android.content.ContentValues
import android.database.DatabaseUtils
import com.appodeal.ads.modules.libs.network.HttpError
import com.appodeal.ads.services.stack_analytics.crash_hunter.ExceptionHandler
import com.appodeal.ads.services.stack_analytics.crash_hunter.SendExceptionsCoroutine
import com.appodeal.ads.services.stack_analytics.event_service.EventRecord
import com.appodeal.ads.services.stack_analytics.event_service.EventWorker
import com.appodeal.ads.services.stack_analytics.event_service.TryReportCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class StackAnalyticsRequestsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val handler = ExceptionHandler(context, "http://localhost/crash", 1)
    private val prefs = handler.exceptionStore.preferences
    /**
     * Every request body the fake answer receives, in call order.
     */
    private val sent = mutableListOf<String>()

    @Test
    fun sentExceptionsAreRemovedFromStore() = runBlocking<Unit> {
        prefs.edit().putString("exceptions", "a:::b:::c").commit()
        StackAnalyticsClient.answer = { _, body -> sent.add(String(body!!)); "{}".toByteArray() }
        // Sending a and c out of a:::b:::c must post both in one JSON array and leave only b
        // stored.
        SendExceptionsCoroutine(handler, listOf("a", "c"))()
        assertEquals(listOf("""{"exceptions":["a","c"]}"""), sent)
        assertEquals("b", prefs.getString("exceptions", null))
    }

    @Test
    fun failedExceptionSendIsRetriedAfterDelay() = runBlocking<Unit> {
        prefs.edit().putString("exceptions", "a:::b").commit()
        StackAnalyticsClient.answer = { _, body ->
            sent.add(String(body!!))
            if (sent.size == 1) throw IOException("down")
            "{}".toByteArray()
        }
        SendExceptionsCoroutine(handler, listOf("a"))()
        assertEquals(listOf("""{"exceptions":["a"]}""", """{"exceptions":["a","b"]}"""), sent)
        // An empty string rather than null is expected once every entry is sent.
        assertEquals("", prefs.getString("exceptions", null))
    }

    @Test
    fun sentEventsAreDeletedAndSendingFinished() = runBlocking<Unit> {
        val worker = EventWorker(context, "http://localhost/events", "token")
        worker.store.prepareDatabase()
        val db = worker.store.database!!
        repeat(3) { db.insert("events", null, ContentValues().apply { put("payload", "{}") }) }
        val events = listOf(EventRecord(1, "{}"), EventRecord(2, "{}"))
        // With no answer the send fails, yet isSending must drop back to false and all 3 rows
        // stay.
        StackAnalyticsClient.answer = null
        worker.isSending.set(true)
        TryReportCoroutine(worker, events)()
        assertFalse(worker.isSending.get())
        assertEquals(3L, DatabaseUtils.queryNumEntries(db, "events"))
        StackAnalyticsClient.answer = { _, _ -> "{}".toByteArray() }
        worker.isSending.set(true)
        TryReportCoroutine(worker, events)()
        assertFalse(worker.isSending.get())
        // Records 1 and 2 match the first two inserted rows, so a successful send deletes them and
        // leaves 3 - 2 = 1.
        assertEquals(1L, DatabaseUtils.queryNumEntries(db, "events"))
    }

    @Test
    fun requestOutlivingItsTimeoutFails() = runBlocking<Unit> {
        val request = object : StackAnalyticsRequest<Any, JSONObject>() {
            override val timeoutMs = 20L
            override fun url() = "http://localhost/"
            override fun serializer() = PointSerializer { _, _ -> JSONObject() }
        }
        // The 5 s delay far outlasts the 20 ms timeoutMs, so the result must be TimeoutError,
        // never the null answer.
        StackAnalyticsClient.answer = { _, _ -> delay(5_000); null }
        assertSame(HttpError.TimeoutError, request.executeStackAnalytics(context, 1).exceptionOrNull())
    }
}
