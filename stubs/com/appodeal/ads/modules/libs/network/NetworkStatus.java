// Stand-in for the Appodeal SDK's network status: asks the ConnectivityManager of the app context.
package com.appodeal.ads.modules.libs.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.appodeal.ads.context.AppContextHolder;

/**
 * True only if an active network is connected; no context or manager gives false.
 */
public final class NetworkStatus {
    public static final NetworkStatus INSTANCE = new NetworkStatus();

    public boolean isConnected() {
        Context context = AppContextHolder.INSTANCE.getApplicationContext();
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
