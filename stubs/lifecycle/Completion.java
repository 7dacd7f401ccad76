// Stand-in for the library's completion callback run on success.
package lifecycle;

public interface Completion {
    void complete();
}
