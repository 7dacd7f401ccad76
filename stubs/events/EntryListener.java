// Stand-in for a library listener told when its registry entry is removed.
package events;

public interface EntryListener {
    void onRemoved(Object value);
}
