/*
 * Holds an optional set of layout and text properties for a view, where every property may be left
 * unset. Styles are layered with merge or plus, where set values from a later style replace
 * earlier ones and unset values leave them alone. The result is applied to real Android objects
 * through applyPadding, applyMargins and applyAlignment, each converting stored values through
 * DimensionUtils.toPx and treating unset sides as zero. Shorthand strings fill the four margin or
 * padding sides through setMarginsFromString and setPaddingsFromString.
 */
package app.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.Serializable;

/**
 * Every property is a boxed type so that null can mean "not set", which is what merge relies on to
 * tell an override from a gap; all of these boxed types are Serializable, so the whole style can
 * be serialized as is.
 */
public final class ViewStyle implements Serializable {

    /**
     * marginAll and paddingAll are kept separately from the four per-side values: merge copies
     * them, but applyMargins and applyPadding read only the per-side fields, and the string
     * shorthands never write them.
     */
    public Integer marginAll;
    public Integer marginLeft;
    public Integer marginTop;
    public Integer marginRight;
    public Integer marginBottom;
    public Integer paddingAll;
    public Integer paddingLeft;
    public Integer paddingTop;
    public Integer paddingRight;
    public Integer paddingBottom;

    /**
     * Null visible reads as true through getVisible; enabled has no getter here and stays null
     * when unset.
     */
    public Boolean visible;
    public Boolean enabled;

    //position
    public Integer horizontalGravity;
    public Integer verticalGravity;

    //aspectRatio
    public Float aspectRatio;

    // Font Config
    public String fontFamily;
    /**
     * textSize is the unconverted value; getTextSizePx passes it through DimensionUtils.toPx on
     * demand, so the stored number is independent of any Context.
     */
    public Float textSize;
    public Float lineHeight;
    public Float letterSpacing;
    public Integer maxLines;
    public String text;

    //scale
    public Float scale;

    //alpha
    public Float alpha;

    /**
     * Copies by merging into an empty style, so a null argument yields a style with every field
     * unset.
     */
    public ViewStyle(ViewStyle other) {
        merge(other);
    }

    public ViewStyle() {}

    /**
     * Neither operand is modified; because other is merged second, its set fields win, e.g.
     * this.alpha 0.5 plus other.alpha 1.0 gives 1.0, while other.alpha null keeps 0.5.
     */
    public final ViewStyle plus(ViewStyle other) {
        ViewStyle result = new ViewStyle();
        result.merge(this);
        result.merge(other);
        return result;
    }

    /**
     * Unset visibility counts as visible; the raw field is still needed to know whether a merge
     * will override it.
     */
    public final Boolean getVisible() {
        return visible != null ? visible : true;
    }

    public final Float getAlpha() {
        return alpha != null ? alpha : 1f;
    }

    /**
     * Falls back to the LayoutDefaults value only on read; the field itself stays null, so merging
     * still treats it as unset.
     */
    public final Integer getMarginAll() {
        return marginAll != null ? marginAll : LayoutDefaults.defaultMarginAll;
    }

    /**
     * Parameters are in left, top, right, bottom order, unlike the top-first order of the
     * shorthand strings, so callers must reorder when mapping from those.
     */
    public final void setMargins(Integer left, Integer top, Integer right, Integer bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
    }

    // CSS-like shorthand: "all", "vertical horizontal", "top horizontal bottom" or "top right bottom left"
    public final void setMarginsFromString(String margins) {
        // A null or empty string clears all four sides back to unset rather than leaving previous
        // values.
        if (TextUtils.isEmpty(margins)) {
            setMargins(null, null, null, null);
            return;
        }

        // Split is on single spaces, so each side must be separated by exactly one space; more
        // than four parts matches no branch and leaves the current margins unchanged.
        String[] marginParts = margins.split(" ");
        if (marginParts.length == 1) {
            int margin = DimensionUtils.parseValue(marginParts[0]);
            setMargins(margin, margin, margin, margin);
        } else if (marginParts.length == 2) {
            int verticalMargin = DimensionUtils.parseValue(marginParts[0]);
            int horizontalMargin = DimensionUtils.parseValue(marginParts[1]);
            // For "8 16", top and bottom become 8 and left and right become 16.
            setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        } else if (marginParts.length == 3) {
            int topMargin = DimensionUtils.parseValue(marginParts[0]);
            int horizontalMargin = DimensionUtils.parseValue(marginParts[1]);
            int bottomMargin = DimensionUtils.parseValue(marginParts[2]);
            // For "4 10 6", top is 4, left and right are 10, bottom is 6.
            setMargins(horizontalMargin, topMargin, horizontalMargin, bottomMargin);
        } else if (marginParts.length == 4) {
            int topMargin = DimensionUtils.parseValue(marginParts[0]);
            int rightMargin = DimensionUtils.parseValue(marginParts[1]);
            int bottomMargin = DimensionUtils.parseValue(marginParts[2]);
            int leftMargin = DimensionUtils.parseValue(marginParts[3]);
            // For "1 2 3 4", top 1, right 2, bottom 3, left 4, passed on in setMargins' left-first
            // order.
            setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        }
    }

    public final Integer getPaddingAll() {
        return paddingAll != null ? paddingAll : LayoutDefaults.defaultPaddingAll;
    }

    /**
     * An unset side converts to 0 pixels rather than null, so the result can be given straight to
     * View.setPadding.
     */
    public final Integer getPaddingLeftPx(Context context) {
        return paddingLeft != null ? DimensionUtils.toPx(context, paddingLeft) : 0;
    }

    public final Integer getPaddingTopPx(Context context) {
        return paddingTop != null ? DimensionUtils.toPx(context, paddingTop) : 0;
    }

    public final Integer getPaddingRightPx(Context context) {
        return paddingRight != null ? DimensionUtils.toPx(context, paddingRight) : 0;
    }

    public final Integer getPaddingBottomPx(Context context) {
        return paddingBottom != null ? DimensionUtils.toPx(context, paddingBottom) : 0;
    }

    public final void setPaddings(Integer left, Integer top, Integer right, Integer bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    // CSS-like shorthand: "all", "vertical horizontal", "top horizontal bottom" or "top right bottom left"
    public final void setPaddingsFromString(String paddings) {
        if (TextUtils.isEmpty(paddings)) {
            setPaddings(null, null, null, null);
            return;
        }

        // Same part counts and side mapping as setMarginsFromString, including the unchanged
        // result for more than four parts.
        String[] paddingParts = paddings.split(" ");
        if (paddingParts.length == 1) {
            int padding = DimensionUtils.parseValue(paddingParts[0]);
            setPaddings(padding, padding, padding, padding);
        } else if (paddingParts.length == 2) {
            int verticalPadding = DimensionUtils.parseValue(paddingParts[0]);
            int horizontalPadding = DimensionUtils.parseValue(paddingParts[1]);
            setPaddings(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        } else if (paddingParts.length == 3) {
            int topPadding = DimensionUtils.parseValue(paddingParts[0]);
            int horizontalPadding = DimensionUtils.parseValue(paddingParts[1]);
            int bottomPadding = DimensionUtils.parseValue(paddingParts[2]);
            setPaddings(horizontalPadding, topPadding, horizontalPadding, bottomPadding);
        } else if (paddingParts.length == 4) {
            int topPadding = DimensionUtils.parseValue(paddingParts[0]);
            int rightPadding = DimensionUtils.parseValue(paddingParts[1]);
            int bottomPadding = DimensionUtils.parseValue(paddingParts[2]);
            int leftPadding = DimensionUtils.parseValue(paddingParts[3]);
            setPaddings(leftPadding, topPadding, rightPadding, bottomPadding);
        }
    }

    /**
     * Accepts any Number and stores its float value, e.g. Integer 20 becomes 20.0f; a null
     * argument throws NullPointerException on the floatValue call.
     */
    public final void setLineHeight(Number lineHeightValue) {
        this.lineHeight = lineHeightValue.floatValue();
    }

    public final void setLetterSpacing(Number spacing) {
        this.letterSpacing = spacing.floatValue();
    }

    /**
     * Unset size returns 0 in pixels, which the ternary promotes to float and boxes as 0.0f.
     */
    public final Float getTextSizePx(Context context) {
        return textSize != null ? (float) DimensionUtils.toPx(context, this.textSize) : 0;
    }

    /**
     * All four sides are always written, so any padding the view already had is replaced, with
     * unset sides becoming 0; paddingAll is not consulted.
     */
    public final void applyPadding(Context context, View view) {
        view.setPadding(
                getPaddingLeftPx(context),
                getPaddingTopPx(context),
                getPaddingRightPx(context),
                getPaddingBottomPx(context));
    }


    /**
     * Overwrites all four margins on the given params, unset sides becoming 0; the params still
     * have to be set on the view by the caller for the change to take effect.
     */
    public final void applyMargins(Context context, ViewGroup.MarginLayoutParams layoutParams) {
        layoutParams.leftMargin = marginLeft != null ? DimensionUtils.toPx(context, marginLeft) : 0;
        layoutParams.topMargin = marginTop != null ? DimensionUtils.toPx(context, marginTop) : 0;
        layoutParams.rightMargin = marginRight != null ? DimensionUtils.toPx(context, marginRight) : 0;
        layoutParams.bottomMargin = marginBottom != null ? DimensionUtils.toPx(context, marginBottom) : 0;
    }

    /**
     * Rules are only added, never removed, so calling this twice on the same params with different
     * gravities leaves rules from both calls in place.
     */
    public final void applyAlignment(RelativeLayout.LayoutParams parentLayoutParams) {
        // horizontal
        int horizontalGravity = this.horizontalGravity != null ? this.horizontalGravity : Gravity.LEFT;
        switch (horizontalGravity) {
            case Gravity.LEFT:
                parentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case Gravity.RIGHT:
                parentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case Gravity.CENTER_HORIZONTAL:
                parentLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            // Gravity.CENTER in the horizontal field centers only horizontally; any value not
            // listed, such as a combined flag, adds no horizontal rule.
            case Gravity.CENTER:
                parentLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
        }
        // vertical
        int verticalGravity = this.verticalGravity != null ? this.verticalGravity : Gravity.TOP;
        // Defaults to TOP when unset; CENTER here centers only vertically, and unlisted values add
        // no vertical rule.
        switch (verticalGravity) {
            case Gravity.TOP:
                parentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case Gravity.BOTTOM:
                parentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case Gravity.CENTER:
                parentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case Gravity.CENTER_VERTICAL:
                parentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
        }
    }

    /**
     * Copies each field that is set in style onto this one and skips nulls, so a merge can add or
     * replace values but never clear one; to unset a field it must be assigned null directly.
     */
    public final void merge(ViewStyle style) {
        // A null style is a no-op, which lets plus and the copy constructor accept null.
        if (style == null) {return;}
        if (style.marginAll != null) {
            this.marginAll = style.marginAll;
        }
        if (style.paddingAll != null) {
            this.paddingAll = style.paddingAll;
        }

        if (style.enabled != null) {
            this.enabled = style.enabled;
        }

        if (style.visible != null) {
            this.visible = style.visible;
        }

        if (style.horizontalGravity != null) {
            this.horizontalGravity = style.horizontalGravity;
        }

        if (style.verticalGravity != null) {
            this.verticalGravity = style.verticalGravity;
        }

        if (style.fontFamily != null) {
            this.fontFamily = style.fontFamily;
        }

        if (style.alpha != null) {
            this.alpha = style.alpha;
        }

        if (style.scale != null) {
            this.scale = style.scale;
        }

        if (style.paddingLeft != null) {
            this.paddingLeft = style.paddingLeft;
        }
        if (style.paddingRight != null) {
            this.paddingRight = style.paddingRight;
        }
        if (style.paddingTop != null) {
            this.paddingTop = style.paddingTop;
        }
        if (style.paddingBottom != null) {
            this.paddingBottom = style.paddingBottom;
        }

        if (style.marginLeft != null) {
            this.marginLeft = style.marginLeft;
        }
        if (style.marginRight != null) {
            this.marginRight = style.marginRight;
        }
        if (style.marginTop != null) {
            this.marginTop = style.marginTop;
        }
        if (style.marginBottom != null) {
            this.marginBottom = style.marginBottom;
        }

        if (style.text != null) {
            this.text = style.text;
        }

        if (style.textSize != null) {
            this.textSize = style.textSize;
        }
        if (style.lineHeight != null) {
            this.lineHeight = style.lineHeight;
        }
        if (style.letterSpacing != null) {
            this.letterSpacing = style.letterSpacing;
        }
        if (style.maxLines != null) {
            this.maxLines = style.maxLines;
        }
        if (style.aspectRatio != null) {
            this.aspectRatio = style.aspectRatio;
        }
    }
}
