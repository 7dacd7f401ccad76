/*
 * Feeds canned init answers through InitApi.answer into InitRequestUseCase and checks what each
 * key changes in the static SDK settings; a null answer comes back as a failed Result rather than
 * a throw.
 */
package com.appodeal.ads

import com.appodeal.ads.context.AppContextHolder
import com.appodeal.ads.segments.SegmentsManager
import com.appodeal.ads.utils.Log
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class InitRequestUseCaseTest {
    private val useCase = InitRequestUseCase(AppContextHolder.INSTANCE.apply { context = RuntimeEnvironment.getApplication() })

    @Test
    fun initAnswerAppliesOnlyPresentKeys() = runBlocking<Unit> {
        // updateInterval is preset to 9 and is absent from the answer, so it must stay 9.
        val session = SessionConfig.sessionManager.apply { updateInterval = 9 }
        // Preset to true; the first answer has no post_bid key, so it stays true.
        VersionHolder.postBid = true
        InitApi.answer = JSONObject(
            """{"log":true,"session_store_size":3,"session_report_interval":40,"init":["firebase"],"segment":{"id":4}}"""
        )
        assertTrue(useCase.invoke().isSuccess)
        assertEquals(Log.LogLevel.verbose, VersionHolder.logLevel)
        assertTrue(VersionHolder.postBid)
        assertEquals(3, session.storeSize)
        assertEquals(40L, session.reportInterval)
        assertEquals(9L, session.updateInterval)
        assertEquals(4L, SegmentsManager.getInstance().currentSegment.id)
        assertEquals("firebase", ApdServiceRegistry.services!!.getString(0))

        // This answer lacks the session and init keys: store size keeps 3, but the service list is
        // cleared to null.
        InitApi.answer = JSONObject("""{"post_bid":false}""")
        assertTrue(useCase.invoke().isSuccess)
        assertFalse(VersionHolder.postBid)
        assertEquals(3, session.storeSize)
        assertNull(ApdServiceRegistry.services)
    }

    @Test
    fun failedRequestIsPassedOn() = runBlocking<Unit> {
        InitApi.answer = null
        assertTrue(useCase.invoke().exceptionOrNull() is IOException)
    }
}
