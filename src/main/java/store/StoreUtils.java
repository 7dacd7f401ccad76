/*
 * Opens an app's store listing, trying the market: scheme first and falling back to the web URL
 * with the same package id when no activity handles it; openRatePage passes this app's own
 * package.
 */
package store;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens an app's store page: the store app if there is one, else the web page. */
public final class StoreUtils {

    public static void openRatePage(Activity activity) {
        openAppPage(activity, activity.getPackageName());
    }

    public static void openAppPage(Context context, String pkg) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
