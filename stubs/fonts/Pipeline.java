// Stand-in for androidx.core's FontsContractCompat.FontInfo: one font a provider answered with.
package fonts;

import android.net.Uri;

public class Pipeline {
    /** 0 = ok, 1 = not found, 2 = unavailable. */
    public int statusCode;
    public Uri uri;

    public Pipeline(Uri uri, int statusCode) {
        this.uri = uri;
        this.statusCode = statusCode;
    }
}
