/*
 * Ties an animator to an ExpandableTransformationBehavior; only onAnimationEnd is overridden, and
 * the adapter leaves the other callbacks empty.
 */
package transform.legacy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

/**
 * Clears the behavior's currentAnimation field once its animation ends.
 */
public final class BehaviorAnimationListener extends AnimatorListenerAdapter {
  public final ExpandableTransformationBehavior behavior;

  public BehaviorAnimationListener(ExpandableTransformationBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // Android also calls onAnimationEnd after onAnimationCancel, so the field is cleared in both
    // cases.
    behavior.currentAnimation = null;
  }
}
