// Stand-in for the Appodeal SDK's public purchase validation callback.
package com.appodeal.ads.inapp;

public interface InAppPurchaseValidateCallback {
}
