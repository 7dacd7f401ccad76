// Stand-in for the Appodeal SDK's URI helper: the file path of a file:// or content:// URI.
package com.appodeal.ads;

import android.database.Cursor;
import android.net.Uri;

import com.appodeal.ads.context.AppContextHolder;

public final class UriUtils {
    public static String getFilePath(Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = AppContextHolder.INSTANCE.context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
