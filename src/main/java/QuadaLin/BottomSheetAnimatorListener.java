/*
 * Pushes each frame of a ValueAnimator into the bottom sheet's shape drawable. The animated float
 * becomes the drawable state's interpolation, and the drawable is marked dirty and invalidated so
 * it redraws with the new value.
 */
package QuadaLin;

import shape.SheetDrawable;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The cast expects the animator to produce Float values; any other type throws
        // ClassCastException.
        final var value = (float) animation.getAnimatedValue();
        SheetDrawable materialShapeDrawable = behavior.materialShapeDrawable;
        // Without a drawable the frame is simply dropped.
        if (materialShapeDrawable != null) {
            SheetDrawable.DrawableState drawableState = materialShapeDrawable.drawableState;
            // only redraw when the interpolation actually changes
            if (drawableState.interpolation != value) {
                drawableState.interpolation = value;
                materialShapeDrawable.dirty = true;
                materialShapeDrawable.invalidateSelf();
            }
        }
    }

}
