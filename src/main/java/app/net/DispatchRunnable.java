package app.net;

import android.content.Context;

import app.dialogs.PrivacyFragment;
import app.dialogs.LoginFragment;

import com.MainActivity;
import com.MyApplication;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import dropdown.DropdownController;

import events.EntryListener;
import events.EventRegistry;

import free.stumble.guys.gems.crates.spins.R;

import pipeline.Pipeline;

import provider.InstallListener;
import provider.ProviderSetup;

import persistence.StoreSchema;

import utils.AppUtils;

public final class DispatchRunnable implements Runnable {

    // selects the action performed by run()
    public final int kind;

    public final Object target;

    public DispatchRunnable(Object obj, int i10) {
        kind = i10;
        target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:

                MainActivity target = (MainActivity) this.target;
                int i = MainActivity.INITIAL_VALUE;

                if (!target.isFinishing()) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(target);
                    builder.setTitle(R.string.error);
                    builder.P.mMessage = "No internet connection please try again later.";
                    builder.show();
                }
                break;
            case 1:

                LoginFragment target2 = (LoginFragment) this.target;
                int code = LoginFragment.requestCode;
                target2.getClass();

                try {
                    MyApplication.instance.mainActivity.runOnUiThread(
                            new androidx.activity.DeferredAction(target2, 6));
                    Thread.sleep(AppUtils.randomInt(1000, 2000));
                    MyApplication.instance.mainActivity.runOnUiThread(
                            new androidx.activity.UiStepRunnable(target2,4));
                    target2.showBoxFragment();
                } catch (Exception unused) {
                }
                break;
            case 2:

                PrivacyFragment target3 = (PrivacyFragment) this.target;
                int kode = PrivacyFragment.requestCode;
                target3.getClass();

                MyApplication.instance.mainActivity.sendDeviceInfo();
                break;
            case 3:

                EventRegistry.Entry entry = (EventRegistry.Entry) this.target;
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

                DropdownController target4 = (DropdownController) this.target;
                boolean isPopupShowing = target4.autoCompleteView.isPopupShowing();
                target4.onPopupStateChanged(isPopupShowing);
                target4.popupShown = isPopupShowing;
                break;
            case 6:

                ((com.google.android.material.timepicker.RadialViewGroup) this.target).updateLayoutParams();
                break;
            case 7:
                ((Pipeline) this.target).remove();
                break;
            case 8:

                StoreSchema schema = (StoreSchema) this.target;
                schema.db.execSQL("CREATE TABLE remote_documents (path TEXT PRIMARY KEY, contents BLOB)");
                break;
            case 9:

                Throwable th = (Throwable) this.target;
                if (th instanceof OutOfMemoryError) {
                    OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (24.3.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    outOfMemoryError.initCause(th);
                    throw outOfMemoryError;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (24.3.1).", th);
            case 10:

                final Context context = (Context) this.target;
                TaskCompletionSource<Void> taskCompletionSource = ProviderSetup.installTask;
                ProviderInstaller.installIfNeededAsync(context, new InstallListener());
                break;
            default:
                FirebaseMessaging target5 = (FirebaseMessaging) this.target;
                com.google.firebase.messaging.Store store = FirebaseMessaging.store;
                FirebaseMessaging.AutoInit autoInit = target5.autoInit;
                boolean z9 = false;
                synchronized (autoInit) {
                    autoInit.initialize();
                    Boolean bool = autoInit.autoInitEnabled;
                    if (bool != null) {
                        z9 = bool.booleanValue();
                    } else {
                        z9 = autoInit.messaging.firebaseApp.isDataCollectionDefaultEnabled();
                    }
                }
                if (z9) {
                    target5.startSyncIfNecessary();
                }
                break;
        }
    }
}
