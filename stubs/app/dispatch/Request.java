// Stand-in for Firestore's FirebaseAppCheckTokenProvider "provider arrived" handler: case 11 keeps
// the App Check source and registers the provider's token listener with it.
package app.dispatch;

import app.check.token.AppCheckTokenProvider;
import appcheck.AppCheckTokenSource;
import inject.Deferred;
import inject.Provider;

public final class Request implements Deferred.Handler {
    public final Object target;
    public final int type;

    public Request(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onTokenReady(Provider provider) {
        AppCheckTokenProvider tokenProvider = (AppCheckTokenProvider) target;
        synchronized (tokenProvider) {
            tokenProvider.appCheckProvider = (AppCheckTokenSource) provider.get();
            tokenProvider.appCheckProvider.addTokenListener(tokenProvider.tokenListener);
        }
    }
}
