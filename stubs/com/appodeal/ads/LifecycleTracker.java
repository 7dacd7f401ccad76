// Stand-in for the Appodeal SDK's lifecycle tracker interface.
package com.appodeal.ads;

public interface LifecycleTracker {
    void startTracking();
}
