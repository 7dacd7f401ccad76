/*
 * Immutable holder for a user's uid. Equality and hashing look only at uid, so every UserId with a
 * null uid equals ANONYMOUS and hashes to 0.
 */
package app.check.token;

/**
 * Represents the ID of a user. For unauthenticated users, {@code uid} is {@code null}.
 */
public final class UserId {
  public static final UserId ANONYMOUS = new UserId(null);

  public final String uid;

  public UserId(String uid) {
    this.uid = uid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    UserId userId = (UserId) o;
    // Two null uids count as equal, and a null uid never equals a non-null one.
    if (uid != null) {
      return uid.equals(userId.uid);
    } else {
      return userId.uid == null;
    }
  }

  @Override
  public int hashCode() {
    return uid != null ? uid.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "User(uid:" + uid + ")";
  }
}
