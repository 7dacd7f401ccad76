package com.appodeal.ads;

public enum BannerGravity {
    BOTTOM("bottom", 81, 81),
    TOP("top", 49, 49),
    /**
     * LEFT and RIGHT use the two-argument constructor, so their gravity is 17 and 19 or 21 is only
     * the fallback; their side gravity comes from BannerSettings.
     */
    LEFT("left", 19) {
        @Override
        public final int getSideGravity() {
            return BannerSettings.leftSideGravity;
        }
    },
    RIGHT("right", 21) {
        @Override
        public final int getSideGravity() {
            return BannerSettings.rightSideGravity;
        }
    },
    VIEW("bannerview", 17, 17);
    
    public final int fallbackGravity;
    public final int gravity;

    public final String label;

    // Gravity defaults to 17 (center).
    private BannerGravity(String label, int fallbackGravity) {
        this(label, 17, fallbackGravity);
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
