// Stand-in for Firebase's OptionalProvider: a Deferred whose handlers run once the provider is set,
// or at once when it already is.
package components;

import inject.Deferred;
import inject.Provider;
import java.util.ArrayList;
import java.util.List;

public class DeferredProvider<T> implements Deferred<T> {
    private Provider<T> provider;
    private final List<Handler<T>> waiting = new ArrayList<>();

    public void whenAvailable(Handler<T> handler) {
        Provider<T> current;
        synchronized (this) {
            current = provider;
            if (current == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.onTokenReady(current);
    }

    public void set(Provider<T> value) {
        List<Handler<T>> toRun;
        synchronized (this) {
            if (provider != null) throw new IllegalStateException("provider already set");
            provider = value;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Handler<T> handler : toRun) handler.onTokenReady(value);
    }
}
