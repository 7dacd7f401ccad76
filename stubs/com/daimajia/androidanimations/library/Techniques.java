// Stand-in for the YoYo (AndroidViewAnimations) library's animation names.
package com.daimajia.androidanimations.library;

public enum Techniques {
    Swing, Bounce, RubberBand, BounceInDown
}
