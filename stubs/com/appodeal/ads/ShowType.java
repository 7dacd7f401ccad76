// Stand-in for the Appodeal SDK's show type.
package com.appodeal.ads;

public enum ShowType { VIEW }
