// Stand-in for the YoYo (AndroidViewAnimations) library. It draws nothing; the end callback runs
// on the main looper once delay + duration * (repeat + 1) has passed, never inside playOn.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class YoYo {
    private YoYo() {
    }

    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer();
    }

    public interface AnimatorCallback {
        void call(Animator animator);
    }

    public static final class AnimationComposer {
        private long duration = 1000;
        private long delay;
        private int repeat;
        private AnimatorCallback onEnd;

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationComposer delay(long delay) {
            this.delay = delay;
            return this;
        }

        public AnimationComposer repeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public AnimationComposer onEnd(AnimatorCallback callback) {
            this.onEnd = callback;
            return this;
        }

        /**
         * Only the end callback is posted here; unlike YoYo, this stub ignores the technique and
         * never animates the target view.
         */
        public void playOn(View target) {
            final AnimatorCallback callback = onEnd;
            if (callback != null) {
                final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
                new Handler(Looper.getMainLooper()).postDelayed(() -> callback.call(animator), delay + duration * (repeat + 1));
            }
        }
    }
}
