package progress;

import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.dialogs.GiftBoxFragment;

import free.stumble.guys.gems.crates.spins.R;

/** One step (0..100) of a progress loop, run on the UI thread; mode 1 shows it in the gift box's progress dialog. */
public final class ProgressRunnable implements Runnable {
    public final int step;
    public final int mode;
    public final Fragment fragment;

    public ProgressRunnable(int step, int mode, Fragment fragment) {
        this.step = step;
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (mode == 1) {
            GiftBoxFragment giftBox = (GiftBoxFragment) fragment;
            ProgressBar bar = giftBox.dialog == null ? null : (ProgressBar) giftBox.dialog.findViewById(R.id.progressBar);
            if (bar != null) {
                bar.setProgress(step);
            }
        }
    }
}
