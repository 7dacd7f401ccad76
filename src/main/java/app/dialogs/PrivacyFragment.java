/*
 * Shows the privacy disclosure screen. onCreateView inflates its layout, and onViewCreated logs
 * the screen, wires the continue button to a PrivacyAcceptListener and builds one line of text
 * with two clickable links. The first link opens the privacy policy address in a viewer app. The
 * second shows a dialog whose HTML body comes from the main activity's jsonData.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.MyApplication;

import free.stumble.guys.gems.crates.spins.R;

public class PrivacyFragment extends BaseFragment {

    public static final int requestCode = 0;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyApplication.instance.analytics.logEvent(null, "PRIVACY_SCREEN_SHOWN");

        Button button = getView().findViewById(R.id.btnContinue);
        button.setOnClickListener(new PrivacyAcceptListener(this, button));

        TextView txtDisclosureLinks = getView().findViewById(R.id.txtDisclosureLinks);
        // Without LinkMovementMethod the ClickableSpans would render but not respond to taps.
        txtDisclosureLinks.setMovementMethod(LinkMovementMethod.getInstance());

        String txtDisclosure = getString(R.string.privacy_disclosure_text) + " ";
        String txtPrivacyPolicyLink = getString(R.string.privacy_disclosure_privacy_anchor);
        String txtDataCollectionLink = getString(R.string.privacy_disclosure_data_collection_anchor);

        // The text is disclosure, a space, the privacy anchor, " & " and the data anchor. The span
        // offsets below are computed from these lengths, so changing a separator means changing
        // the offsets too.
        SpannableStringBuilder linkSpans = new SpannableStringBuilder(
                txtDisclosure + txtPrivacyPolicyLink + " & " + txtDataCollectionLink
        );

        // Covers exactly the privacy anchor. For example, disclosure "Read" becomes "Read " (5
        // characters), and an anchor "Policy" (6) gives the span 5 to 11, end exclusive; the data
        // link then starts at 14.
        linkSpans.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(final View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(getString(R.string.privacy_url)));
                        startActivity(intent);
                    }
                },
                txtDisclosure.length(),
                txtDisclosure.length() + txtPrivacyPolicyLink.length(),
                0
        );
        // The data collection link starts after the " & " separator (3 characters)
        linkSpans.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(final View view) {
                        String title = getString(R.string.privacy_disclosure_data_collection_anchor);
                        // The dialog body is read from jsonData at tap time, so mainActivity must
                        // be set when the link is tapped.
                        String message = MyApplication.instance.mainActivity.jsonData.optString(
                                "privacy_disclosure_data_collection"
                        );
                        View dialogView = LayoutInflater.from(MyApplication.instance.mainActivity)
                                .inflate(R.layout.dialog_privacy, null);
                        ((TextView) dialogView.findViewById(R.id.dialogDisclosureText))
                                .setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                        builder.setTitle(title);
                        builder.setView(dialogView);
                        // A null listener means OK only dismisses the dialog.
                        builder.setPositiveButton(R.string.ok, null);
                        builder.create().show();
                    }
                },
                txtDisclosure.length() + txtPrivacyPolicyLink.length() + 3,
                txtDisclosure.length() + txtPrivacyPolicyLink.length() + 3 + txtDataCollectionLink.length(),
                0
        );
        txtDisclosureLinks.setText(linkSpans);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the parent
        // itself.
        return inflater.inflate(R.layout.layout_privacy, parent, false);
    }


}
