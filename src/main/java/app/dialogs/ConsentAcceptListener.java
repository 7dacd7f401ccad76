/*
 * Handles a dialog's positive click for the gift box by logging the acceptance, then either
 * opening the cross-promoted app or reloading an ad.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import com.MyApplication;

public final class ConsentAcceptListener implements DialogInterface.OnClickListener {
    public final GiftBoxFragment giftBox;

    public final boolean requireAccept;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        Activity activity = MyApplication.instance.mainActivity;
        // Nothing happens once the main activity is null or finishing, so no event is logged and
        // no ad work starts on a closing screen.
        if (activity != null && !activity.isFinishing()) {
            MyApplication.instance.analytics.logEvent(null, "INC_DIALOG_ACCEPTED");
            if (requireAccept) {
                giftBox.openCrossPromoApp();
            } else if (!MyApplication.instance.adManager.isLoading()) {
                giftBox.reloadAd();
            }
        }
    }

    public ConsentAcceptListener(final GiftBoxFragment giftBox, final boolean requireAccept) {
        this.giftBox = giftBox;
        this.requireAccept = requireAccept;
    }
}
