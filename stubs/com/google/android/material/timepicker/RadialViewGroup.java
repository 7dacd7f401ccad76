// Stand-in for a Material time-picker view: updateLayoutParams() asks its view for a new layout.
package com.google.android.material.timepicker;

import android.view.View;

public class RadialViewGroup {
    public final View view;

    public RadialViewGroup(View view) {
        this.view = view;
    }

    public void updateLayoutParams() {
        view.requestLayout();
    }
}
