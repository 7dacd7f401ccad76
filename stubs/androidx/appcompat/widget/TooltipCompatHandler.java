// Stand-in for appcompat's TooltipCompatHandler: show(fromTouch) shows the tooltip (no popup
// is drawn; the shown state and how it was triggered are kept).
package androidx.appcompat.widget;

public class TooltipCompatHandler {
    public boolean shown;
    public boolean fromTouch;

    public void show(boolean fromTouch) {
        this.shown = true;
        this.fromTouch = fromTouch;
    }
}
