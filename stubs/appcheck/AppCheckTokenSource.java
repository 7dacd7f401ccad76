// Stand-in for Firebase App Check's InternalAppCheckTokenProvider: token and token-change listeners.
package appcheck;

import app.util.Callbacks;
import auth.TokenResult;
import com.google.android.gms.tasks.Task;

public interface AppCheckTokenSource {
    Task<TokenResult> getToken();

    void addTokenListener(Callbacks.Handler listener);
}
