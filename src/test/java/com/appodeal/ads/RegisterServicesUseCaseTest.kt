/*
 * Runs RegisterServicesUseCase with a fake registry that answers by option type. It checks that
 * configured services start together and that results come back in ServiceVariant order, whatever
 * order they finish in. A service slower than its initializationTimeout yields
 * ServiceError.InitializationTimeout, and a success is logged with its name and version.
 */
package com.appodeal.ads

import com.appodeal.ads.modules.common.internal.data.ApplicationData
import com.appodeal.ads.modules.common.internal.data.DeviceData
import com.appodeal.ads.modules.common.internal.data.UserPersonalData
import com.appodeal.ads.modules.common.internal.service.Service
import com.appodeal.ads.modules.common.internal.service.ServiceInfo
import com.appodeal.ads.modules.common.internal.service.ServiceOptions
import com.appodeal.ads.modules.common.internal.service.ServiceVariant
import com.appodeal.ads.modules.common.internal.service.ServicesRegistry
import com.appodeal.ads.networking.LoadedConfig
import com.appodeal.ads.service.ServiceError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RegisterServicesUseCaseTest {
    /**
     * Makes an instance of the given interface whose every method returns null.
     */
    private fun <T> fake(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    @Test
    fun initializesConfiguredServicesTogetherInEnumOrder() = runBlocking<Unit> {
        val stackStarted = CompletableDeferred<Unit>()
        val failure = IllegalStateException("no token")
        val registry = object : ServicesRegistry {
            override suspend fun initialize(options: ServiceOptions): Result<Service> = when (options) {
                // Answers only once Stack Analytics has started, so the services run at the same time.
                is ServiceOptions.Adjust -> stackStarted.await().let { Result.failure(failure) }
                is ServiceOptions.Firebase -> delay(10_000).let { Result.failure(failure) }
                else -> stackStarted.complete(Unit).let {
                    Result.success(object : Service { override val info = ServiceInfo("stackAnalytics", "3.2") })
                }
            }
        }
        // Adjust gets 2 s. If the services ran one by one in this order, it would wait on a gate
        // opened only later and time out instead of returning its failure. Firebase's 50 ms is far
        // below its 10 s delay.
        val config = LoadedConfig(
            adjust = LoadedConfig.Adjust("token", "sandbox", initializationTimeout = 2_000),
            firebase = LoadedConfig.Firebase(0, initializationTimeout = 50),
            stackAnalytics = LoadedConfig.StackAnalytics("app", "key", "http://localhost/"),
        )
        val result = RegisterServicesUseCase()(
            RuntimeEnvironment.getApplication(), config, false, "ifa", false,
            fake(ApplicationData::class.java), fake(DeviceData::class.java), fake(UserPersonalData::class.java), registry
        )
        // The third service completes first, yet is listed last.
        assertEquals(listOf(ServiceVariant.Adjust, ServiceVariant.Firebase, ServiceVariant.StackAnalytics), result.map { it.first })
        assertSame(failure, result[0].second.exceptionOrNull())
        // The 10 s delay is cut off at 50 ms and reported as the timeout error, not as the
        // registry's failure.
        assertSame(ServiceError.InitializationTimeout, result[1].second.exceptionOrNull())
        assertEquals("3.2", result[2].second.getOrThrow().info.sdkVersion)
        assertTrue(ShadowLog.getLogsForTag("Appodeal").any { it.msg.endsWith("StackAnalytics - ver. 3.2 initialized") })
    }
}
