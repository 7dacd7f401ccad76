/*
 * Shows the consent form on the stored activity as soon as the User Messaging Platform reports it
 * loaded, with a ConsentFormListener built with argument 0 receiving the dismissal.
 */
package consent;

import android.app.Activity;

import admanager.ConsentFormListener;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

/** Shows the consent form once UMP has loaded it. */
public final class ConsentHost implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Activity activity;

    public ConsentHost(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        form.show(activity, new ConsentFormListener(0));
    }
}
