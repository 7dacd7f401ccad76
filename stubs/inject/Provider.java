// Stand-in for Firebase's inject.Provider: hands out a value on demand.
package inject;

public interface Provider<T> {
    T get();
}
