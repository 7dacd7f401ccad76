/*
 * Routes many unrelated platform and library callbacks through one small object that holds a
 * target and a case number. Each callback casts the target to the type it expects. Callbacks with
 * several bodies switch on caseId to choose one. The longest path starts when the Remote Config
 * fetch completes on MainActivity: it sets safe mode, then shows a redirect dialog, starts an
 * app-update check, or calls checkPrivacyAndLoad. Config activation clears the cached config and
 * its file before it replaces the A/B experiments. Instances keep no mutable state of their own;
 * any shared state sits in the targets they lock or change.
 */
package app.net;

import app.ads.RewardedAdController;

import app.dispatch.ListenerSet;
import player.StateListener;

import app.util.Callbacks;
import app.util.MathUtil;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.MainActivity;
import com.MyApplication;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.config.RemoteConfigManager;

import free.stumble.guys.gems.crates.spins.R;

import java.util.Calendar;
import java.util.Iterator;

import app.scheduling.TaskContext;

import org.json.JSONArray;
import org.json.JSONException;

import requests.Request;

import app.storage.BlobReader;

import app.functions.Receivers;

import util.Listener;
import app.listeners.ValueSource;

import app.persistence.MetricsStore;
import app.persistence.Store;

import app.check.token.AuthTokenProvider;
import app.check.token.UserId;
import app.helpers.NotificationPermissionRequester;
import app.helpers.RemoteConfigValues;
import auth.AuthTokenSource;
import app.metrics.DroppedEvents;
import engine.Scheduler;

/**
 * Five callbacks switch on caseId: onTokenReady on 13, invoke on 7, run on 2, apply on 5, and then
 * on 11 and 17. Each has a default branch for every other value, and the remaining callbacks
 * ignore caseId.
 */
public final class RemoteConfigHandler implements OnCompleteListener, OnUserEarnedRewardListener, Scheduler.Step, Store.Step, ListenerSet.Event, Callbacks.Handler, app.extractor.Seeker.TimeConverter, app.connection.ConnectionListener, Continuation, inject.Deferred.Handler, ValueSource, Receivers.Receiver, OnFailureListener, ActivityResultCallback {
    // selects which of the callback bodies below runs for this instance
    public final int caseId;
    /**
     * The constructor never checks this field's type, so a wrong target fails with
     * ClassCastException the first time a callback casts it.
     */
    public final Object target;

    /**
     * The target passed here must match the type that the callback selected by caseId casts it to.
     */
    public RemoteConfigHandler(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onTokenReady(inject.Provider provider) {
        // Case 13 installs a new auth source on an AuthTokenProvider; any other caseId treats the
        // target as a ServiceConnector.
        switch (this.caseId) {
            case 13:
                AuthTokenProvider tokenProvider = (AuthTokenProvider) this.target;
                // Java monitors are reentrant, so the nested blocks on the same object cannot
                // deadlock. Together they make the swap, generation bump, notification and
                // registration one step for any other code that locks tokenProvider.
                synchronized (tokenProvider) {
                    tokenProvider.authProvider = (AuthTokenSource) provider.get();
                    synchronized (tokenProvider) {
                        // The generation is bumped before the listener is told of the new
                        // provider.
                        tokenProvider.generation++;
                        Listener<UserId> tokenListener = tokenProvider.tokenListener;
                        if (tokenListener != null) {
                            UserId user;
                            synchronized (tokenProvider) {
                                AuthTokenSource identityProvider = tokenProvider.authProvider;
                                String uid;
                                // A missing source or a null uid both map to UserId.ANONYMOUS, so
                                // the listener is never given a null user.
                                if (identityProvider == null) {
                                    uid = null;
                                } else {
                                    uid = identityProvider.getUid();
                                }
                                user = uid != null ? new UserId(uid) : UserId.ANONYMOUS;
                            }
                            // The listener runs while tokenProvider is still locked, so it must
                            // not block on another thread that needs this lock.
                            tokenListener.onValue(user);
                        }
                    }
                    // The id-token listener is registered only after the listener has been given the
                    // current user, and still under the lock.
                    tokenProvider.authProvider.addIdTokenListener(tokenProvider.idTokenListener);
                }
                return;
            default:
                // The service is stored in serviceRef before start() runs, so code that reads the
                // reference during start already sees it.
                app.session.ServiceConnector connector = (app.session.ServiceConnector) this.target;
                app.service.Service service = (app.service.Service) provider.get();
                connector.serviceRef.set(service);
                service.start();
                return;
        }
    }

    @Override
    public final long scaleToRange(long timeUs) {
        app.extractor.StreamInfo streamInfo = (app.extractor.StreamInfo) this.target;
        // Multiplying before dividing keeps sub-second precision. For example, sampleRate 44100
        // and timeUs 2,000,000 give 88200; with totalSamples 50000 that clamps to 49999, and a
        // negative time clamps to 0.
        return MathUtil.clamp((streamInfo.sampleRate * timeUs) / 1000000, 0L, streamInfo.totalSamples - 1);
    }

    @Override
    public final void onActivityResult(Object result) {
        NotificationPermissionRequester requester = (NotificationPermissionRequester) this.target;
        Boolean granted = (Boolean) result;
        // The call dereferences requester, so a null target fails here with NullPointerException.
        requester.getClass();
        if (granted.booleanValue()) {
            Log.d("FCM", "Notifications permissions granted");
        } else {
            Log.d("FCM", "Notifications permissions rejected");
            // After a denial the prompt is shown again only when promptOnDenial is set; a grant
            // just logs.
            if (requester.promptOnDenial) {
                requester.showPermissionPrompt();
            }
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((app.client.ClientWrapper) this.target).delegate.onConnected(bundle);
    }

    @Override
    public final void invoke(Object listener) {
        // Case 7 hands this instance's PlaybackConfig to each listener. The default branch ignores
        // target and fires a bare event.
        switch (this.caseId) {
            case 7:
                app.playback.PlaybackConfig config = (app.playback.PlaybackConfig) this.target;
                StateListener stateListener = (StateListener) listener;
                stateListener.onConfigChanged(config);
                return;
            default:
                app.events.EventListener eventListener = (app.events.EventListener) listener;
                eventListener.onEvent();
                return;
        }
    }

    @Override
    public final Object run() {
        switch (this.caseId) {
            case 2:
                // Case 2 returns whatever resetMetrics returns; the default branch returns null.
                return ((MetricsStore) this.target).resetMetrics();
            default:
                TaskContext taskContext = (TaskContext) this.target;
                // Every active context loaded from the store is scheduled again with 1 as the
                // second argument. An empty result schedules nothing.
                Iterator it = taskContext.store.loadActiveContexts().iterator();
                while (it.hasNext()) {
                    taskContext.callbacks.schedule((Request) it.next(), 1);
                }
                return null;
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (this.caseId) {
            case 5:
                Store store = (Store) this.target;
                Cursor cursor = (Cursor) input;
                // Each row gives an int in column 0 and a string in column 1, and each row is
                // recorded as dropped for reaching max retries. An empty cursor records nothing.
                while (cursor.moveToNext()) {
                    store.recordDroppedEvents(cursor.getInt(0), DroppedEvents.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
                }
                return null;
            default:
                BlobReader reader = (BlobReader) this.target;
                Cursor row = (Cursor) input;
                // Only the current row is read and the cursor is not moved, so the caller must
                // already have positioned it.
                return reader.read(row.getInt(0), row.getBlob(1));
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The listener is looked up when the reward arrives rather than when this object is built;
        // if none is set, the reward is ignored.
        app.rewards.RewardListener listener = (app.rewards.RewardListener) ((RewardedAdController) this.target).callbackHolder.listener;
        if (listener != null) {
            listener.onRewardEarned();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) this.target;
        // The failure is passed to RemoteConfigManager's static handler together with the instance
        // it belongs to.
        RemoteConfigManager.onFetchFailure(remoteConfigManager, exception);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.caseId) {
            case 11:
                com.google.firebase.firestore.DocumentReference source = (com.google.firebase.firestore.DocumentReference) this.target;
                model.CachedDocument document = (model.CachedDocument) task.getResult();
                // A null document gives hasPendingWrites false instead of failing.
                boolean hasPendingWrites = document != null && document.hasPendingChanges();
                return new app.snapshot.Snapshot(source.firestore, source.key, document, true, hasPendingWrites);
            case 17:
                // Case 17 ignores the task's result and returns the host's context.
                return ((app.session.ContextOwner) this.target).host.getContext();
            default:
                app.remoteconfig.ConfigActivator activator = (app.remoteconfig.ConfigActivator) this.target;
                // On a failed task nothing is cleared and FALSE is returned.
                if (!task.isSuccessful()) {
                    return Boolean.FALSE;
                }
                app.configcache.ConfigCache configCache = activator.activatedCache;
                synchronized (configCache) {
                    // After a successful task, the in-memory cache is replaced by an
                    // already-completed null task and the stored file is deleted. Both happen
                    // before the result is checked, so they happen even when it is null.
                    configCache.cachedTask = Tasks.forResult(null);
                }
                app.configcache.ConfigStorage configStorage = configCache.storage;
                synchronized (configStorage) {
                    configStorage.context.deleteFile(configStorage.fileName);
                }
                if (task.getResult() != null) {
                    JSONArray experiments = ((app.configcache.ConfigContainer) task.getResult()).experiments;
                    // Parse and update errors are only logged, so the method still returns TRUE
                    // after them.
                    if (activator.experimentClient != null) {
                        try {
                            activator.experimentClient.replaceAllExperiments(app.remoteconfig.ConfigActivator.parseExperiments(experiments));
                        } catch (JSONException e) {
                            Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                        } catch (app.abt.AbtException e) {
                            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                        }
                    }
                } else {
                    Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                }
                // TRUE means the task succeeded, not that the experiments were updated.
                return Boolean.TRUE;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        MainActivity activity = (MainActivity) this.target;
        // A failed fetch stops here, so neither loading nor the update check starts from this
        // callback.
        if (!task.isSuccessful()) {
            Log.d("firebase", "Firebase Remote Config fetch failed!");
            return;
        }
        Log.d("firebase", "Firebase Remote Config fetch succeeded");
        // The default is 1, so safe mode stays on unless smEnabled is fetched with another value;
        // 0, for example, turns it off.
        activity.safeMode = RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "smEnabled", 1L).longValue() == 1;
        String redirectPackage = RemoteConfigValues.getString(MyApplication.instance.remoteConfig, "appRedirect", null);
        // A missing appRedirect, or one equal to this app's own package name, continues to the
        // version check; any other package leads to the redirect dialog.
        if (redirectPackage == null || redirectPackage.equals(activity.getPackageName())) {
            Long requiredVersion = RemoteConfigValues.getLong(MyApplication.instance.remoteConfig, "requiredVersion", null);
            // an update is required when the configured version is newer than 3
            if (requiredVersion != null && 3 < requiredVersion.longValue()) {
                // With requiredVersion 4, the update check starts and the method returns without
                // calling checkPrivacyAndLoad. A null value, or one of 3 or below, reaches
                // checkPrivacyAndLoad instead.
                com.google.android.play.core.appupdate.AppUpdateManager updateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity);
                updateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener(activity, requiredVersion, updateManager, 0));
                return;
            }
            activity.checkPrivacyAndLoad();
            return;
        }
        // The redirect path does not call checkPrivacyAndLoad.
        showRedirectDialog(activity, redirectPackage);
    }

    /** The dialog that cannot be cancelled, whose OK opens the store page of redirectPackage. */
    public static void showRedirectDialog(MainActivity activity, String redirectPackage) {
        // The current calendar year is passed as the format argument of the redirect message.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.redirect_app_title);
        String message = activity.getString(R.string.redirect_app_txt, Integer.valueOf(year));
        // The message and cancelable flag are written straight into the builder's AlertParams.
        // With mCancelable false, back presses and outside taps do not dismiss the dialog.
        AlertController.AlertParams params = builder.P;
        params.mMessage = message;
        params.mCancelable = false;
        builder.setPositiveButton(R.string.ok, new DialogClickListener(activity, redirectPackage));
        builder.create().show();
    }
}
