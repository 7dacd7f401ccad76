// Stand-in for Material's BottomSheetBehavior (com.google.android.material:material), under the
// obfuscated member names its callers use: only the members they touch.
package com.google.android.material.bottomsheet;

import shape.SheetDrawable;

public class BottomSheetBehavior {
    /** The sheet's background drawable; null when the sheet has none. */
    public SheetDrawable slQBbrZzaZEwI84SYMI99;
    public int state;

    /** setState: moves the sheet to the given state. */
    public void GJiQDOvbzB2j9kzi(int state) {
        this.state = state;
    }
}
