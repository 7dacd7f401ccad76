// Stand-in for the Appodeal SDK's main thread handler.
package com.appodeal.ads;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
