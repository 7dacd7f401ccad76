/*
 * Logs the result of the consent form under the tag "Consent". A load failure is logged as a
 * warning with the error's message, and a dismissal as a debug line.
 */
package admanager;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** Mode 0: the consent form was closed. Mode 1: it could not be loaded. */
public final class ConsentFormListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentForm.OnConsentFormDismissedListener {
    public final int mode;

    public ConsentFormListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        Log.w("Consent", "consent form not loaded: " + error.getMessage());
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // The FormError passed on dismissal is not read, so a dismissal that carries an error is
        // logged the same as a plain close.
        Log.d("Consent", "consent form dismissed");
    }
}
