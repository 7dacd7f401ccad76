package app.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import free.stumble.guys.gems.crates.spins.R;

import store.StoreUtils;

public final class ClipboardCopyListener implements DialogInterface.OnClickListener {
    public final GiftBoxFragment fragment;
    public final String text;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GiftBoxFragment fragment = this.fragment;
        String str = this.text;
        int initialValue = GiftBoxFragment.INITIAL_VALUE;
        ClipboardManager clipboardManager = (ClipboardManager) fragment.getActivity().getSystemService("clipboard");
        clipboardManager.setPrimaryClip(ClipData.newPlainText("code", str));
        Toast.makeText(fragment.getActivity(), R.string.saved_clipboard_toast, 1).show();

        StoreUtils.openRatePage(fragment.getActivity());
        fragment.dismissDialog();
    }

    public ClipboardCopyListener(GiftBoxFragment giftBoxFragment, String str) {
        this.fragment = giftBoxFragment;
        this.text = str;
    }
}
