// Stand-in for androidx.activity.result.contract.ActivityResultContracts: only the permission request.
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    public static final class RequestPermission {
    }
}
