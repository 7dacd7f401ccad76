/*
 * Click handler that moves a bottom sheet to a state fixed at construction; returning true reports
 * the click as handled.
 */
package QuadaLin;

import commands.Pipeline;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetClickListener implements Pipeline {

    public final int state;
    public final BottomSheetBehavior behavior;

    public BottomSheetClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean onClick(View v) {
        behavior.setState(state);
        return true;
    }

}
