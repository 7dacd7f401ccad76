// Stand-in for transport-runtime's EventStore: the contexts that still hold pending events.
package storage;

import requests.Request;

public interface Store {
    Iterable<Request> loadActiveContexts();
}
