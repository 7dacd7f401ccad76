// Stand-in for the Appodeal SDK's internal provider of the services' event sink.
package com.appodeal.ads.services

object ServiceEventsProvider {
    fun provide(): ServicesSolution = ServicesRegistry.getServicesSolution()
}
