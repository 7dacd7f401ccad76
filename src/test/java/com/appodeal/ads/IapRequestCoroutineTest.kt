/*
 * Runs the purchase request against a canned answer held in iapAnswer. A segment in the answer
 * becomes current and the refresh is tagged PURCHASE, the same segment again causes no refresh,
 * and a null answer ends as an IOException logged under the SDK tag.
 */
package com.appodeal.ads

import com.appodeal.ads.networking.iapAnswer
import com.appodeal.ads.segments.SegmentsController
import com.appodeal.ads.segments.SegmentsManager
import com.appodeal.ads.segments.SegmentsReason
import iap.IapRequestParams
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class IapRequestCoroutineTest {
    private val iap = IapRequestCoroutine(RuntimeEnvironment.getApplication(), IapRequestParams())

    @Test
    fun purchaseAnswerRefreshesOnlyChangedSegments() = runBlocking<Unit> {
        // Clears both statics so the first run sees no segment and no earlier reason.
        SegmentsManager.instance = null
        SegmentsController.lastReason = null
        iapAnswer = JSONObject("""{"segment":{"id":8}}""")
        iap.run()
        assertEquals(8L, SegmentsManager.instance!!.currentSegment.id)
        assertEquals(SegmentsReason.PURCHASE, SegmentsController.lastReason)
        SegmentsController.lastReason = null
        // Segment 8 is already current, so no reason is recorded.
        iap.run()
        assertNull(SegmentsController.lastReason)
    }

    @Test
    fun failureGoesToNetworkErrorHandler() = runBlocking<Unit> {
        iapAnswer = null
        iap.run()
        assertTrue(ShadowLog.getLogsForTag("Appodeal").any { it.throwable is IOException })
    }
}
