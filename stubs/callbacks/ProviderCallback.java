// Stand-in for Firestore's FirebaseAuthCredentialsProvider id-token listener: case 12 counts the
// change and tells the provider's listener the current user.
package callbacks;

import app.check.token.AuthTokenProvider;
import auth.AuthTokenSource;

public final class ProviderCallback implements AuthTokenSource.IdTokenListener {
    public final Object target;
    public final int type;

    public ProviderCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onIdTokenChanged() {
        AuthTokenProvider provider = (AuthTokenProvider) target;
        synchronized (provider) {
            provider.generation++;
            if (provider.tokenListener != null) {
                provider.tokenListener.onValue(provider.getCurrentUserId());
            }
        }
    }
}
