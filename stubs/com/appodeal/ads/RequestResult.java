// Stand-in for the Appodeal SDK's result of an ad unit's request.
package com.appodeal.ads;

public enum RequestResult { }
