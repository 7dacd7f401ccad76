/*
 * Builds one event JSON with StackAnalyticsJsonBuilder from EventData holding device data, an IFA
 * source, an extra map and user data. It reads back the level, the device context and the extra
 * block; with all four null, contexts and extra end as empty objects.
 */
package com.appodeal.ads.services.stack_analytics

import com.appodeal.ads.UserData
import com.appodeal.ads.UserSettings
import com.appodeal.ads.modules.common.internal.data.DeviceData
import com.appodeal.ads.modules.common.internal.data.UserPersonalData
import com.appodeal.ads.modules.common.internal.ext.jsonObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class StackAnalyticsJsonBuilderTest {
    private val context = RuntimeEnvironment.getApplication()

    // Answers each device question by its type: 0.5, 1000, true, the method's name, the ABIs.
    private val device = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceData::class.java)) { _, method, _ ->
        when (method.returnType) {
            Float::class.java -> 0.5f
            // These Kotlin classes resolve to JVM primitive types, so they match getters with
            // primitive returns.
            Long::class.java -> 1000L
            Boolean::class.java -> true
            // Returning the getter's name shows which getter fed a field, as manufacturer does
            // below.
            String::class.java -> method.name
            else -> arrayOf("arm64-v8a")
        }
    } as DeviceData

    /**
     * The builder writes into the object that jsonObject is creating.
     */
    private fun build(data: EventData) = jsonObject { StackAnalyticsJsonBuilder(0, data, context).invoke(this) }

    @Test
    fun buildsEventWithDeviceAndUserBlocks() {
        val user = UserData().apply { gender = UserSettings.Gender.MALE; age = 30 }
        val ifa = object : UserPersonalData { override fun getIfa() = "ifa" }
        val json = build(EventData(device, ifa, mapOf("k" to "v"), user))
        assertEquals("fatal", json.getString("level"))
        val deviceJson = json.getJSONObject("contexts").getJSONObject("device")
        assertEquals("arm64-v8a", deviceJson.getJSONArray("archs").getString(0))
        assertEquals("ifa", deviceJson.getString("id"))
        // The proxy's 1000 for boot time, read as milliseconds, comes out as one second after the
        // epoch in ISO-8601 UTC.
        assertEquals("1970-01-01T00:00:01.000Z", deviceJson.getString("boot_time"))
        assertEquals("getBrandName", deviceJson.getString("manufacturer"))
        val extra = json.getJSONObject("extra")
        assertEquals("v", extra.getString("k"))
        // MALE comes out as 2; the user block adds age and gender next to the given extras.
        assertEquals(2, extra.getInt("appodeal_gender"))
        assertEquals(30, extra.getInt("appodeal_age"))
    }

    @Test
    fun failingBlocksFallBackToEmptyObjects() {
        val json = build(EventData(null, null, null, null))
        assertEquals(0, json.getJSONObject("contexts").length())
        assertEquals(0, json.getJSONObject("extra").length())
    }
}
