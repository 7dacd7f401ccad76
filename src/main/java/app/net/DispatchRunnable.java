/*
 * Runs one of several unrelated actions, chosen by an int kind, on a target object that run()
 * casts to the type that kind expects. A target of the wrong type for its kind throws
 * ClassCastException when run. Kind 0 is the no-connection error dialog that ConfigFetchListener
 * and HttpCallback post. Other kinds drive login UI steps, device-info sending, registry entry
 * removal, view updates, a table creation, an error rethrow, a security provider install and
 * messaging auto-init. Any kind outside 0 to 10 falls into the default branch, which expects a
 * FirebaseMessaging target.
 */
package app.net;

import android.content.Context;

import app.dialogs.PrivacyFragment;
import app.dialogs.LoginFragment;

import com.MainActivity;
import com.MyApplication;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.messaging.FirebaseMessaging;

import dropdown.DropdownController;

import events.EntryListener;
import events.EventRegistry;

import free.stumble.guys.gems.crates.spins.R;

import pipeline.Pipeline;

import provider.InstallListener;

import persistence.StoreSchema;

import utils.AppUtils;

public final class DispatchRunnable implements Runnable {

    // selects the action performed by run()
    public final int kind;

    /**
     * Its runtime type must match what the case for kind casts it to.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:

                MainActivity activity = (MainActivity) this.target;

                // A closing activity gets no dialog, because a dialog cannot be attached to a
                // window that is going away.
                if (!activity.isFinishing()) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setTitle(R.string.error);
                    builder.P.mMessage = "No internet connection please try again later.";
                    builder.show();
                }
                break;
            case 1:

                LoginFragment loginFragment = (LoginFragment) this.target;
                loginFragment.getClass();

                // This case sleeps on its own thread, so it must not run on the UI thread. It
                // posts one UI step, pauses for the random time AppUtils.randomInt gives between
                // 1000 and 2000 ms, posts a second step, then calls showBoxFragment on the current
                // thread; any exception, including an interrupt, silently skips the rest.
                try {
                    MyApplication.instance.mainActivity.runOnUiThread(
                            new androidx.activity.DeferredAction(loginFragment, 6));
                    Thread.sleep(AppUtils.randomInt(1000, 2000));
                    MyApplication.instance.mainActivity.runOnUiThread(
                            new androidx.activity.UiStepRunnable(loginFragment,4));
                    loginFragment.showBoxFragment();
                } catch (Exception unused) {
                }
                break;
            case 2:

                PrivacyFragment privacyFragment = (PrivacyFragment) this.target;
                privacyFragment.getClass();

                MyApplication.instance.mainActivity.sendDeviceInfo();
                break;
            case 3:

                EventRegistry.Entry entry = (EventRegistry.Entry) this.target;
                // The removed flag makes a repeat run do nothing, so the listener hears of each
                // entry once; the listener is told before the entry leaves its owner's list.
                if (!entry.removed) {
                    EntryListener listener = entry.listener;
                    if (listener != null) {
                        listener.onRemoved(entry.value);
                    }
                    entry.owner.entries.remove(entry);
                    entry.removed = true;
                }
                break;
            case 4:

                ((com.google.android.exoplayer2.ui.PlayerControlView) this.target).runAction();
                break;
            case 5:

                DropdownController dropdown = (DropdownController) this.target;
                // onPopupStateChanged runs before popupShown is updated, so during that call the
                // field still holds the previous state.
                boolean isPopupShowing = dropdown.autoCompleteView.isPopupShowing();
                dropdown.onPopupStateChanged(isPopupShowing);
                dropdown.popupShown = isPopupShowing;
                break;
            case 6:

                ((com.google.android.material.timepicker.RadialViewGroup) this.target).updateLayoutParams();
                break;
            case 7:
                ((Pipeline) this.target).remove();
                break;
            case 8:

                StoreSchema schema = (StoreSchema) this.target;
                // Without IF NOT EXISTS, execSQL throws if remote_documents already exists.
                schema.db.execSQL("CREATE TABLE remote_documents (path TEXT PRIMARY KEY, contents BLOB)");
                break;
            case 9:

                // This case always throws and never reaches a break: an OutOfMemoryError is
                // rethrown as a new one with the original as cause, and any other throwable is
                // wrapped in a RuntimeException.
                Throwable cause = (Throwable) this.target;
                if (cause instanceof OutOfMemoryError) {
                    OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (24.3.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    outOfMemoryError.initCause(cause);
                    throw outOfMemoryError;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (24.3.1).", cause);
            case 10:

                final Context context = (Context) this.target;
                // The install runs asynchronously, and InstallListener receives its result.
                ProviderInstaller.installIfNeededAsync(context, new InstallListener());
                break;
            default:
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                FirebaseMessaging.AutoInit autoInit = messaging.autoInit;
                boolean autoInitEnabled = false;
                // Initializing and reading under the autoInit lock keeps them consistent: an
                // explicit setting wins, and null falls back to the app's data-collection default.
                // The sync starts outside the lock.
                synchronized (autoInit) {
                    autoInit.initialize();
                    Boolean explicitSetting = autoInit.autoInitEnabled;
                    if (explicitSetting != null) {
                        autoInitEnabled = explicitSetting.booleanValue();
                    } else {
                        autoInitEnabled = autoInit.messaging.firebaseApp.isDataCollectionDefaultEnabled();
                    }
                }
                if (autoInitEnabled) {
                    messaging.startSyncIfNecessary();
                }
                break;
        }
    }
}
