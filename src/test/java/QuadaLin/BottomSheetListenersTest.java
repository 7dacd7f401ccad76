/*
 * Checks two bottom-sheet listeners. The animator listener copies the animated value into the
 * behavior's shape drawable and invalidates it only when the value changes. The click listener
 * moves the behavior to the state it was built with and returns true.
 */
package QuadaLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shape.SheetDrawable;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetListenersTest {

    @Test
    public void animationUpdateRedrawsOnlyOnChange() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 0.5f);
        animator.addUpdateListener(new BottomSheetAnimatorListener(behavior));
        // No drawable is attached yet, so this update must be ignored without throwing.
        animator.setCurrentFraction(1f); // no drawable: dropped
        SheetDrawable drawable = new SheetDrawable();
        int[] redraws = {0};
        drawable.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { redraws[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) {}
            public void unscheduleDrawable(Drawable who, Runnable what) {}
        });
        behavior.materialShapeDrawable = drawable;
        animator.setCurrentFraction(1f);
        assertEquals(0.5f, drawable.drawableState.interpolation, 0f);
        assertTrue(drawable.dirty);
        // Fraction 1 of the 0→0.5 animation is 0.5 again, so the count stays at the one redraw
        // from the previous update.
        animator.setCurrentFraction(1f); // same value: no redraw
        assertEquals(1, redraws[0]);
    }

    @Test
    public void clickMovesSheetToFixedState() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        assertTrue(new BottomSheetClickListener(behavior, 3).onClick(null));
        assertEquals(3, behavior.state);
    }
}
