/*
 * Builds each report block with ReportJsonBuilder from a filled ReportSource part and reads back
 * one field per block.
 */
package com.appodeal.ads

import com.appodeal.ads.modules.common.internal.ext.jsonObject
import com.appodeal.ads.modules.common.internal.service.ServiceInfo
import com.appodeal.ads.networking.binders.ReportSource
import org.junit.Assert.*
import org.junit.Test

class ReportJsonBuilderTest {
    @Test
    fun buildsEachReportBlock() {
        val connection = ReportSource.ConnectionInfo().apply { connection = "wifi"; connectionSubtype = "5g" }
        assertEquals("5g", jsonObject(ReportJsonBuilder(connection, 0)).getString("connection_subtype"))
        val session = ReportSource.SessionInfo().apply { appUptimeM = 5 }
        assertEquals(5L, jsonObject(ReportJsonBuilder(session, 1)).getLong("app_uptime_m"))
        val ad = ReportSource.AdInfo().apply { type = "banner"; segmentId = 7 }
        val adJson = jsonObject(ReportJsonBuilder(ad, 2))
        assertEquals(7L, adJson.getLong("segment_id"))
        // isNull is true for a missing key or JSON null, so this only rules out a properties
        // object when none was set.
        assertTrue(adJson.isNull("ad_properties"))
        ad.adProperties = ReportSource.AdInfo.AdProperties()
        // An empty properties object still yields an empty JSON object.
        assertEquals(0, jsonObject(ReportJsonBuilder(ad, 2)).getJSONObject("ad_properties").length())
        val services = ReportSource.ServicesInfo().apply { services.add(ServiceInfo("firebase", "21.1")) }
        // Services appear keyed by name, each with its version under sdk.
        assertEquals("21.1", jsonObject(ReportJsonBuilder(services, 3)).getJSONObject("firebase").getString("sdk"))
    }
}
