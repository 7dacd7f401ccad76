// Stand-in for appcompat's TooltipCompatHandler: birJPIbV1r(fromTouch) shows the tooltip (no popup
// is drawn; the shown state and how it was triggered are kept).
package androidx.appcompat.widget;

public class PjGP3lvQbV1 {
    public boolean shown;
    public boolean fromTouch;

    public void birJPIbV1r(boolean fromTouch) {
        this.shown = true;
        this.fromTouch = fromTouch;
    }
}
