// Stand-in for the Appodeal SDK's purchase validation parameters.
package com.appodeal.ads;

public final class PurchaseValidation {
    public static final class Params {
    }
}
