// Stand-in for Firebase's inject.Deferred: a value that may arrive later; its handler gets the provider.
package inject;

public interface Deferred<T> {
    interface Handler<T> {
        void onTokenReady(Provider<T> provider);
    }
}
