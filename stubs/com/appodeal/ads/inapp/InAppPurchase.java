// Stand-in for the Appodeal SDK's public in-app purchase type.
package com.appodeal.ads.inapp;

public class InAppPurchase {
}
