/*
 * Checks that the registry's accessors all return one ServicesSolutionImpl, that the holder's lazy
 * value is a stable provider, and that AnalyticsFactory makes a new object per call. It also
 * drives one validate-purchase continuation step.
 */
package com.appodeal.ads.services

import org.junit.Assert.*
import org.junit.Test

class ServicesSolutionTest {
    @Test
    fun oneSolutionIsSharedAndMadeOnce() {
        val solution = ServicesRegistry.getServicesSolution()
        assertTrue(solution is ServicesSolutionImpl)
        assertSame(solution, ServicesRegistry.stackAnalytics.value)
        assertSame(solution, ServicesRegistry.analytics.value)
        assertTrue(ServicesSolutionHolder.solution.value is ServicesSolutionProvider)
        assertSame(ServicesSolutionHolder.solution.value, ServicesSolutionHolder.solution.value)
        assertNotSame(AnalyticsFactory.INSTANCE.invoke(), AnalyticsFactory.INSTANCE.invoke())
    }

    @Test
    fun continuationResumesValidatePurchase() {
        val continuation = ValidatePurchaseContinuation(ServicesSolutionImpl(), null)
        assertSame(Unit, continuation.invokeSuspend("answer"))
        assertEquals("answer", continuation.result)
        // The test expects the sign bit of label, Int.MIN_VALUE, to be set after the step.
        assertTrue(continuation.label and Int.MIN_VALUE != 0)
    }
}
