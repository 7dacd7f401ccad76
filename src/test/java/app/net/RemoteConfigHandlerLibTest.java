/*
 * Wraps different targets in RemoteConfigHandler, each paired with an int code, and calls
 * whichever handler method fits that target. The calls cover forwarding a service, listener
 * callbacks, scaling, failure resets, store maintenance and config activation. Results are read
 * from the shared got list or from fields of the targets.
 */
package app.net;

import static com.google.android.gms.tasks.Tasks.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.database.MatrixCursor;
import app.configcache.*;
import app.remoteconfig.ConfigActivator;
import java.io.File;
import java.util.*;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHandlerLibTest {
  static RemoteConfigHandler h(Object t, int c) { return new RemoteConfigHandler(t, c); }

  Context ctx = RuntimeEnvironment.getApplication();
  List<Object> got = new ArrayList<>();

  @Test
  public void arrivalsAndForwarding() {
    var c = new app.session.ServiceConnector();
    // The service records serviceRef when it runs, so the comparison below only holds if the
    // handler stored the reference before running it.
    h(c, 0).onTokenReady(() -> (app.service.Service) () -> got.add(c.serviceRef.get()));
    var cfg = new app.playback.PlaybackConfig();
    h(cfg, 7).invoke(new player.StateListener() {
      public void onConfigChanged(app.playback.PlaybackConfig x) { got.add(x); }
    });
    h(0, 0).invoke((app.events.EventListener) () -> got.add(1));
    assertEquals(List.of(c.serviceRef.get(), cfg, 1), got);
    assertSame(ctx, h(new app.session.ContextOwner(() -> ctx), 17).then(null));
    // The same first value of 10 gives 10 when the second value is 99, but 4 when it is 5.
    assertEquals(10, h(new app.extractor.StreamInfo(10, 99), 0).scaleToRange(1000000));
    assertEquals(4, h(new app.extractor.StreamInfo(10, 5), 0).scaleToRange(1000000));
  }

  @Test
  public void forwardsConnectionAndFetchFailure() {
    var b = new android.os.Bundle();
    h(new app.client.ClientWrapper(got::add), 0).onConnected(b);
    var m = new com.google.firebase.perf.config.RemoteConfigManager();
    m.lastFetchTimeMs = 5;
    h(m, 0).onFailure(new Exception());
    // A failed fetch resets lastFetchTimeMs from 5 to 0.
    assertTrue(got.equals(List.of(b)) && m.lastFetchTimeMs == 0);
  }

  @Test
  public void storeSectionsAndSnapshot() {
    var store = new app.persistence.Store();
    var c = new MatrixCursor(new String[] {"n", "s"});
    c.addRow(new Object[] {2, null});
    c.addRow(new Object[] {3, null});
    // With code 5, applying the two-row cursor leaves one dropped entry valued 5; running with
    // code 2 then empties dropped.
    h(store, 5).apply(c);
    assertEquals("[5]", store.dropped.values().toString());
    h(store, 2).run();
    assertTrue(store.dropped.isEmpty());
    var r = new requests.Request("a");
    h(new app.scheduling.TaskContext(null, () -> List.of(r), (x, n) -> Collections.addAll(got, x, n), null), 0).run();
    assertEquals(List.of(r, 1), got);
    c.moveToFirst();
    // The reader lambda returns the id, which is the first column of the first row, 2.
    assertEquals(2, h((app.storage.BlobReader) (id, b) -> id, 0).apply(c));
    c.close();
    var d = new model.CachedDocument(model.CachedDocument.FOUND, true);
    var s = (app.snapshot.Snapshot) h(new com.google.firebase.firestore.DocumentReference(0, "k"), 11).then(forResult(d));
    // A FOUND document comes back wrapped in a snapshot with fromCache and hasPendingWrites both
    // true.
    assertTrue(s.document == d && s.fromCache && s.hasPendingWrites);
  }

  @Test
  public void activationFollowUp() throws Exception {
    File f = new File(ctx.getFilesDir(), "fetched");
    f.createNewFile();
    var cache = new ConfigCache(new ConfigStorage(ctx, "fetched"));
    var abt = new ConfigActivator.ExperimentClient();
    var a = new ConfigActivator(cache, abt);
    // A failed fetch task yields false and keeps the fetched file. A successful container yields
    // true, completes the cache task, deletes the file and hands its experiment to the client.
    assertEquals(false, h(a, 0).then(forException(new Exception())));
    assertTrue(f.exists());
    assertEquals(true, h(a, 0).then(forResult(new ConfigContainer(new JSONArray("[{'experimentId':'e'}]")))));
    assertTrue(cache.cachedTask.isSuccessful() && !f.exists());
    assertEquals("e", abt.experiments.get(0).get("experimentId"));
  }
}
