/*
 * Covers ViewStyle, a set of nullable style values that plus layers on top of each other and that
 * is then applied to a View or its layout params. The tests check layering and defaults, the
 * one-to-four value shorthand for margins and paddings, and how gravity values become
 * RelativeLayout rules, one per axis.
 */
package app.view.style;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewStyleTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void layeredStyleAppliesToView() {
        ViewStyle base = new ViewStyle();
        base.alpha = 0.5f;
        base.setPaddings(1, 2, 3, 4);
        base.setMargins(5, 6, 7, 8);
        ViewStyle top = new ViewStyle();
        top.paddingLeft = 9;
        top.visible = false;
        top.setLineHeight(20);
        top.setLetterSpacing(1.5);
        // In plus, the values set on top win: paddingLeft 9 replaces 1, visible, line height and
        // letter spacing come from top, and the rest come from base.
        ViewStyle style = new ViewStyle(base.plus(top));
        // Layering with null keeps base's values.
        assertEquals(0.5f, base.plus(null).getAlpha(), 0f);
        assertEquals(false, style.getVisible());
        assertEquals(20f, style.lineHeight, 0f);
        assertEquals(1.5f, style.letterSpacing, 0f);
        // base itself is left unchanged by plus.
        assertEquals(Integer.valueOf(1), base.paddingLeft);
        View view = new View(context);
        style.applyPadding(context, view);
        assertArrayEquals(new int[] {9, 2, 3, 4}, new int[] {view.getPaddingLeft(),
                view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()});
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(0, 0);
        style.applyMargins(context, params);
        assertArrayEquals(new int[] {5, 6, 7, 8}, new int[] {params.leftMargin, params.topMargin,
                params.rightMargin, params.bottomMargin});
        style.textSize = 12f;
        // A text size of 12 comes out as 12 pixels in this environment.
        assertEquals(12f, style.getTextSizePx(context), 0f);
        // A style built from null falls back to defaults: visible, alpha 1, the LayoutDefaults
        // margin and padding, and text size 0.
        ViewStyle empty = new ViewStyle(null);
        assertEquals(true, empty.getVisible());
        assertEquals(1f, empty.getAlpha(), 0f);
        assertEquals(LayoutDefaults.defaultMarginAll, empty.getMarginAll());
        assertEquals(LayoutDefaults.defaultPaddingAll, empty.getPaddingAll());
        assertEquals(0f, empty.getTextSizePx(context), 0f);
    }

    private static Integer[] margins(ViewStyle s, String value) {
        s.setMarginsFromString(value);
        // Returned in left, top, right, bottom order, unlike the top-first order of the input
        // string.
        return new Integer[] {s.marginLeft, s.marginTop, s.marginRight, s.marginBottom};
    }

    private static Integer[] paddings(ViewStyle s, String value) {
        s.setPaddingsFromString(value);
        return new Integer[] {s.paddingLeft, s.paddingTop, s.paddingRight, s.paddingBottom};
    }

    @Test
    public void marginShorthand() {
        ViewStyle s = new ViewStyle();
        assertArrayEquals(new Integer[] {8, 8, 8, 8}, margins(s, "8"));
        assertArrayEquals(new Integer[] {16, 8, 16, 8}, margins(s, "8 16"));
        // Two values mean vertical then horizontal. Three mean top, horizontal, bottom, so "4 10
        // 6" gives left 10, top 4, right 10, bottom 6. Four go top, right, bottom, left.
        assertArrayEquals(new Integer[] {10, 4, 10, 6}, margins(s, "4 10 6"));
        assertArrayEquals(new Integer[] {4, 1, 2, 3}, margins(s, "1 2 3 4"));
        // A fifth value is ignored, and an empty string resets all four back to null.
        assertArrayEquals(new Integer[] {4, 1, 2, 3}, margins(s, "1 2 3 4 5"));
        assertArrayEquals(new Integer[4], margins(s, ""));
    }

    @Test
    public void paddingShorthand() {
        ViewStyle s = new ViewStyle();
        assertArrayEquals(new Integer[] {8, 8, 8, 8}, paddings(s, "8"));
        assertArrayEquals(new Integer[] {16, 8, 16, 8}, paddings(s, "8 16"));
        assertArrayEquals(new Integer[] {10, 4, 10, 6}, paddings(s, "4 10 6"));
        assertArrayEquals(new Integer[] {4, 1, 2, 3}, paddings(s, "1 2 3 4"));
        assertArrayEquals(new Integer[] {4, 1, 2, 3}, paddings(s, "1 2 3 4 5"));
        // A null string, like an empty one for margins, resets all four to null.
        assertArrayEquals(new Integer[4], paddings(s, null));
    }

    private static int[] rules(Integer horizontal, Integer vertical) {
        ViewStyle s = new ViewStyle();
        s.horizontalGravity = horizontal;
        s.verticalGravity = vertical;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
        s.applyAlignment(params);
        int[] all = params.getRules();
        // Picks out the six parent alignment and centering rules: left, right, center horizontal,
        // top, bottom and center vertical.
        return new int[] {all[RelativeLayout.ALIGN_PARENT_LEFT], all[RelativeLayout.ALIGN_PARENT_RIGHT],
                all[RelativeLayout.CENTER_HORIZONTAL], all[RelativeLayout.ALIGN_PARENT_TOP],
                all[RelativeLayout.ALIGN_PARENT_BOTTOM], all[RelativeLayout.CENTER_VERTICAL]};
    }

    @Test
    public void alignmentOneRulePerAxis() {
        int t = RelativeLayout.TRUE;
        // With neither gravity set, alignment defaults to left and top.
        assertArrayEquals(new int[] {t, 0, 0, t, 0, 0}, rules(null, null));
        assertArrayEquals(new int[] {0, t, 0, 0, t, 0}, rules(Gravity.RIGHT, Gravity.BOTTOM));
        // CENTER and the axis-specific centering values map to the same centering rule on each
        // axis.
        assertArrayEquals(new int[] {0, 0, t, 0, 0, t}, rules(Gravity.CENTER, Gravity.CENTER));
        assertArrayEquals(new int[] {0, 0, t, 0, 0, t},
                rules(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
        // START and FILL match no case, so no rule is set on either axis.
        assertArrayEquals(new int[6], rules(Gravity.START, Gravity.FILL));
    }
}
