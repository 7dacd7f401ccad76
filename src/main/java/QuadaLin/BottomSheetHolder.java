/*
 * Holds a bottom sheet behavior together with an enabled flag as a callbacks listener, adding no
 * logic of its own.
 */
package QuadaLin;

import events.Callbacks;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetHolder implements Callbacks.Listener {

    public final boolean enabled;
    public final BottomSheetBehavior behavior;

    public BottomSheetHolder(BottomSheetBehavior behavior, boolean enabled) {
        this.behavior = behavior;
        this.enabled = enabled;
    }

}
