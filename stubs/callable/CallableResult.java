// Stand-in for Firebase Functions' HttpsCallableResult: the returned payload.
package callable;

public final class CallableResult {
    public final Object data;

    public CallableResult(Object data) {
        this.data = data;
    }
}
