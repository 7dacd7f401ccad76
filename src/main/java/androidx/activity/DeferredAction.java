/*
 * Runs one deferred job on a stored target object, choosing the job by an integer type code, so a
 * single Runnable class can carry many unrelated tasks. Each branch casts the target to the type
 * its code expects, so a mismatched pair fails with a ClassCastException only when run. The jobs
 * include recreating an activity through reflection, loading emoji font metadata, showing app
 * screens and dialogs, storage and scheduling chores, connection and health state, uploading an
 * app-start trace and switching counters. The default branch loops to evict idle tasks, and one
 * case saves a string list to preferences.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.FontsContract;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.TooltipCompatHandler;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataListReader;
import androidx.emoji2.text.MetadataRepo;
import androidx.fragment.app.FragmentManager;

import com.MainActivity;
import com.MyApplication;
import com.google.firebase.perf.metrics.AppStartTrace;

import free.stumble.guys.gems.crates.spins.R;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Locale;

import async.TaskQueue;

import common.ConstantCasePolicy;
import common.SessionStore;

import connection.State;

import events.EventLogger;

import fonts.Pipeline;

import health.Callbacks;
import health.Health;
import health.HealthChecker;

import io.Closeables;

import perf.PerfSession;
import perf.Priority;
import perf.Trace;

import persistence.StoreSchema;
import persistence.Runner;
import persistence.Scheduler;

import pool.Task;
import pool.Worker;

import recreate.LaunchRunnable;
import recreate.Reflection;
import recreate.UnregisterRunnable;

import storage.StringListStore;

import tasks.Upload;

import timing.Timeout;

import trace.EmojiTrace;

import transport.Counters;
import transport.Sender;

import typeface.Files;
import typeface.Typefaces;

import app.dialogs.GiftBoxFragment;
import app.dialogs.LoginFragment;

import util.Preconditions;

import viewstate.Holder;

/**
 * Runs one of several deferred actions on the given target, chosen by type.
 */
public final class DeferredAction implements Runnable {

  /**
   * Selects the branch in run(). Codes 0 through 17 have their own cases, and any other value runs
   * the idle-task eviction loop.
   */
  public final int type;
  /**
   * The object the chosen branch acts on. It is cast in run(), so it must match the type that
   * branch expects for this code.
   */
  public final Object target;

  /**
   * Arguments come target first and type second, the reverse of the field order. Case 9 re-posts
   * itself as new DeferredAction(gcTask, 9).
   */
  public DeferredAction(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        ActivityLambda.invoke((ActivityLambda) this.target);
        return;
      case 1:
        TooltipCompatHandler tooltipHandler = (TooltipCompatHandler) this.target;
        tooltipHandler.show(false);
        return;
      case 2:
        Activity activity = (Activity) this.target;
        if (activity.isFinishing()) {
          return;
        }
        boolean handled = true;
        // On API 28 and above the plain recreate() runs directly, with no reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          Class<?> cls = Reflection.activityThreadClass;
          activity.recreate();
          return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // API 26 and 27 relaunch through the ActivityThread method instead of recreate()
        boolean relaunchByMethod = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
        // Outside API 26 and 27 the reflective path needs no method. On those two releases it
        // needs the resolved relaunch method, and without it the activity falls back to plain
        // recreate().
        if (!relaunchByMethod || Reflection.relaunchMethod != null) {
          // If both alternate fields are null, handled becomes false and the plain recreate()
          // below runs instead.
          if (Reflection.altTokenField == null && Reflection.altInstanceField == null) {
            handled = false;
          }
          if (handled) {
            try {
              // A null token or a null activity thread also falls back to plain recreate(). Any
              // Throwable in this block is caught below with the same result.
              Object token = Reflection.tokenField.get(activity);
              if (token == null) {
                handled = false;
              } else {
                Object activityThread = Reflection.instanceField.get(activity);
                if (activityThread == null) {
                  handled = false;
                } else {
                  Application application = activity.getApplication();
                  Reflection.LifecycleCallbacks lifecycleCallbacks =
                      new Reflection.LifecycleCallbacks(activity);
                  // The callbacks are registered and the LaunchRunnable carrying the token is
                  // posted before the relaunch call.
                  application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                  Reflection.handler.post(new LaunchRunnable(lifecycleCallbacks, token));
                  try {
                    if (!relaunchByMethod) {
                      activity.recreate();
                    } else {
                      // Nine arguments follow the token, passed by position to the reflected
                      // method on the activity thread object. Their count and types must match the
                      // method resolved for API 26/27.
                      Reflection.relaunchMethod.invoke(
                          activityThread,
                          token,
                          null,
                          null,
                          0,
                          false,
                          null,
                          null,
                          false,
                          false);
                    }
                  } finally {
                    // Unregistration is posted in finally, so the callbacks are queued for removal
                    // even when recreate() or invoke throws.
                    Reflection.handler.post(
                        new UnregisterRunnable(application, lifecycleCallbacks));
                  }
                }
              }
            } catch (Throwable unused) {
              handled = false;
            }
          }
        } else {
          handled = false;
        }
        // Every failed check or caught exception ends here, and the activity is recreated the
        // ordinary way.
        if (!handled) {
          activity.recreate();
          return;
        }
        return;
      case 3:
        FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader =
            (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.target;
        // If no callback is set, loading is skipped entirely. The check holds mLock because the
        // callback is read under the same lock below.
        synchronized (loader.mLock) {
          if (loader.mCallback == null) {
            return;
          }
        }
        try {
          Pipeline font = loader.retrieveFontInfo();
          int statusCode = font.statusCode;
          if (statusCode == FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
            synchronized (loader.mLock) {
            }
          }
          // Any status other than RESULT_CODE_OK is thrown and reported through onFailed in the catch below.
          if (statusCode != FontsContract.Columns.RESULT_CODE_OK) {
            throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
          }
          MetadataRepo repo;
          try {
            // The begin and end calls nest. The outer trace spans building the typeface and the
            // inner one spans parsing the metadata. Each is closed in its own finally, so the
            // pairs stay balanced when opening or parsing throws.
            EmojiTrace.Tracer.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            Context context = loader.mContext;
            Typeface typeface = Typefaces.manager.createFromFontInfo(context, new Pipeline[]{
                font}, Typeface.NORMAL);
            MappedByteBuffer buffer = Files.openBuffer(loader.mContext, font.uri);
            // A missing buffer or typeface becomes an exception, so it reaches onFailed like any
            // other error.
            if (buffer == null || typeface == null) {
              throw new RuntimeException("Unable to open file.");
            }
            try {
              EmojiTrace.Tracer.begin("EmojiCompat.MetadataRepo.create");
              repo = new MetadataRepo(typeface, MetadataListReader.read(buffer));
            } finally {
              EmojiTrace.Tracer.end();
            }
          } finally {
            EmojiTrace.Tracer.end();
          }
          // The callback is read again under the lock after the fetch. It gets onLoaded only if it
          // is still set, and cleanUp runs after delivery.
          synchronized (loader.mLock) {
            EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
            if (callback != null) {
              callback.onLoaded(repo);
            }
          }
          loader.cleanUp();
        } catch (Throwable throwable) {
          synchronized (loader.mLock) {
            EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
            if (callback != null) {
              callback.onFailed(throwable);
            }
          }
          loader.cleanUp();
        }
        return;
      case 4:
        MainActivity mainActivity = (MainActivity) this.target;
        // Clears the session listener and callback and cancels the activity's timer if one exists.
        // It then puts a new LoginFragment, tagged "LoginFragment", into the container.
        SessionStore sessionStore = MyApplication.instance.session;
        sessionStore.setListener(null);
        sessionStore.setCallback(null);
        Timeout timeout = mainActivity.timeout;
        if (timeout != null) {
          timeout.timer.cancel();
        }
        // The fragment is replaced only when the current layout has the container. Otherwise the
        // branch ends after the cleanup.
        if (mainActivity.findViewById(R.id.fragmentContainer) != null) {
          FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
          supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, new LoginFragment(), "LoginFragment").commit();
          return;
        }
        return;
      case 5:
        GiftBoxFragment giftBoxFragment = (GiftBoxFragment) this.target;
        giftBoxFragment.dialog.dismiss();
        giftBoxFragment.showLastStepDialog(false);
        return;
      case 6:
        LoginFragment loginFragment = (LoginFragment) this.target;
        // The connecting dialog is built only while the app's main activity exists and is not
        // finishing, since it is inflated and shown against that activity.
        Activity currentActivity = MyApplication.instance.mainActivity;
        if (currentActivity != null && !currentActivity.isFinishing()) {
          MainActivity hostActivity = MyApplication.instance.mainActivity;
          View progressView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_progress, null);
          AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
          builder.setView(progressView);
          builder.setTitle(R.string.dialog_title_connecting);
          String message = MyApplication.instance.mainActivity.getString(R.string.dialog_text_connecting);
          AlertController.AlertParams alertParams = builder.P;
          // The message and the cancelable flag are written straight into the builder's params.
          // With mCancelable false, the user cannot cancel the dialog.
          alertParams.mMessage = message;
          alertParams.mCancelable = false;
          AlertDialog dialog = builder.create();
          // The dialog is stored on the fragment before it is shown.
          loginFragment.dialog = dialog;
          dialog.show();
          return;
        }
        return;
      case 7:
        EventLogger eventLogger = (EventLogger) this.target;
        eventLogger.scheduleEventLogsUpdate();
        return;
      case 8:
        ((Runner) this.target).thread.start();
        return;
      case 9:
        Scheduler.GcTask gcTask = (Scheduler.GcTask) this.target;
        Runner runner = gcTask.runner;
        Scheduler scheduler = gcTask.scheduler;
        // Queues one garbage-collection pass on the runner's executor and marks the task as
        // scheduled. It then schedules this same action again after Scheduler.interval, so each
        // run queues the next.
        Scheduler.ScheduledTask scheduledTask = (Scheduler.ScheduledTask) runner.executor.schedule(
            "Collect garbage", new ConstantCasePolicy(10, runner, scheduler));
        gcTask.scheduled = true;
        gcTask.scheduling.schedule(TaskQueue.Category.GARBAGE_COLLECTION, Scheduler.interval, new DeferredAction(gcTask, 9));
        return;
      case 10:
        ((StoreSchema) this.target).db.execSQL("CREATE TABLE data_migrations (migration_name TEXT, PRIMARY KEY (migration_name))");
        return;
      case 11:
        HealthChecker healthChecker = (HealthChecker) this.target;
        // This only ever promotes the status to Healthy. A failed check leaves the current status
        // unchanged.
        if (healthChecker.isHealthy()) {
          healthChecker.status = Health.Healthy;
        }
        return;
      case 12:
        Callbacks callbacks = (Callbacks) this.target;
        // The timeout reference is cleared first because this run is the timeout firing. If the
        // state is no longer UNKNOWN, checkState throws and the state is not set to OFFLINE.
        callbacks.timeoutTask = null;
        Preconditions.checkState(callbacks.state == State.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
        callbacks.log(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10));
        callbacks.setState(State.OFFLINE);
        return;
      case 13:
        RuntimeException exception = (RuntimeException) this.target;
        // Throws the stored exception on whichever thread runs this action.
        throw exception;
      case 14:
        Holder holder = (Holder) this.target;
        holder.setActive(false);
        return;
      case 15:
        saveEntries();
        return;
      case 16:
        // Builds a root trace from app start to onResume, with three subtraces for the phases in
        // between: start to onCreate, onCreate to onStart, and onStart to onResume. Each phase
        // begins where the one before ended. With onCreate at 100 ms, onStart at 150 ms and
        // onResume at 180 ms, the subtraces last 100, 50 and 30 ms and the root lasts 180 ms.
        AppStartTrace appStartTrace = (AppStartTrace) this.target;
        Trace.Builder traceBuilder = Trace.newBuilder();
        traceBuilder.setName("_as");
        traceBuilder.setStartTime(appStartTrace.appStartTime.startTime);
        traceBuilder.setDuration(appStartTrace.appStartTime.elapsedSince(appStartTrace.onResumeTime));
        ArrayList subtraces = new ArrayList(3);
        Trace.Builder onCreateBuilder = Trace.newBuilder();
        onCreateBuilder.setName("_astui");
        onCreateBuilder.setStartTime(appStartTrace.appStartTime.startTime);
        onCreateBuilder.setDuration(appStartTrace.appStartTime.elapsedSince(appStartTrace.onCreateTime));
        subtraces.add(onCreateBuilder.build());
        Trace.Builder onStartBuilder = Trace.newBuilder();
        onStartBuilder.setName("_astfd");
        onStartBuilder.setStartTime(appStartTrace.onCreateTime.startTime);
        onStartBuilder.setDuration(appStartTrace.onCreateTime.elapsedSince(appStartTrace.onStartTime));
        subtraces.add(onStartBuilder.build());
        Trace.Builder onResumeBuilder = Trace.newBuilder();
        onResumeBuilder.setName("_asti");
        onResumeBuilder.setStartTime(appStartTrace.onStartTime.startTime);
        onResumeBuilder.setDuration(appStartTrace.onStartTime.elapsedSince(appStartTrace.onResumeTime));
        subtraces.add(onResumeBuilder.build());
        // copyOnWrite runs before each direct write to traceBuilder.instance, both for the
        // subtraces and for the session.
        traceBuilder.copyOnWrite();
        Trace.addSubtraces(traceBuilder.instance, subtraces);
        PerfSession currentSession = appStartTrace.sessionManager.currentSession();
        traceBuilder.copyOnWrite();
        Trace.setSession(traceBuilder.instance, currentSession);
        Sender sender = appStartTrace.sender;
        Trace trace = traceBuilder.build();
        Priority priority = Priority.FOREGROUND_BACKGROUND;
        // The built trace is queued on the sender's executor as an Upload task instead of being
        // sent inline.
        sender.executor.execute(new Upload(sender, trace, priority, 4));
        return;
      case 17:
        Sender transport = (Sender) this.target;
        Counters counters = transport.counters;
        // Each slot moves its active and pending values to the On pair when the sender is enabled,
        // and to the Off pair otherwise. The two slots are locked one after the other, so a reader
        // may see the primary switched before the secondary.
        boolean foreground = transport.enabled;
        Counters.Slot slot = counters.primary;
        synchronized (slot) {
          slot.active = foreground ? slot.activeOn : slot.activeOff;
          slot.pending = foreground ? slot.pendingOn : slot.pendingOff;
        }
        Counters.Slot secondarySlot = counters.secondary;
        synchronized (secondarySlot) {
          secondarySlot.active = foreground ? secondarySlot.activeOn : secondarySlot.activeOff;
          secondarySlot.pending = foreground ? secondarySlot.pendingOn : secondarySlot.pendingOff;
        }
        return;
      default:
        evictExpiredEntries();
        return;
    }
  }

  /**
   * Closes the longest-idle entry once it outlives the keep-alive time or the idle limit is
   * exceeded; otherwise waits until the next entry may expire, and stops when nothing is left.
   */
  private final void evictExpiredEntries() {
    Worker worker = (Worker) this.target;
    while (true) {
      // The time is sampled once per pass, so every task in the scan is measured against the same
      // instant.
      long nanoTime = System.nanoTime();
      long waitNanos;
      select:
      {
        Task task;
        synchronized (worker) {
          task = null;
          long longestIdle = Long.MIN_VALUE;
          int idleCount = 0;
          int delayedCount = 0;
          for (Task candidate : worker.tasks) {
            // Tasks with delay still remaining are counted but never chosen for eviction.
            if (worker.remainingDelay(candidate, nanoTime) > 0) {
              delayedCount++;
              continue;
            }
            idleCount++;
            long idle = nanoTime - candidate.enqueuedAt;
            // Keeps the eligible task with the earliest enqueuedAt, which is the longest idle.
            if (idle > longestIdle) {
              task = candidate;
              longestIdle = idle;
            }
          }
          waitNanos = worker.keepAliveNanos;
          // A task is evicted when the longest idle time reaches keepAliveNanos or the eligible
          // count exceeds maxTasks. With a 5 s keep-alive and one task idle for 2 s, under the
          // limit, waitNanos becomes 3 s, the moment that task would expire.
          if (longestIdle < waitNanos && idleCount <= worker.maxTasks) {
            if (idleCount > 0) {
              waitNanos -= longestIdle;
              break select;
            }
            // Only delayed tasks remain, so the loop waits the full keep-alive before it scans
            // again.
            if (delayedCount > 0) {
              break select;
            }
            // With no tasks left, running is cleared under the lock and the value -1 ends the
            // loop.
            worker.running = false;
            waitNanos = -1L;
            break select;
          }
          worker.tasks.remove(task);
        }
        // The task is removed while the lock is held but closed after the lock is released.
        Closeables.closeQuietly(task.key);
        // Zero skips the wait, so the next pass scans again at once and can evict several expired
        // tasks in a row.
        waitNanos = 0L;
      }
      if (waitNanos == -1L) {
        return;
      }
      if (waitNanos > 0L) {
        // Splits the wait for Object.wait(millis, nanos). For example, 3,500,000 ns becomes 3 ms
        // plus 500,000 ns.
        long waitMillis = waitNanos / 1000000L;
        long extraNanos = waitNanos - 1000000L * waitMillis;
        synchronized (worker) {
          try {
            // Waiting releases the worker's monitor. An interrupt is swallowed and only leads to
            // an early scan.
            worker.wait(waitMillis, (int) extraNanos);
          } catch (InterruptedException unused) {
          }
        }
      }
    }
  }

  /**
   * Joins the list with the separator after every entry, so entries a and b with "," become "a,b,"
   * with a trailing separator, and an empty list becomes an empty string. It commits synchronously
   * while holding the list's lock, so the list cannot change during the write.
   */
  private final void saveEntries() {
    StringListStore stringListStore = (StringListStore) this.target;
    synchronized (stringListStore.list) {
      SharedPreferences.Editor editor = stringListStore.prefs.edit();
      String key = stringListStore.key;
      StringBuilder builder = new StringBuilder();
      for (String entry : stringListStore.list) {
        builder.append(entry);
        builder.append(stringListStore.separator);
      }
      editor.putString(key, builder.toString()).commit();
    }
  }
}
