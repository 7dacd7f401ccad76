// Stand-in for Firebase's ComponentContainer: looks up the components a factory depends on.
package components;

import inject.Deferred;
import inject.Provider;
import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> cls);

    <T> Provider<T> getProvider(Class<T> cls);

    <T> Deferred<T> getDeferred(Class<T> cls);

    Set getServices(Class cls);

    Provider findSetProvider(Class cls);
}
