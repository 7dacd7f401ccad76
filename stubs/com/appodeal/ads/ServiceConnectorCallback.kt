// Stand-in for the Appodeal SDK's internal service connector: hands a service's events to the
// services solution.
package com.appodeal.ads

import com.appodeal.ads.services.ServicesSolution

class ServiceConnectorCallback(val solution: ServicesSolution)

fun formatName(name: String): String = name.replaceFirstChar { it.uppercase() }
