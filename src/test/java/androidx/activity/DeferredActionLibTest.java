/*
 * Exercises DeferredAction, a Runnable whose type number decides what it does to the target it was
 * built with. Each test builds a target, runs one type through the run helper and inspects the
 * target afterwards. The types range from lambdas, tooltips and emoji font loading to garbage
 * collection, health checks, preference storage, start-up traces and pool eviction.
 */
package androidx.activity;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import androidx.appcompat.widget.TooltipCompatHandler;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader;
import androidx.emoji2.text.MetadataRepo;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import java.io.File;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeferredActionLibTest {
  private static void run(Object target, int type) {
    new DeferredAction(target, type).run();
  }

  @Test
  public void runsActivityLambdaAndTooltip() {
    int[] calls = {0};
    run(new ActivityLambda(() -> calls[0]++), 0);
    assertEquals(1, calls[0]);
    var tooltip = new TooltipCompatHandler();
    tooltip.fromTouch = true;
    run(tooltip, 1);
    assertTrue(tooltip.shown && !tooltip.fromTouch);
  }

  /**
   * Runs type 3 on a font-request loader during construction and keeps what the callback delivers:
   * repo on success and error on failure, while asked counts font lookups.
   */
  static class Load implements EmojiCompat.MetadataRepoLoaderCallback {
    MetadataRepo repo;
    Throwable error;
    int asked;

    Load(fonts.Pipeline font, boolean withCallback) {
      var loader = new FontRequestMetadataLoader(RuntimeEnvironment.getApplication(), withCallback ? this : null) {
        @Override public fonts.Pipeline retrieveFontInfo() { asked++; return font; }
      };
      // Both outcomes must end with the loader's callback cleared and the emoji trace level back
      // at 0.
      run(loader, 3);
      assertNull(loader.mCallback);
      assertEquals(0, trace.EmojiTrace.level);
    }
    public void onLoaded(MetadataRepo r) { repo = r; }
    public void onFailed(Throwable t) { error = t; }
  }

  @Test
  public void loadsEmojiMetadataFromFont() throws Exception {
    // sfnt header with one "meta" table whose "Emji" map holds 3 bytes
    var b = ByteBuffer.allocate(59);
    b.putInt(0x10000).putShort((short) 1).position(12);
    b.putInt(0x6d657461).putInt(0).putInt(28).putInt(31);
    b.putInt(1).putInt(0).putInt(28).putInt(1).putInt(0x456d6a69).putInt(28).putInt(3).put(new byte[] {7, 8, 9});
    var file = File.createTempFile("emoji", ".ttf");
    java.nio.file.Files.write(file.toPath(), b.array());
    var load = new Load(new fonts.Pipeline(Uri.fromFile(file), 0), true);
    assertEquals(ByteBuffer.wrap(new byte[] {7, 8, 9}), load.repo.metadata);
  }

  @Test
  public void emojiLoadFailures() {
    // With no callback the font is never requested, so asked stays 0.
    assertEquals(0, new Load(null, false).asked);
    // A result code of 1 fails before any file is read, and its message carries the code.
    assertEquals("fetchFonts result is not OK. (1)", new Load(new fonts.Pipeline(null, 1), true).error.getMessage());
    // Status 0 passes, so the failure comes from opening a path that does not exist.
    var missing = new Load(new fonts.Pipeline(Uri.parse("file:///none.ttf"), 0), true);
    assertEquals("Unable to open file.", missing.error.getMessage());
  }

  @Test
  public void loggerRunnerAndGarbageCollection() throws Exception {
    var logger = new events.EventLogger();
    // Type 7 marks the logger's update as scheduled; type 8 starts runner.thread, which is joined
    // before the flag its body sets is read.
    run(logger, 7);
    boolean[] ran = {false};
    var runner = new persistence.Runner(() -> ran[0] = true);
    run(runner, 8);
    runner.thread.join();
    assertTrue(logger.updateScheduled && ran[0]);
    var scheduler = new persistence.Scheduler();
    var queue = new async.TaskQueue();
    // Type 9 collects once through the runner's executor under the label "Collect garbage" and
    // counts it on the scheduler. It then queues a new type 9 action on the same task, delayed by
    // Scheduler.interval, so collection repeats.
    var gc = new persistence.Scheduler.GcTask(runner, scheduler, queue);
    run(gc, 9);
    assertEquals(List.of("Collect garbage"), runner.executor.labels);
    assertTrue(scheduler.collections == 1 && gc.scheduled);
    var next = queue.delayed.get(0);
    var task = (DeferredAction) next.task;
    assertEquals(async.TaskQueue.Category.GARBAGE_COLLECTION, next.category);
    assertEquals(persistence.Scheduler.interval, next.delayMs);
    assertTrue(task.target == gc && task.type == 9);
  }

  @Test
  public void createsMigrationsTable() {
    var db = SQLiteDatabase.create(null);
    run(new persistence.StoreSchema(db), 10);
    assertEquals(1, DatabaseUtils.queryNumEntries(db, "sqlite_master", "name='data_migrations'"));
    db.close();
  }

  @Test
  public void healthOnlyWhenHealthy() {
    boolean[] healthy = {false};
    var checker = new health.HealthChecker(() -> healthy[0]);
    // The first run sees false and leaves status Unknown; once the supplier returns true, the same
    // type gives Healthy.
    run(checker, 11);
    var before = checker.status;
    healthy[0] = true;
    run(checker, 11);
    assertEquals(List.of(health.Health.Unknown, health.Health.Healthy), List.of(before, checker.status));
  }

  @Test
  public void onlineStateTimeout() {
    var tracker = new health.Callbacks();
    tracker.timeoutTask = new Object();
    // Type 12 clears timeoutTask in both runs. From a fresh tracker it logs the ten-second message
    // and goes OFFLINE; from ONLINE it throws IllegalStateException and the state stays ONLINE.
    run(tracker, 12);
    assertNull(tracker.timeoutTask);
    assertEquals("Backend didn't respond within 10 seconds\n", tracker.lastLog);
    assertEquals(connection.State.OFFLINE, tracker.state);
    tracker.timeoutTask = new Object();
    tracker.state = connection.State.ONLINE;
    assertThrows(IllegalStateException.class, () -> run(tracker, 12));
    assertNull(tracker.timeoutTask);
    assertEquals(connection.State.ONLINE, tracker.state);
  }

  @Test
  public void rethrowsAndDeactivates() {
    var e = new RuntimeException("x");
    // Type 13 on a throwable throws that very instance, and type 14 on a holder turns active off.
    assertSame(e, assertThrows(RuntimeException.class, () -> run(e, 13)));
    var holder = new viewstate.Holder();
    run(holder, 14);
    assertFalse(holder.active);
  }

  @Test
  public void savesEntries() {
    var prefs = RuntimeEnvironment.getApplication().getSharedPreferences("q", 0);
    var store = new storage.StringListStore(prefs, "k", ",");
    // Each entry is written followed by the separator, so the empty list stores "" and [a, b]
    // stores "a,b,".
    run(store, 15);
    assertEquals("", prefs.getString("k", null));
    store.list.addAll(List.of("a", "b"));
    run(store, 15);
    assertEquals("a,b,", prefs.getString("k", null));
  }

  @Test
  public void sendsAppStartTrace() {
    var sender = new transport.Sender(Runnable::run);
    var sessions = new perf.SessionManager();
    var start = new AppStartTrace(sessions, sender);
    Timer[] t = {start.appStartTime, start.onCreateTime = new Timer(),
      start.onStartTime = new Timer(), start.onResumeTime = new Timer()};
    // Start times are 1000 + 10·i²: 1000, 1010, 1040 and 1090 for app start, onCreate, onStart and
    // onResume.
    for (int i = 0; i < 4; i++) t[i].startTime = 1000 + i * i * 10;
    run(start, 16);
    var trace = sender.logged.get(0);
    assertEquals(perf.Priority.FOREGROUND_BACKGROUND, sender.lastState);
    // The whole trace spans app start to onResume, 1090 − 1000 = 90, and each subtrace runs from
    // one timer to the next, giving 10, 30 and 50.
    assertEquals("_as 1000 90", trace.name + " " + trace.startTime + " " + trace.duration);
    var subs = new ArrayList<String>();
    for (perf.Trace s : trace.subtraces) subs.add(s.name + " " + s.startTime + " " + s.duration);
    assertEquals(List.of("_astui 1000 10", "_astfd 1010 30", "_asti 1040 50"), subs);
    assertEquals(List.of(sessions.session), trace.sessions);
  }

  @Test
  public void switchesRates() {
    for (boolean on : new boolean[] {true, false}) {
      var sender = new transport.Sender(null);
      sender.enabled = on;
      // Type 17 copies each slot's on pair (1, 3) when the sender is enabled and its off pair (2,
      // 4) when not; active is a float, so it prints as 1.0 or 2.0.
      transport.Counters.Slot[] slots = {sender.counters.primary, sender.counters.secondary};
      for (transport.Counters.Slot s : slots) { s.activeOn = 1; s.activeOff = 2; s.pendingOn = 3; s.pendingOff = 4; }
      run(sender, 17);
      for (transport.Counters.Slot s : slots) assertEquals(on ? "1.0 3" : "2.0 4", s.active + " " + s.pending);
    }
  }

  /** Idle entries past keep-alive (5, 1 ms) or past the idle limit (0, 1 h) go. */
  @Test
  public void evictsExpiredEntries() {
    for (pool.Worker worker : new pool.Worker[] {new pool.Worker(5, 1_000_000L), new pool.Worker(0, 3_600_000_000_000L)}) {
      worker.running = true;
      var key = new Socket();
      // The key entry is stamped 10 ms before now; in both configurations the run must empty the
      // list, close that socket and clear running.
      worker.tasks.add(new pool.Task(key, System.nanoTime() - 10_000_000L));
      worker.tasks.add(new pool.Task(new Socket(), System.nanoTime()));
      run(worker, 99);
      assertTrue(worker.tasks.isEmpty() && key.isClosed() && !worker.running);
    }
  }
}
