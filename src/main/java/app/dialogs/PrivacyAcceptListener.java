/*
 * Handles the privacy accept button. It shows a progress bar, hides the button and logs the
 * acceptance. It then stores the acceptance in the SETTINGS preferences and starts a
 * DispatchRunnable with code 2 for the PrivacyFragment on a new thread.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import app.net.DispatchRunnable;

import com.MyApplication;
import com.ironsource.adapters.facebook.R;

public final class PrivacyAcceptListener implements View.OnClickListener
{
    public final Button button;
    public final PrivacyFragment fragment;

    public PrivacyAcceptListener(PrivacyFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.getView().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        // INVISIBLE keeps the button's space in the layout, and an invisible button can no longer
        // be tapped again.
        button.setVisibility(View.INVISIBLE);
        MyApplication.instance.analytics.logEvent(null, "PRIVACY_ACCEPTED");

        SharedPreferences sharedPreferences =
            MyApplication.instance.mainActivity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);

        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putBoolean("PRIVACY_ACCEPTED", true);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        sharedPreferencesEditor.apply();

        new Thread(new DispatchRunnable(fragment, 2)).start();
    }
}
