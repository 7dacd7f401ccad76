// Stand-in for an ExoPlayer UI control: birJPIbV1r() runs the control's action (nothing is drawn;
// the number of runs is kept).
package com.google.android.exoplayer2.ui;

public class ZNQkkVzSmk1vlPY5JUuN {
    public int actions;

    public void birJPIbV1r() {
        actions++;
    }
}
