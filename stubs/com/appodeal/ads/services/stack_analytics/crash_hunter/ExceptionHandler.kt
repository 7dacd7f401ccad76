// Stand-in for the Appodeal SDK's internal crash hunter: keeps the caught exceptions in the prefs
// ("exceptions", joined by ":::") and sends them to the crash endpoint named by storage.
package com.appodeal.ads.services.stack_analytics.crash_hunter

import android.content.Context
import android.content.SharedPreferences

class ExceptionHandler(val context: Context, val storage: Any?, val retryDelay: Long = 60_000L) {
    val exceptionStore = ExceptionPrefs(context.getSharedPreferences("crash_hunter", Context.MODE_PRIVATE))

    suspend fun sendExceptions() = SendExceptionsCoroutine(this, exceptionStore.loadExceptions(false)).invoke()
}

class ExceptionPrefs(val preferences: SharedPreferences) {
    // The stand-in keeps no copy in memory, so a reload and a plain load both read the prefs.
    fun loadExceptions(reload: Boolean): MutableList<String> =
        preferences.getString("exceptions", "")!!.split(":::").filter { it.isNotEmpty() }.toMutableList()
}
