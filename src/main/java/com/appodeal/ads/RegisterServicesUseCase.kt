/*
 * Builds start-up options for each analytics or attribution service variant whose section exists
 * in the loaded config, and skips variants without one. It starts every registry initialization at
 * once on the default dispatcher, each under its own timeout. It then awaits the results in enum
 * order and pairs each with its variant. All services built in one call share a single connector
 * callback made from the events provider. A success is logged at verbose level. A timeout or a
 * failed Result from the registry is stored as a failure in the returned list instead of being
 * thrown.
 */
package com.appodeal.ads

import android.content.Context
import com.appodeal.ads.modules.common.internal.data.ApplicationData
import com.appodeal.ads.modules.common.internal.data.DeviceData
import com.appodeal.ads.modules.common.internal.data.UserPersonalData
import com.appodeal.ads.modules.common.internal.ext.asFailure
import com.appodeal.ads.modules.common.internal.ext.asSuccess
import com.appodeal.ads.modules.common.internal.service.Service
import com.appodeal.ads.modules.common.internal.service.ServiceOptions
import com.appodeal.ads.modules.common.internal.service.ServiceVariant
import com.appodeal.ads.modules.common.internal.service.ServicesRegistry
import com.appodeal.ads.networking.LoadedConfig
import com.appodeal.ads.service.ServiceError
import com.appodeal.ads.services.ServiceEventsProvider
import com.appodeal.ads.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds no state, so each call builds its own callback and result list.
 */
internal class RegisterServicesUseCase {

    /**
     * Because the body runs inside coroutineScope, the call does not return until every started
     * child coroutine has finished.
     */
    suspend operator fun invoke(
        context: Context,
        loadedConfig: LoadedConfig,
        isTestMode: Boolean,
        deviceAdvertisingId: String,
        isAdTrackingLimited: Boolean,
        applicationData: ApplicationData,
        deviceData: DeviceData,
        userPersonalData: UserPersonalData,
        registry: ServicesRegistry
    ): List<Pair<ServiceVariant, Result<Service>>> = coroutineScope {
        // This one callback instance goes to every service options object built in this call.
        val connectorCallback = ServiceConnectorCallback(ServiceEventsProvider.provide())
        // Items are added only in the await loop, which runs on the caller's coroutine, so the
        // worker coroutines never write to this ArrayList.
        val list = ArrayList<Pair<ServiceVariant, Result<Service>>>()
        // The order of values() sets both the start order and the output order. When a config
        // section is null, the when yields null and mapNotNull drops that variant, so it gets no
        // entry in the result.
        val deferredInitServices = ServiceVariant.values().mapNotNull { variant ->
            when (variant) {
                ServiceVariant.Appsflyer -> loadedConfig.appsflyer?.let { config ->
                    ServiceOptions.Appsflyer(
                        context,
                        config.devKey,
                        config.appId,
                        config.appsflyerId,
                        config.oneLinkId,
                        config.sdkKey,
                        isTestMode,
                        connectorCallback
                    )
                }

                ServiceVariant.Adjust -> loadedConfig.adjust?.let { config ->
                    ServiceOptions.Adjust(
                        context,
                        config.appToken,
                        deviceAdvertisingId,
                        isAdTrackingLimited,
                        config.environment,
                        config.eventToken,
                        config.secretId,
                        config.info,
                        isTestMode,
                        connectorCallback
                    )
                }

                // The second argument is always true here and is not read from the config.
                ServiceVariant.FacebookAnalytics -> loadedConfig.facebookAnalytics?.let { config ->
                    ServiceOptions.FacebookAnalytics(
                        context,
                        true,
                        config.appId,
                        config.clientToken,
                        isTestMode,
                        connectorCallback
                    )
                }

                ServiceVariant.Firebase -> loadedConfig.firebase?.let { config ->
                    ServiceOptions.Firebase(
                        context,
                        config.timeout,
                        config.topics,
                        config.projectId,
                        config.enabled,
                        config.analyticsEnabled,
                        isTestMode,
                        connectorCallback
                    )
                }

                ServiceVariant.StackAnalytics -> loadedConfig.stackAnalytics?.let { config ->
                    ServiceOptions.StackAnalytics(
                        context,
                        config.appId,
                        config.apiKey,
                        config.projectId,
                        config.endpoint,
                        config.debug,
                        config.sampling,
                        deviceData,
                        applicationData,
                        userPersonalData,
                        connectorCallback = connectorCallback
                    )
                }
            }?.let { options ->
                variant to async(Dispatchers.Default) {
                    // Falls back to 15 seconds when the service config has no init timeout
                    val timeout = when (variant) {
                        // The config is looked up again here because only the built options are
                        // carried into the async block. withTimeoutOrNull reads the value as
                        // milliseconds, so a null initializationTimeout means waiting 15000 ms.
                        ServiceVariant.Appsflyer -> loadedConfig.appsflyer?.initializationTimeout
                        ServiceVariant.Adjust -> loadedConfig.adjust?.initializationTimeout
                        ServiceVariant.FacebookAnalytics -> loadedConfig.facebookAnalytics?.initializationTimeout
                        ServiceVariant.Firebase -> loadedConfig.firebase?.initializationTimeout
                        ServiceVariant.StackAnalytics -> loadedConfig.stackAnalytics?.initializationTimeout
                    } ?: 15000L
                    // On timeout the initialize block is cancelled and returns null, which becomes
                    // an InitializationTimeout failure. A failed Result returned by the registry
                    // keeps its own error.
                    withTimeoutOrNull(timeout) {
                        registry.initialize(options)
                    } ?: Result.failure<Service>(ServiceError.InitializationTimeout)
                }
            }
        }
        // Awaiting in list order keeps enum order in the result. Since all services run at the
        // same time, the total wait is limited by the longest single timeout, not by the sum of
        // all of them.
        deferredInitServices.forEach { (variant, deferred) ->
            deferred.await()
                .onSuccess { service ->
                    list.add(variant to service.asSuccess())
                    // The message joins the formatted service name, " - ver. ", the SDK version
                    // and " initialized".
                    Log.log(
                        "Service",
                        "Info",
                        formatName(service.info.name) + " - ver. " + service.info.sdkVersion + " initialized",
                        Log.LogLevel.verbose
                    )
                }
                .onFailure { error ->
                    list.add(variant to error.asFailure<Service>())
                }
        }
        // The list has exactly one entry per configured variant, each holding either the service
        // or its error.
        list
    }
}
