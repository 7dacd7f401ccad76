/*
 * Dialog button listener that ignores which button was pressed and asks its GiftBoxFragment to
 * open the cross-promotion app.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class ForwardClickListener implements DialogInterface.OnClickListener
{
    public final GiftBoxFragment fragment;
    public ForwardClickListener(GiftBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        fragment.openCrossPromoApp();
    }
}
