/*
 * Shows the end-of-flow screen. It records in the "SETTINGS" preferences that the flow is
 * finished, clears the toolbar title, and fills the layout with the stored username, a circular
 * logo, the gem total and an info paragraph. In safe mode the countdown view shows a
 * congratulation string. Otherwise a one-day CountdownTimer runs in that view, held in a field so
 * onDestroyView can cancel it. The continue button hands off to a ContinueClickListener with code
 * 2.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import admanager.ContinueClickListener;

import com.MainActivity;
import com.MyApplication;
import com.applovin.sdk.R;

import giftutils.CircleTransform;

import imageloader.ImageLoader;
import imageloader.ImageRequest;
import imageloader.LoadRequest;

public class FinishFragment extends BaseFragment {

    // the running 24-hour countdown, cancelled when the view goes
    public CountDownTimer timer;

    public FinishFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(free.stumble.guys.gems.crates.spins.R.layout.layout_finish, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // update header
        MainActivity activity = (MainActivity) getActivity();
        // The title view is looked up from the toolbar's root view; getActivity must return a
        // MainActivity or this cast fails.
        TextView headerText = activity.toolbar.getRootView().findViewById(R.id.title);
        headerText.setText("");

        // mark flow as finished
        SharedPreferences.Editor editor = MyApplication.instance.mainActivity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // code in the same process that reads FLOW_FINISHED sees true right away.
        editor.putBoolean("FLOW_FINISHED", true);
        editor.apply();

        // present username
        ((TextView) view.findViewById(free.stumble.guys.gems.crates.spins.R.id.txtUsername)).setText(MyApplication.instance.mainActivity.sharedState.username);

        // load avatar
        final ImageView imgAvatar = (ImageView) getView().findViewById(free.stumble.guys.gems.crates.spins.R.id.imgAvatar);
        // The avatar is the packaged game_logo drawable, not a user picture; it is center-cropped
        // and passed through CircleTransform before being set on imgAvatar.
        ImageRequest request = new ImageRequest(ImageLoader.getInstance(), null, free.stumble.guys.gems.crates.spins.R.drawable.game_logo);
        request.noFade = true;
        LoadRequest.Builder options = request.requestBuilder;
        options.centerCrop = true;
        options.centerCropGravity = Gravity.CENTER;
        request.transform(new CircleTransform());
        request.into(imgAvatar, null);

        // present countdown
        TextView txtCountdown = (TextView) getView().findViewById(free.stumble.guys.gems.crates.spins.R.id.txtCountdown);
        // The view is made visible in both branches below, because safe mode writes fixed text
        // into it instead of running the timer.
        txtCountdown.setVisibility(View.VISIBLE);

        // present congrats or countdown
        if (MyApplication.instance.mainActivity.safeMode) {
            txtCountdown.setText(free.stumble.guys.gems.crates.spins.R.string.finish_congrats);
        } else {
            // The timer is kept in the field so onDestroyView can stop it; without that, ticks
            // would go on writing into a TextView whose view is gone.
            timer = new CountdownTimer(txtCountdown);
            timer.start();
        }

        // present info text
        final TextView txtPlayLabel = (TextView) getView().findViewById(free.stumble.guys.gems.crates.spins.R.id.txtPlayLabel);
        String mainText = getString(free.stumble.guys.gems.crates.spins.R.string.finish_info_1);
        // The gem count joined with its unit forms the exact range that is enlarged and made bold
        // below.
        String pointsText = MyApplication.instance.mainActivity.sharedState.gems + getString(free.stumble.guys.gems.crates.spins.R.string.points_unit);

        // The leading space keeps the keyword from running into the points text; finish_info_2 is
        // added only outside safe mode.
        String taskText = " " + MyApplication.instance.mainActivity.jsonData.optString("keyword");
        taskText = !MyApplication.instance.mainActivity.safeMode
                ? taskText + getString(free.stumble.guys.gems.crates.spins.R.string.finish_info_2)
                : taskText;

        ((TextView) view.findViewById(free.stumble.guys.gems.crates.spins.R.id.txtCoins)).setText(String.valueOf(MyApplication.instance.mainActivity.sharedState.gems));

        SpannableStringBuilder builder = new SpannableStringBuilder(mainText + pointsText + taskText);
        RelativeSizeSpan bigger = new RelativeSizeSpan(1.3f);
        // pointsText comes right after mainText. For example, a 20-char mainText and "150 points"
        // enlarge and bold chars 20 to 30.
        builder.setSpan(bigger, mainText.length(), mainText.length() + pointsText.length(), 0);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // The bold span covers the same points range as the size span, so both styles apply to the
        // same characters.
        builder.setSpan(boldSpan, mainText.length(), mainText.length() + pointsText.length(), 0);
        txtPlayLabel.setText(builder);

        // present button
        ((Button) getView().findViewById(free.stumble.guys.gems.crates.spins.R.id.btnContinue)).setOnClickListener(new ContinueClickListener(this, 2));
    }

    @Override
    public void onDestroyView() {
        // The timer stays null in safe mode, which is why the check is needed before cancel.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

}
