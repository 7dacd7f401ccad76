// Stand-in for the rating dialog library's text: a plain text, else a string resource.
package ratingdialog;

import java.io.Serializable;

public final class TextValue implements Serializable {
    public int textResId;
    public String text;

    public void setText(String text) {
        this.text = text;
    }
}
