// Stand-in for the Appodeal SDK's internal debug log.
package logging

fun log(message: String) {
    android.util.Log.d("Appodeal", message)
}
