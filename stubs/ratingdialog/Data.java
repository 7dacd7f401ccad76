// Stand-in for the rating dialog library's settings, passed to the dialog as its "data" argument.
package ratingdialog;

import java.io.Serializable;
import java.util.ArrayList;

public final class Data implements Serializable {
    public int numberOfStars = 5;
    public final TextValue title = new TextValue();
    public final TextValue description = new TextValue();
    public final TextValue positiveButtonText = new TextValue();
    public final TextValue negativeButtonText = new TextValue();
    public boolean cancelable = true;
    public Boolean dismissable;
    public ArrayList<String> noteDescriptions;
}
