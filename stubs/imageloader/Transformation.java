// Stand-in for the image loader library's bitmap transformation (a Picasso-like loader).
package imageloader;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap source);
}
