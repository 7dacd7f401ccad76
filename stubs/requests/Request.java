// Stand-in for transport-runtime's TransportContext: the backend a batch of events goes to.
package requests;

public final class Request {
    public final String backendName;

    public Request(String backendName) {
        this.backendName = backendName;
    }
}
