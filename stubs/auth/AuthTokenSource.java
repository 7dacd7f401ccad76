// Stand-in for Firebase Auth's InternalAuthProvider: token, current uid and id-token change listeners.
package auth;

import com.google.android.gms.tasks.Task;

public interface AuthTokenSource {
    Task<TokenResult> getToken();

    String getUid();

    void addIdTokenListener(IdTokenListener listener);

    interface IdTokenListener {
        void onIdTokenChanged();
    }
}
