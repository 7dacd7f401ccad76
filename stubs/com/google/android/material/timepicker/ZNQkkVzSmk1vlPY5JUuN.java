// Stand-in for a Material time-picker view: tfW1vybUpOFCXvnn() asks its view for a new layout.
package com.google.android.material.timepicker;

import android.view.View;

public class ZNQkkVzSmk1vlPY5JUuN {
    public final View view;

    public ZNQkkVzSmk1vlPY5JUuN(View view) {
        this.view = view;
    }

    public void tfW1vybUpOFCXvnn() {
        view.requestLayout();
    }
}
