// Stand-in for Material's deprecated ExpandableTransformationBehavior: only the field its callers touch.
package com.google.android.material.transformation;

import android.animation.AnimatorSet;

public abstract class ExpandableTransformationBehavior {
    /** The running expand/collapse animation, null when none runs. */
    public AnimatorSet currentAnimation;
}
