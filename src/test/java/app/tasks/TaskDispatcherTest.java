/*
 * Builds TaskDispatcher with an int code and calls the interface method that code serves as a
 * callback, mapper or factory. Listener calls go to proxies that append method names to the shared
 * StringBuilder. Other results are read back from return values.
 */
package app.tasks;

import static com.google.android.gms.tasks.Tasks.forResult;
import static org.junit.Assert.*;

import android.content.Context;
import android.database.MatrixCursor;
import android.os.HandlerThread;
import android.util.JsonReader;
import com.google.firebase.firestore.FirebaseFirestoreException;
import java.io.StringReader;
import java.lang.reflect.*;
import java.util.Map;
import model.CachedDocument;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
  StringBuilder sb = new StringBuilder();

  static TaskDispatcher td(int t) { return new TaskDispatcher(t); }

  static Object proxy(Class<?> c, InvocationHandler h) { return Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, h); }

  Object recorder(Class<?> c) { return proxy(c, (o, m, a) -> sb.append(m.getName())); }

  @Test
  public void listenersAndFetchContinuation() {
    td(0).onSuccess(recorder(lifecycle.Completion.class));
    Object l = recorder(playback.PlaybackListener.class);
    td(0).invoke(l);
    td(1).invoke(l);
    // onSuccess calls complete, code 0 on a PlaybackListener calls onOpened and code 1 calls
    // onClosed, giving the names joined below.
    assertEquals("completeonOpenedonClosed", sb.toString());
    assertNull(td(0).then(new com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse()).getResult());
  }

  @Test
  public void mappersAndThreadName() {
    MatrixCursor c = new MatrixCursor(new String[] {"v"});
    c.addRow(new Object[] {7L});
    c.moveToFirst();
    // Code 4 reads the first column as a long.
    assertEquals(7L, td(4).apply(c));
    c.close();
    assertEquals(2, ((byte[]) td(0).apply((proto.Message) () -> new byte[2])).length);
    // Code 2 creates a HandlerThread with the video queueing name.
    assertEquals("ExoPlayer:MediaCodecQueueingThread:Video", ((HandlerThread) td(2).get()).getName());
  }

  @Test
  public void cachedDocumentReadAndRegionInfo() throws Exception {
    var found = new CachedDocument(CachedDocument.FOUND, false);
    // Code 3 returns a FOUND document as is, turns MISSING into null and rejects UNKNOWN with an
    // UNAVAILABLE exception.
    assertSame(found, td(3).then(forResult(found)));
    assertNull(td(3).then(forResult(new CachedDocument(CachedDocument.MISSING, false))));
    var e = assertThrows(FirebaseFirestoreException.class, () -> td(3).then(forResult(new CachedDocument(CachedDocument.UNKNOWN, false))));
    assertEquals(FirebaseFirestoreException.Code.UNAVAILABLE, e.getCode());
    var r = (region.RegionInfo) td(0).then(forResult(new callable.CallableResult(Map.of("isLtdMode", true, "countryCode", 5))));
    // A number given as countryCode comes back null, while isLtdMode is kept.
    assertTrue(r.ltdMode && r.countryCode == null);
  }

  @Test
  public void createAndParse() throws Exception {
    Context ctx = RuntimeEnvironment.getApplication();
    var s = (service.ServiceClient) td(1).create((components.ComponentContainer) proxy(components.ComponentContainer.class,
        (o, m, a) -> a[0] == Context.class ? ctx : "get".equals(m.getName()) ? new core.AppInstance("n", "id") : null));
    assertTrue(s.context == ctx && s.persistenceKey.equals("n+id"));
    // Single quotes are swapped for double ones to form valid JSON; the unknown key x is skipped.
    var b = (report.BinaryImage) td(0).parse(new JsonReader(new StringReader("{'name':'a','size':3,'uuid':'YWJj','baseAddress':16,'x':0}".replace('\'', '"'))));
    assertEquals("a3abc16", b.name + b.size + b.uuid + b.baseAddress);
  }
}
