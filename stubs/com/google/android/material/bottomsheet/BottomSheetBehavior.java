// Stand-in for Material's BottomSheetBehavior (com.google.android.material:material): only the
// members its callers touch.
package com.google.android.material.bottomsheet;

import shape.SheetDrawable;

public class BottomSheetBehavior {
    /** The sheet's background drawable; null when the sheet has none. */
    public SheetDrawable materialShapeDrawable;
    public int state;

    /** Moves the sheet to the given state. */
    public void setState(int state) {
        this.state = state;
    }
}
