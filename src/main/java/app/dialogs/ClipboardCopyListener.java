/*
 * Handles a dialog button press by putting the held text on the clipboard as plain text, showing a
 * long toast, opening the rate page through StoreUtils and finally asking the fragment to dismiss
 * its dialog.
 */
package app.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import free.stumble.guys.gems.crates.spins.R;

import store.StoreUtils;

public final class ClipboardCopyListener implements DialogInterface.OnClickListener {
    public final GiftBoxFragment fragment;
    public final String text;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ClipboardManager clipboardManager = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "code" only describes the clip; what gets pasted is the text field.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("code", text));
        Toast.makeText(fragment.getActivity(), R.string.saved_clipboard_toast, Toast.LENGTH_LONG).show();

        StoreUtils.openRatePage(fragment.getActivity());
        fragment.dismissDialog();
    }

    public ClipboardCopyListener(GiftBoxFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }
}
