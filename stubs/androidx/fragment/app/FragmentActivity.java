// Stand-in for androidx.fragment.app.FragmentActivity (with ComponentActivity's permission launcher):
// an Activity that hosts fragments.
package androidx.fragment.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);
    private final SparseArray<ActivityResultCallback<Boolean>> permissionCallbacks = new SparseArray<>();

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onDestroy() {
        for (Fragment fragment : fragments.shown.values()) {
            if (fragment != null && fragment.view != null) fragment.onDestroyView();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popBackStackImmediate()) super.onBackPressed();
    }

    /**
     * Unlike ComponentActivity, which takes random request codes from its result registry and
     * refuses registration once started, codes here count up from 1 with no lifecycle check.
     */
    public final ActivityResultLauncher<String> registerForActivityResult(
            ActivityResultContracts.RequestPermission contract, ActivityResultCallback<Boolean> callback) {
        int code = permissionCallbacks.size() + 1;
        permissionCallbacks.put(code, callback);
        return new ActivityResultLauncher<String>() {
            @Override
            public void launch(String permission) {
                requestPermissions(new String[]{permission}, code);
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityResultCallback<Boolean> callback = permissionCallbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
