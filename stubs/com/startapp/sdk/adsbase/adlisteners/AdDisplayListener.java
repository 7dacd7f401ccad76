// Stand-in for StartApp's ad display callback (StartApp SDK).
package com.startapp.sdk.adsbase.adlisteners;

public interface AdDisplayListener {
}
