// Stand-in for the Appodeal SDK's MREC params factory (only handed to the MREC manager).
package com.appodeal.ads;

public final class MrecParamsFactory implements AdTypeManager.ParamsFactory {
}
