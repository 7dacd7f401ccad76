// Stand-in for Material's window-insets listener holder; its listener declares no method.
package events;

public interface Callbacks {
    interface Listener {}
}
