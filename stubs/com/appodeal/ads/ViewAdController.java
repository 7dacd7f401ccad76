// Stand-in for the Appodeal SDK's controller of ads shown in a view.
package com.appodeal.ads;

import android.app.Activity;
import android.view.View;

public abstract class ViewAdController<AdRequestType extends AdRequest, AdObjectType extends AdObject> {
    public ViewAdController(ShowType showType) {
    }

    public abstract boolean isValidView(View view);

    public abstract void showInActivity(Activity activity);
}
