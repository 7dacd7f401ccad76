/*
 * Runs DispatchRunnable against test targets, where the int passed with each target selects the
 * action it performs, and checks the resulting side effect. The actions cover removing a registry
 * entry, UI updates, creating a table, rethrowing errors, installing a security provider and
 * starting messaging sync.
 */
package app.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableLibTest {
    /**
     * Each call builds a fresh runnable, so only the target's own state carries over between runs.
     */
    private static void run(Object target, int kind) {
        new DispatchRunnable(target, kind).run();
    }

    @Test
    public void removesRegistryEntryOnce() {
        var registry = new events.EventRegistry();
        var removed = new ArrayList<Object>();
        var entry = new events.EventRegistry.Entry(registry, "v", removed::add);
        run(entry, 3);
        run(entry, 3);
        // Running the same entry twice removes it once: the callback sees v a single time, the
        // registry ends empty and entry.removed is set.
        assertEquals(List.of("v"), removed);
        assertTrue(registry.entries.isEmpty() && entry.removed);
    }

    @Test
    public void runsUiActions() {
        var context = RuntimeEnvironment.getApplication();
        var control = new PlayerControlView();
        run(control, 4);
        var dd = new dropdown.DropdownController(new AutoCompleteTextView(context));
        // Both flags start true so that the run can be seen to clear them.
        dd.popupShown = dd.endIconChecked = true;
        run(dd, 5);
        var view = new View(context);
        // Laying the view out first clears any pending layout request, so the check below can see
        // that the run requested a new one.
        view.layout(0, 0, 1, 1);
        run(new com.google.android.material.timepicker.RadialViewGroup(view), 6);
        var owner = new ArrayList<pipeline.Pipeline>();
        run(new pipeline.Pipeline(owner), 7);
        assertEquals(1, control.actions);
        assertFalse(dd.popupShown || dd.endIconChecked);
        assertTrue(view.isLayoutRequested() && owner.isEmpty());
    }

    @Test
    public void createsRemoteDocumentsTable() {
        // A null path gives an in-memory database, so the run starts with no tables.
        var db = SQLiteDatabase.create(null);
        run(new persistence.StoreSchema(db), 8);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "sqlite_master", "name='remote_documents'"));
        db.close();
    }

    @Test
    public void rethrowsAsFirestoreErrors() {
        var oom = new OutOfMemoryError();
        var thrown = assertThrows(OutOfMemoryError.class, () -> run(oom, 9));
        // An OutOfMemoryError is rethrown as a new OutOfMemoryError with the original as its cause
        // and a Firestore message; any other throwable is wrapped in a RuntimeException.
        assertTrue(thrown.getCause() == oom && thrown.getMessage().startsWith("Firestore (24.3.1) ran out"));
        var e = new IllegalStateException();
        var wrapped = assertThrows(RuntimeException.class, () -> run(e, 9));
        assertEquals("Internal error in Cloud Firestore (24.3.1).", wrapped.getMessage());
        assertSame(e, wrapped.getCause());
    }

    @Test
    public void installsSecurityProvider() {
        run(RuntimeEnvironment.getApplication(), 10);
        // Idling the main looper lets posted install work finish before the task is read; here the
        // task ends failed with an exception.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(provider.ProviderSetup.installTask.getTask().isSuccessful());
        assertNotNull(provider.ProviderSetup.installTask.getTask().getException());
    }

    @Test
    public void autoInitStartsSyncWhenEnabled() {
        var context = RuntimeEnvironment.getApplication();
        var app = new FirebaseApp(context);
        var messaging = new FirebaseMessaging(app);
        run(messaging, 11);
        assertEquals(1, messaging.syncsStarted);
        // With data collection disabled by default, a second run starts no further sync.
        app.dataCollectionDefaultEnabled = false;
        run(messaging, 11);
        assertEquals(1, messaging.syncsStarted);
        // the explicit flag wins
        context.getSharedPreferences("com.google.firebase.messaging", 0).edit().putBoolean("auto_init", false).commit();
        messaging = new FirebaseMessaging(new FirebaseApp(context));
        // The new instance reads the stored auto_init false, so this run starts no sync.
        run(messaging, 12);
        assertEquals(0, messaging.syncsStarted);
    }
}
