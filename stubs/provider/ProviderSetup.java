// Stand-in for a library's security-provider setup: the task that ends with the install.
package provider;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ProviderSetup {
    public static final TaskCompletionSource<Void> installTask = new TaskCompletionSource<>();
}
