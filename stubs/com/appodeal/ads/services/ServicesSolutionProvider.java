// Stand-in for the Appodeal SDK's internal services solution provider.
package com.appodeal.ads.services;

public final class ServicesSolutionProvider {
}
