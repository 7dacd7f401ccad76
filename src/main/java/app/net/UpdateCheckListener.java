/*
 * Handles the result of an app-update check. When an update is available it starts an immediate
 * update flow on the activity. Otherwise, or when that flow cannot start, it hands control to
 * MainActivity.checkPrivacyAndLoad so start-up goes on.
 */
package app.net;

import com.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/** Play's answer to the update check: start the required update, or go on when there is none. */
public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {

    public final MainActivity activity;

    public final Long requiredVersion;

    public final AppUpdateManager manager;

    public final int mode;

    public UpdateCheckListener(MainActivity activity, Long requiredVersion, AppUpdateManager manager, int mode) {
        this.activity = activity;
        this.requiredVersion = requiredVersion;
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        // The || short-circuits, so startUpdateFlowForResult runs only when an update is
        // available; it gets request code 0, and a false return means no flow was shown.
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
                || !manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 0)) {
            activity.checkPrivacyAndLoad();
        }
    }
}
