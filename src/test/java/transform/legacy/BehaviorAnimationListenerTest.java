/*
 * Checks that a BehaviorAnimationListener on an AnimatorSet clears the behavior's currentAnimation
 * when the set ends, using an anonymous ExpandableTransformationBehavior and a one-animator set.
 */
package transform.legacy;

import static org.junit.Assert.assertNull;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BehaviorAnimationListenerTest {

    @Test
    public void animationEndClearsCurrentAnimation() {
        ExpandableTransformationBehavior behavior = new ExpandableTransformationBehavior() {};
        AnimatorSet set = new AnimatorSet();
        set.play(ValueAnimator.ofFloat(0f, 1f));
        set.addListener(new BehaviorAnimationListener(behavior));
        behavior.currentAnimation = set;
        set.start();
        // end() finishes the set at once and fires onAnimationEnd without waiting for frames.
        set.end();
        assertNull(behavior.currentAnimation);
    }
}
