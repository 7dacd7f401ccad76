package androidx.appcompat.widget;

import app.dialogs.GiftBoxFragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/** Runnable; case 5 draws the eye to the gift box's play-again button once the tickets are spent. */
public final class AttentionRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public AttentionRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 5) {
            YoYo.with(Techniques.RubberBand).duration(1000).playOn(((GiftBoxFragment) target).playAgainButton);
        }
    }
}
