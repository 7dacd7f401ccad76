// Stand-in for the Appodeal SDK's shared preferences helper.
package com.appodeal.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefs {
    public final SharedPreferences preferences;

    private SharedPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SharedPrefs get(Context context, String name) {
        return new SharedPrefs(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
