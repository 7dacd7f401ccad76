package com.appodeal.consent.view;

import android.view.View;

import app.dialogs.GiftBoxFragment;

/** Click listener; case 1 is the gift box's tap on the box. */
public final class TapListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public TapListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            GiftBoxFragment.playRevealEffect((GiftBoxFragment) target);
        }
    }
}
