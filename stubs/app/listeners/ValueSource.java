// Stand-in for a library marker interface (no method is called).
package app.listeners;

public interface ValueSource {
}
