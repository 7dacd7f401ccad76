// Stand-in for the Appodeal SDK's VAST loader: the load is finished when no media is pending.
package com.appodeal.ads;

public class VastLoader {
    public int pendingCount;
    public boolean finished;

    public void onCacheFinished() {
        if (pendingCount <= 0) {
            finished = true;
        }
    }
}
