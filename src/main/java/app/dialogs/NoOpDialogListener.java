/*
 * Dialog click listener that ignores the click, leaving only the dialog's default dismissal.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener() {}

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {}
}
