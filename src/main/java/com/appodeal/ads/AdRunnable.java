/*
 * Lets a native ad be posted as a Runnable that hands it to NativeAdImpl.execute.
 */
package com.appodeal.ads;

public final class AdRunnable implements Runnable {
    public final NativeAdImpl ad;

    public AdRunnable(NativeAdImpl ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        NativeAdImpl.execute(ad);
    }
}
