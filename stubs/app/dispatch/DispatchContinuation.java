// Stand-in for Firestore's FirebaseAuthCredentialsProvider getToken continuation: case 3 retries when
// the user changed meanwhile, else passes on the token or the failure.
package app.dispatch;

import app.check.token.AuthTokenProvider;
import app.tasks.TaskDispatcher;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class DispatchContinuation implements Continuation {
    public final int savedGeneration;
    public final int type;
    public final Object target;

    public DispatchContinuation(int savedGeneration, int type, Object target) {
        this.savedGeneration = savedGeneration;
        this.type = type;
        this.target = target;
    }

    @Override
    public Object then(Task task) throws Exception {
        AuthTokenProvider provider = (AuthTokenProvider) target;
        synchronized (provider) {
            if (savedGeneration != provider.generation) {
                return provider.getToken();
            }
            // Same as the App Check continuation: the token, or the failure passed on.
            return new TaskDispatcher(2).then(task);
        }
    }
}
