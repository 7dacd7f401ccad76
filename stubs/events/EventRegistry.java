// Stand-in for a library listener registry: its entries, each removed at most once.
package events;

import java.util.ArrayList;
import java.util.Collection;

public class EventRegistry {
    public final Collection<Entry> entries = new ArrayList<>();

    public static class Entry {
        public final EventRegistry owner;
        public final EntryListener listener;
        public final Object value;
        public boolean removed;

        public Entry(EventRegistry owner, Object value, EntryListener listener) {
            this.owner = owner;
            this.value = value;
            this.listener = listener;
            owner.entries.add(this);
        }
    }
}
