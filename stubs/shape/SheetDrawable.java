// Stand-in for Material's MaterialShapeDrawable (the bottom sheet's background): it keeps the
// interpolation state its callers write; drawing is left to the renderer it stands in for.
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SheetDrawable extends Drawable {
    public final DrawableState drawableState = new DrawableState();
    /** Set when the shape must be rebuilt before the next draw. */
    public boolean dirty;

    public static final class DrawableState {
        public float interpolation;
    }

    @Override
    public void draw(Canvas canvas) {}

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
