package com.appodeal.ads;

import android.view.Gravity;

public enum BannerGravity {
    BOTTOM("bottom", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL),
    TOP("top", Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.TOP | Gravity.CENTER_HORIZONTAL),
    /**
     * LEFT and RIGHT use the two-argument constructor, so their gravity is Gravity.CENTER and the
     * side value is only the fallback; their side gravity comes from BannerSettings.
     */
    LEFT("left", Gravity.LEFT | Gravity.CENTER_VERTICAL) {
        @Override
        public final int getSideGravity() {
            return BannerSettings.leftSideGravity;
        }
    },
    RIGHT("right", Gravity.RIGHT | Gravity.CENTER_VERTICAL) {
        @Override
        public final int getSideGravity() {
            return BannerSettings.rightSideGravity;
        }
    },
    VIEW("bannerview", Gravity.CENTER, Gravity.CENTER);
    
    public final int fallbackGravity;
    public final int gravity;

    public final String label;

    // Gravity defaults to Gravity.CENTER.
    private BannerGravity(String label, int fallbackGravity) {
        this(label, Gravity.CENTER, fallbackGravity);
    }

    private BannerGravity(String label, int gravity, int fallbackGravity) {
        this.label = label;
        this.gravity = gravity;
        this.fallbackGravity = fallbackGravity;
    }

    /**
     * BOTTOM, TOP and VIEW keep this default of 0.
     */
    public int getSideGravity() {
        return 0;
    }
}
