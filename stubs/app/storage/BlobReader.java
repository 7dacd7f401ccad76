// Stand-in for Firestore's mutation-batch row decoder.
package app.storage;

public interface BlobReader {
    Object read(int id, byte[] blob);
}
