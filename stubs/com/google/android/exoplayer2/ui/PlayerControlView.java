// Stand-in for an ExoPlayer UI control: runAction() runs the control's action (nothing is drawn;
// the number of runs is kept).
package com.google.android.exoplayer2.ui;

public class PlayerControlView {
    public int actions;

    public void runAction() {
        actions++;
    }
}
