/*
 * Handles dialog button presses on the gift box screen, and mode picks the action. Mode 0 opens
 * the finish screen if the user has already rated. Otherwise it builds the rating dialog's data
 * and shows it as a RatingDialogFragment. Mode 1 logs the acceptance and shows the finished dialog
 * unless the privacy check takes over. Any other mode opens the store rate page and then the
 * finish screen.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.MainActivity;
import com.MyApplication;

import free.stumble.guys.gems.crates.spins.R;

import ratingdialog.Builder;
import ratingdialog.RatingDialogFragment;
import ratingdialog.TextValue;

import store.StoreUtils;

import util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RatingDialogListener implements DialogInterface.OnClickListener
{
    public final int mode;
    public final GiftBoxFragment owner;

    public RatingDialogListener(GiftBoxFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (this.mode)
        {
            case 0: {
                GiftBoxFragment fragment = owner;

                Context context = MyApplication.instance.mainActivity;

                // Without a main activity nothing happens, since both branches need it.
                if (context != null)
                {
                    SharedPreferences sharedPref =
                        context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);

                    // The RATED flag defaults to false, so a missing entry leads to the rating
                    // dialog.
                    boolean isRated = sharedPref.getBoolean("RATED", false);

                    if (isRated) {
                        fragment.openFinishFragment();
                    }
                    else {
                        String rtStr = fragment.getString(R.string.rating_dialog_text);

                        // When rateIncentive is set, the incentive text from the activity's JSON
                        // data is added after a blank line.
                        if (fragment.rateIncentive)
                        {
                            rtStr = rtStr + "\n\n"
                                + MyApplication.instance.mainActivity.jsonData.optString("rating_dialog_text_incentivation");
                        }

                        Builder builder = new Builder();

                        // With forceRt the dialog gets five stars and no negative button label is
                        // set here; otherwise it gets three stars and a negative button label.
                        if (fragment.forceRt)
                            builder.setNumberOfStars(5);
                        else
                        {
                            builder.setNumberOfStars(3);
                            TextValue negativeButtonText = builder.data.negativeButtonText;
                            negativeButtonText.textResId = R.string.rating_dialog_negative_btn;
                            negativeButtonText.setText(null);
                        }

                        // Each TextValue here gets a string resource id, with null passed as its
                        // literal text.
                        TextValue title = builder.data.title;
                        title.textResId = R.string.rating_dialog;
                        title.setText(null);

                        // The description must not be empty; once the incentive text is appended
                        // it never is, because of the added blank line.
                        Preconditions.checkArgument(!TextUtils.isEmpty(rtStr), "description cannot be empty");
                        builder.data.description.setText(rtStr);

                        TextValue positiveButtonText = builder.data.positiveButtonText;
                        positiveButtonText.textResId = R.string.rating_dialog_positive_btn;
                        positiveButtonText.setText(null);

                        builder.data.cancelable = false;
                        builder.data.dismissable = Boolean.FALSE;

                        List<String> ratingDescriptions = Arrays.asList(
                            fragment.getString(R.string.rating_dialog_1_star),
                            fragment.getString(R.string.rating_dialog_2_star),
                            fragment.getString(R.string.rating_dialog_3_star),
                            fragment.getString(R.string.rating_dialog_4_star),
                            fragment.getString(R.string.rating_dialog_5_star)
                        );

                        // The five star labels pass both checks, which allow one to six entries.
                        Preconditions.checkArgument(!ratingDescriptions.isEmpty(), "list cannot be empty");
                        Preconditions.checkArgument(ratingDescriptions.size() <= 6, "size of the list can be maximally 6");
                        builder.data.noteDescriptions = new ArrayList<>(ratingDescriptions);

                        FragmentActivity activity = MyApplication.instance.mainActivity;

                        // the dialog fragment reads its settings from the serialized data argument
                        RatingDialogFragment dialogFragment = new RatingDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", builder.data);
                        dialogFragment.setArguments(bundle);
                        // The gift box fragment is set as the dialog's target fragment with
                        // request code 0 before the dialog is shown through the activity's support
                        // fragment manager.
                        dialogFragment.setTargetFragment(fragment, 0);
                        dialogFragment.show(activity.getSupportFragmentManager(), "");
                    }
                }

                break;
            }

            case 1: {
                GiftBoxFragment fragment = owner;

                MyApplication app = MyApplication.instance;

                if (app.mainActivity == null)
                    break;

                // The event is logged before the privacy check, so it is recorded even when that
                // check takes over.
                app.analytics.logEvent(null, "INC_DIALOG_ACCEPTED");

                // A true result from checkPrivacyAndLoad ends the handling here; the finished
                // dialog is shown only when it returns false.
                boolean tryLoadPrivacy = MyApplication.instance.mainActivity.checkPrivacyAndLoad();

                if (tryLoadPrivacy) {
                    break;
                }

                fragment.showFinishedDialog();
                break;
            }

            default: {
                GiftBoxFragment fragment = owner;

                MainActivity activity = MyApplication.instance.mainActivity;

                // The rate page opens before the finish screen, and both are skipped without an
                // activity.
                if (activity != null)
                {
                    StoreUtils.openRatePage(activity);
                    fragment.openFinishFragment();
                }

                break;
            }
        }
    }
}
