/*
 * Tests providers that wait on a DeferredProvider: AuthTokenProvider and AppCheckTokenProvider
 * fail with a not-available error until set supplies a source, then take tokens from it. The fake
 * sources hand out the tasks queued in tokens and record listeners in seen. The last test covers
 * AbstractSdkBridge lookups and its decode checks.
 */
package app.check.token;

import static com.google.android.gms.tasks.Tasks.*;
import static org.junit.Assert.*;

import auth.*;
import com.google.android.gms.tasks.*;
import java.nio.ByteBuffer;
import java.util.*;
import metadata.MetadataInputBuffer;
import org.junit.Test;

public class TokenProvidersTest {
  components.DeferredProvider deferred = new components.DeferredProvider();
  List<Object> seen = new ArrayList<>();
  Deque<Task> tokens = new ArrayDeque<>();
  String uid;
  AuthTokenSource.IdTokenListener changes;
  /**
   * remove takes queued tasks in order and throws NoSuchElementException when the queue is empty,
   * so each test queues exactly the tasks it expects to be asked for.
   */
  AuthTokenSource auth = new AuthTokenSource() {
    public Task getToken() { return tokens.remove(); }
    public String getUid() { return uid; }
    public void addIdTokenListener(IdTokenListener l) { changes = l; }
  };

  static Task token(String t) { return forResult((TokenResult) () -> t); }

  @Test
  public void authSourceArrivingLater() {
    var p = new AuthTokenProvider(deferred);
    assertEquals("auth is not available", p.getToken().getException().getMessage());
    p.addTokenListener(seen::add);
    uid = "u1";
    tokens.add(token("t1"));
    deferred.set(() -> auth);
    // The listener added before any source sees ANONYMOUS, then u1 once the source arrives.
    assertEquals(List.of(UserId.ANONYMOUS, new UserId("u1")), seen);
    assertEquals("t1", p.getToken().getResult());
  }

  @Test
  public void userChangeRetriesToken() {
    deferred.set(() -> auth);
    var p = new AuthTokenProvider(deferred);
    p.addTokenListener(seen::add);
    var first = new TaskCompletionSource();
    Collections.addAll(tokens, first.getTask(), token("t2"));
    Task<String> t = p.getToken();
    uid = "u2";
    // The user changes while the first token is pending, so after it completes the provider asks
    // again and the same returned task ends with t2.
    changes.onIdTokenChanged();
    first.setResult(null);
    assertEquals(List.of(UserId.ANONYMOUS, new UserId("u2")), seen);
    assertEquals("t2", t.getResult());
  }

  @Test
  public void appCheckToken() {
    var p = new AppCheckTokenProvider(deferred);
    assertEquals("AppCheck is not available", p.getToken().getException().getMessage());
    Exception e = new Exception();
    Collections.addAll(tokens, token("ac"), forException(e));
    deferred.set(() -> new appcheck.AppCheckTokenSource() {
      public Task getToken() { return tokens.remove(); }
      public void addTokenListener(app.util.Callbacks.Handler l) { seen.add(l); }
    });
    assertEquals("ac", p.getToken().getResult());
    // A failed token task comes back with the same exception, and the provider registers its own
    // tokenListener with the source exactly once.
    assertSame(e, p.getToken().getException());
    assertEquals(List.of(p.tokenListener), seen);
  }

  @Test
  public void bridgeServicesAndDecode() {
    var meta = new metadata.Metadata();
    var b = new AbstractSdkBridge<String>() {
      public void addTokenListener(util.Listener<String> l) {}
      public Task<String> getToken() { return null; }
      public void stop() {}
      public inject.Provider getProvider(Class c) { return () -> c; }
      public inject.Provider findSetProvider(Class c) { return () -> Set.of(c); }
      public metadata.Metadata decode(MetadataInputBuffer in, ByteBuffer data) { return meta; }
    };
    assertEquals(Set.class, b.get(Set.class));
    assertEquals(Set.of(Set.class), b.getServices(Set.class));
    var in = new MetadataInputBuffer();
    in.data = ByteBuffer.allocate(4);
    assertSame(meta, b.decode(in));
    in.decodeOnly = true;
    assertNull(b.decode(in));
    // With position 1, decode throws even though decodeOnly is still set, so the position is
    // checked before decodeOnly.
    in.data.position(1);
    assertThrows(IllegalArgumentException.class, () -> b.decode(in));
  }
}
