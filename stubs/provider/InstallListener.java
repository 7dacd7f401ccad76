// Stand-in for a library's ProviderInstaller listener: completes ProviderSetup.installTask once.
package provider;

import android.content.Intent;
import com.google.android.gms.security.ProviderInstaller;

public final class InstallListener implements ProviderInstaller.ProviderInstallListener {
    @Override
    public void onProviderInstalled() {
        synchronized (ProviderSetup.installTask) {
            if (!ProviderSetup.installTask.getTask().isComplete()) ProviderSetup.installTask.setResult(null);
        }
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        synchronized (ProviderSetup.installTask) {
            if (!ProviderSetup.installTask.getTask().isComplete()) {
                ProviderSetup.installTask.setException(new Exception("Security provider install failed: " + errorCode));
            }
        }
    }
}
