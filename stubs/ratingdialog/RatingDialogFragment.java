// Stand-in for the rating dialog library's dialog: the title, the description, N stars with their
// note texts and the buttons of its "data" argument. The answer goes to the target fragment: the
// positive button gives the chosen stars (none chosen = neutral), the negative button negative.
package ratingdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import rating.RatingListener;

public class RatingDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Data data = (Data) getArguments().getSerializable("data");
        final RatingListener listener = (RatingListener) getTargetFragment();
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        final TextView note = new TextView(getActivity());
        final RatingBar stars = new RatingBar(getActivity());
        stars.setNumStars(data.numberOfStars);
        stars.setMax(data.numberOfStars);
        stars.setStepSize(1f);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            int noteIndex = Math.round(rating) - 1;
            note.setText(data.noteDescriptions != null && noteIndex >= 0 && noteIndex < data.noteDescriptions.size() ? data.noteDescriptions.get(noteIndex) : "");
        });
        layout.addView(stars);
        layout.addView(note);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(text(data.title))
                .setMessage(text(data.description))
                .setView(layout)
                .setPositiveButton(text(data.positiveButtonText), (dialogInterface, which) -> {
                    int chosen = Math.round(stars.getRating());
                    if (chosen > 0) {
                        listener.onRatingSelected(chosen);
                    } else {
                        listener.onRatingNeutral();
                    }
                });
        CharSequence negative = text(data.negativeButtonText);
        if (negative != null) {
            builder.setNegativeButton(negative, (dialogInterface, which) -> listener.onRatingNegative());
        }
        AlertDialog dialog = builder.create();
        dialog.setCancelable(data.cancelable);
        dialog.setCanceledOnTouchOutside(data.dismissable == null || data.dismissable);
        return dialog;
    }

    private CharSequence text(TextValue value) {
        if (value.text != null) {
            return value.text;
        }
        return value.textResId != 0 ? getString(value.textResId) : null;
    }
}
