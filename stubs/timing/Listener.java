// Stand-in for a Firestore listener type (only its name is used).
package timing;

public interface Listener {
}
