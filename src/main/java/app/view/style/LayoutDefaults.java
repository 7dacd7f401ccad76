package app.view.style;

/**
 * Fallbacks of ViewStyle.getMarginAll and getPaddingAll when the style leaves them unset.
 */
public final class LayoutDefaults {

    public static final Integer defaultMarginAll = 0;
    public static final Integer defaultPaddingAll = 0;

    private LayoutDefaults() {}
}
