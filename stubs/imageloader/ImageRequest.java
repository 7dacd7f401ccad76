// Stand-in for the image loader library's request (a Picasso-like loader): it decodes the drawable
// resource, centre-crops it to a square when asked, applies the transformations and sets the result.
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public final class ImageRequest {
    public final int resId;
    public boolean deferred;
    public boolean noFade;
    public final LoadRequest.Builder requestBuilder = new LoadRequest.Builder();
    private final List<Transformation> transformations = new ArrayList<>();

    public ImageRequest(ImageLoader loader, Uri uri, int resId) {
        this.resId = resId;
    }

    public ImageRequest transform(Transformation transformation) {
        transformations.add(transformation);
        return this;
    }

    public void into(ImageView view, Callback callback) {
        Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), resId);
        if (bitmap == null) {
            return;
        }
        if (requestBuilder.centerCrop) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        for (Transformation transformation : transformations) {
            bitmap = transformation.transform(bitmap);
        }
        view.setImageBitmap(bitmap);
    }
}
