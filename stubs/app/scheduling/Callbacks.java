// Stand-in for transport-runtime's WorkScheduler: schedules an upload of a context.
package app.scheduling;

import requests.Request;

public interface Callbacks {
    void schedule(Request context, int attempt);
}
