// Stand-in for the Appodeal SDK's internal service modules (Appsflyer, Adjust, Facebook, Firebase,
// Stack Analytics): their options and the registry that starts them. No service is rebuilt here.
package com.appodeal.ads.modules.common.internal.service

import android.content.Context
import com.appodeal.ads.ServiceConnectorCallback
import com.appodeal.ads.modules.common.internal.data.ApplicationData
import com.appodeal.ads.modules.common.internal.data.DeviceData
import com.appodeal.ads.modules.common.internal.data.UserPersonalData

enum class ServiceVariant { Appsflyer, Adjust, FacebookAnalytics, Firebase, StackAnalytics }

class ServiceInfo(val name: String, val sdkVersion: String)

interface Service {
    val info: ServiceInfo
}

interface ServicesRegistry {
    suspend fun initialize(options: ServiceOptions): Result<Service>
}

sealed class ServiceOptions {
    class Appsflyer(
        val context: Context, val devKey: String, val appId: String, val appsflyerId: String?,
        val oneLinkId: String?, val sdkKey: String?, val isTestMode: Boolean,
        val connectorCallback: ServiceConnectorCallback,
    ) : ServiceOptions()

    class Adjust(
        val context: Context, val appToken: String, val advertisingId: String,
        val isLimitAdTracking: Boolean, val environment: String, val eventToken: String?,
        val secretId: String?, val info: String?, val isTestMode: Boolean,
        val connectorCallback: ServiceConnectorCallback,
    ) : ServiceOptions()

    class FacebookAnalytics(
        val context: Context, val isEnabled: Boolean, val appId: String, val clientToken: String?,
        val isTestMode: Boolean, val connectorCallback: ServiceConnectorCallback,
    ) : ServiceOptions()

    class Firebase(
        val context: Context, val timeout: Long, val topics: List<String>, val projectId: String?,
        val enabled: Boolean, val analyticsEnabled: Boolean, val isTestMode: Boolean,
        val connectorCallback: ServiceConnectorCallback,
    ) : ServiceOptions()

    class StackAnalytics(
        val context: Context, val appId: String, val apiKey: String, val projectId: String?,
        val endpoint: String, val debug: Boolean, val sampling: Double, val deviceData: DeviceData,
        val applicationData: ApplicationData, val userPersonalData: UserPersonalData,
        val connectorCallback: ServiceConnectorCallback,
    ) : ServiceOptions()
}
