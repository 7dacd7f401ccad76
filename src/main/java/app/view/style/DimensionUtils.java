package app.view.style;

import android.content.Context;

/**
 * Conversions for the style values: shorthand tokens are whole dp numbers.
 */
public final class DimensionUtils {

    private DimensionUtils() {}

    /** One shorthand token, e.g. "8", as dp. */
    public static int parseValue(String value) {
        return Integer.parseInt(value.trim());
    }

    /** dp to pixels through the display density, rounded. */
    public static int toPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
