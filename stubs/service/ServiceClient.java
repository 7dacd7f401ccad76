// Stand-in for the Firebase client the component factory builds from its dependencies.
package service;

import android.content.Context;
import inject.Deferred;
import inject.Provider;
import optional.OptionalDependency;

public final class ServiceClient {
    public final Context context;
    public final String persistenceKey;
    public final Provider<TokenSource> tokenSource;
    public final Deferred<OptionalDependency> optional;

    public ServiceClient(Context context, String persistenceKey, Provider<TokenSource> tokenSource, Deferred<OptionalDependency> optional) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.tokenSource = tokenSource;
        this.optional = optional;
    }
}
