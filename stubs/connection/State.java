// Stand-in for Firestore's OnlineState.
package connection;

public enum State { UNKNOWN, ONLINE, OFFLINE }
