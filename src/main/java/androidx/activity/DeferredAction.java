package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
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

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import async.Instances;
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

import recreate.Constants;
import recreate.LaunchRunnable;
import recreate.Reflection;
import recreate.UnregisterRunnable;

import storage.StringListStore;

import tasks.Upload;

import timing.Listener;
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

  public final int type;
  public final Object target;

  /**
   * The argument order is target first, then the action number stored in type.
   */
  public DeferredAction(Object target, int i) {
    this.type = i;
    this.target = target;
  }

  @Override
  public final void run() {
    // Each case casts target to its own type, so target must match the number it was built with.
    // Any number above 17 falls to the default and runs eviction.
    switch (this.type) {
      case 0:
        ActivityLambda.invoke((ActivityLambda) this.target);
        return;
      case 1:
        TooltipCompatHandler widget = (TooltipCompatHandler) this.target;
        widget.show(false);
        return;
      case 2:
        Activity activity = (Activity) this.target;
        int i = Constants.state;
        if (activity.isFinishing()) {
          return;
        }
        boolean z = true;
        // From API 28 on, recreate() is used directly and no reflection is involved.
        if (Build.VERSION.SDK_INT >= 28) {
          Class<?> cls = Reflection.activityThreadClass;
          activity.recreate();
          return;
        }
        Class<?> cls2 = Reflection.activityThreadClass;
        int i2 = Build.VERSION.SDK_INT;
        // API 26 and 27 relaunch through the ActivityThread method instead of recreate()
        boolean z2 = i2 == 26 || i2 == 27;
        if (!z2 || Reflection.relaunchMethod != null) {
          // The reflective path is used only if at least one of the alternate fields was found.
          if (Reflection.altTokenField == null && Reflection.altInstanceField == null) {
            z = false;
          }
          if (z) {
            try {
              // Both the token and the instance must be non-null before relaunching. A null from
              // either falls back to recreate().
              Object obj = Reflection.tokenField.get(activity);
              if (obj == null) {
                z = false;
              } else {
                Object obj2 = Reflection.instanceField.get(activity);
                if (obj2 == null) {
                  z = false;
                } else {
                  Application application = activity.getApplication();
                  Reflection.LifecycleCallbacks lifecycleCallbacks =
                      new Reflection.LifecycleCallbacks(activity);
                  // The callbacks are registered before the relaunch so they see the new
                  // instance's lifecycle. The token is handed to LaunchRunnable on the handler.
                  application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                  Handler handler = Reflection.handler;
                  handler.post(new LaunchRunnable(lifecycleCallbacks, obj));
                  try {
                    if (!z2) {
                      activity.recreate();
                    } else {
                      Method method = Reflection.relaunchMethod;
                      method.invoke(
                          obj2,
                          obj,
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
                    // This is in finally so the callbacks are unregistered even if the relaunch
                    // throws.
                    Reflection.handler.post(
                        new UnregisterRunnable(application, lifecycleCallbacks));
                  }
                }
              }
            } catch (Throwable unused) {
              // Any failure in the reflective path ends in the plain recreate() below.
              z = false;
            }
          }
        } else {
          z = false;
        }
        if (!z) {
          activity.recreate();
          return;
        }
        return;
      case 3:
        FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader =
            (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.target;
        synchronized (loader.mLock) {
          // If the callback was already cleared, the loader has nothing to report to, so the font
          // fetch is skipped.
          if (loader.mCallback == null) {
            return;
          }
        }
        try {
          Pipeline fetchFonts = loader.retrieveFontInfo();
          int i3 = fetchFonts.statusCode;
          if (i3 == 2) {
            synchronized (loader.mLock) {
            }
          }
          // Any status other than 0 is thrown and reported through onFailed in the catch below.
          if (i3 != 0) {
            throw new RuntimeException("fetchFonts result is not OK. (" + i3 + ")");
          }
          MetadataRepo create;
          try {
            int traceLevel = EmojiTrace.level;
            EmojiTrace.Tracer.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            Context context = loader.mContext;
            Typeface createFromFontInfo = Typefaces.manager.createFromFontInfo(context, new Pipeline[]{
                fetchFonts}, 0);
            MappedByteBuffer openBuffer = Files.openBuffer(loader.mContext, fetchFonts.uri);
            // Both the typeface and the mapped buffer are needed to build the repo. Missing either
            // one counts as a failure.
            if (openBuffer == null || createFromFontInfo == null) {
              throw new RuntimeException("Unable to open file.");
            }
            try {
              EmojiTrace.Tracer.begin("EmojiCompat.MetadataRepo.create");
              create = new MetadataRepo(createFromFontInfo, MetadataListReader.read(openBuffer));
            } finally {
              // The trace sections nest: the inner section ends before the outer one.
              EmojiTrace.Tracer.end();
            }
          } finally {
            EmojiTrace.Tracer.end();
          }
          synchronized (loader.mLock) {
            // The callback is read again under the lock because it may have been cleared while
            // loading. cleanUp runs on both the success and the failure path.
            EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
            if (callback != null) {
              callback.onLoaded(create);
            }
          }
          loader.cleanUp();
        } catch (Throwable th) {
          synchronized (loader.mLock) {
            EmojiCompat.MetadataRepoLoaderCallback callback2 = loader.mCallback;
            if (callback2 != null) {
              callback2.onFailed(th);
            }
          }
          loader.cleanUp();
        }
        return;
      case 4:
        MainActivity mainActivity = (MainActivity) this.target;
        int mode = MainActivity.INITIAL_VALUE;
        SessionStore sessionStore = MyApplication.instance.session;
        // The session listener, the session callback and any pending timer are dropped before the
        // login screen is shown. LoginFragment replaces the container only if this layout has one.
        sessionStore.setListener(null);
        sessionStore.setCallback(null);
        Timeout timeout = mainActivity.timeout;
        if (timeout != null) {
          timeout.timer.cancel();
        }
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
        int i4 = LoginFragment.requestCode;
        // The dialog is attached to the current activity, not the fragment's host. It is skipped
        // when there is none or it is finishing, and it cannot be cancelled by the user.
        Activity currentActivity = MyApplication.instance.mainActivity;
        if (currentActivity != null && !currentActivity.isFinishing()) {
          MainActivity mainActivity2 = MyApplication.instance.mainActivity;
          View inflate = LayoutInflater.from(mainActivity2).inflate(R.layout.dialog_progress, null);
          AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity2);
          builder.setView(inflate);
          builder.setTitle(R.string.dialog_title_connecting);
          String string = MyApplication.instance.mainActivity.getString(R.string.dialog_text_connecting);
          AlertController.AlertParams alertParams = builder.P;
          alertParams.mMessage = string;
          alertParams.mCancelable = false;
          AlertDialog create2 = builder.create();
          loginFragment.dialog = create2;
          create2.show();
          return;
        }
        return;
      case 7:
        EventLogger eventLogger = (EventLogger) this.target;
        Map<String, String> params = EventLogger.params;
        eventLogger.scheduleEventLogsUpdate();
        return;
      case 8:
        ((Runner) this.target).thread.start();
        return;
      case 9:
        Scheduler.GcTask gcTask = (Scheduler.GcTask) this.target;
        Runner runner = gcTask.runner;
        Scheduler scheduler = gcTask.scheduler;
        Scheduler.ScheduledTask scheduledTask = (Scheduler.ScheduledTask) runner.executor.schedule(
            "Collect garbage", new ConstantCasePolicy(10, runner, scheduler));
        gcTask.scheduled = true;
        long j = Scheduler.interval;
        // The task reschedules itself as type 9, so garbage collection repeats every
        // Scheduler.interval.
        gcTask.scheduling.schedule(TaskQueue.Category.GARBAGE_COLLECTION, j, new DeferredAction(gcTask, 9));
        return;
      case 10:
        ((StoreSchema) this.target).db.execSQL("CREATE TABLE data_migrations (migration_name TEXT, PRIMARY KEY (migration_name))");
        return;
      case 11:
        HealthChecker healthChecker = (HealthChecker) this.target;
        int checkInterval = HealthChecker.checkInterval;
        if (healthChecker.isHealthy()) {
          healthChecker.status = Health.Healthy;
        }
        return;
      case 12:
        Callbacks callbacks = (Callbacks) this.target;
        callbacks.timeoutTask = null;
        // The timeout is only valid while the state is still UNKNOWN. Any other transition should
        // have cancelled it.
        Preconditions.checkState(callbacks.state == State.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
        callbacks.log(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10));
        callbacks.setState(State.OFFLINE);
        return;
      case 13:
        RuntimeException exception = (RuntimeException) this.target;
        Listener listener = Instances.instance;
        // The target is rethrown on whichever thread runs this runnable.
        throw exception;
      case 14:
        Holder holder = (Holder) this.target;
        Object obj3 = Holder.sharedToken;
        holder.setActive(false);
        return;
      case 15:
        saveEntries();
        return;
      case 16:
        AppStartTrace appStartTrace = (AppStartTrace) this.target;
        AppStartTrace appStartTrace2 = AppStartTrace.instance;
        Trace.Builder newBuilder = Trace.newBuilder();
        newBuilder.setName("_as");
        newBuilder.setStartTime(appStartTrace.appStartTime.startTime);
        newBuilder.setDuration(appStartTrace.appStartTime.elapsedSince(appStartTrace.onResumeTime));
        // The list is sized for the three subtraces added below.
        ArrayList arrayList = new ArrayList(3);
        Trace.Builder newBuilder2 = Trace.newBuilder();
        newBuilder2.setName("_astui");
        newBuilder2.setStartTime(appStartTrace.appStartTime.startTime);
        newBuilder2.setDuration(appStartTrace.appStartTime.elapsedSince(appStartTrace.onCreateTime));
        arrayList.add(newBuilder2.build());
        Trace.Builder newBuilder3 = Trace.newBuilder();
        newBuilder3.setName("_astfd");
        newBuilder3.setStartTime(appStartTrace.onCreateTime.startTime);
        newBuilder3.setDuration(appStartTrace.onCreateTime.elapsedSince(appStartTrace.onStartTime));
        arrayList.add(newBuilder3.build());
        Trace.Builder newBuilder4 = Trace.newBuilder();
        newBuilder4.setName("_asti");
        newBuilder4.setStartTime(appStartTrace.onStartTime.startTime);
        newBuilder4.setDuration(appStartTrace.onStartTime.elapsedSince(appStartTrace.onResumeTime));
        arrayList.add(newBuilder4.build());
        // copyOnWrite must precede each direct write to instance so the builder does not alter a
        // message it already shares.
        newBuilder.copyOnWrite();
        Trace.addSubtraces(newBuilder.instance, arrayList);
        PerfSession currentSession = appStartTrace.sessionManager.currentSession();
        newBuilder.copyOnWrite();
        Trace.setSession(newBuilder.instance, currentSession);
        Sender sender = appStartTrace.sender;
        Trace build = newBuilder.build();
        Priority priority = Priority.FOREGROUND_BACKGROUND;
        sender.executor.execute(new Upload(sender, build, priority, 4));
        return;
      case 17:
        Sender sender2 = (Sender) this.target;
        Counters counters = sender2.counters;
        boolean z3 = sender2.enabled;
        Counters.Slot slot = counters.primary;
        // Each slot switches active and pending together under its own lock, so readers holding
        // the lock never see a mixed pair.
        synchronized (slot) {
          slot.active = z3 ? slot.activeOn : slot.activeOff;
          slot.pending = z3 ? slot.pendingOn : slot.pendingOff;
        }
        Counters.Slot slot2 = counters.secondary;
        synchronized (slot2) {
          slot2.active = z3 ? slot2.activeOn : slot2.activeOff;
          slot2.pending = z3 ? slot2.pendingOn : slot2.pendingOff;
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
    ThreadPoolExecutor threadPoolExecutor = Worker.executor;
    while (true) {
      long nanoTime = System.nanoTime();
      long j3;
      select:
      {
        Task task;
        synchronized (worker) {
          task = null;
          long j = Long.MIN_VALUE;
          int i = 0;
          int i2 = 0;
          // Tasks still within their delay are only counted. Of the rest, the one enqueued longest
          // ago is picked.
          for (Task task2 : worker.tasks) {
            if (worker.remainingDelay(task2, nanoTime) > 0) {
              i2++;
              continue;
            }
            i++;
            long j2 = nanoTime - task2.enqueuedAt;
            if (j2 > j) {
              task = task2;
              j = j2;
            }
          }
          j3 = worker.keepAliveNanos;
          // A task is evicted when the longest idle time reaches keepAliveNanos or the idle count
          // exceeds maxTasks. Otherwise the loop waits until the oldest could expire: keepAlive 5
          // s with oldest idle 2 s waits 3 s.
          if (j < j3 && i <= worker.maxTasks) {
            if (i > 0) {
              j3 -= j;
              break select;
            }
            // With only delayed tasks, the loop waits a full keepAliveNanos.
            if (i2 > 0) {
              break select;
            }
            // With no tasks left, running is cleared and the loop exits via -1.
            worker.running = false;
            j3 = -1L;
            break select;
          }
          worker.tasks.remove(task);
        }
        // The key is closed outside the lock, and the loop rescans at once without waiting.
        Closeables.closeQuietly(task.key);
        j3 = 0L;
      }
      if (j3 == -1L) {
        return;
      }
      if (j3 > 0L) {
        // The wait is split into ms and ns: 3,500,000 ns becomes 3 ms plus 500,000 ns. An
        // interrupt just triggers a rescan.
        long j4 = j3 / 1000000L;
        long j5 = j3 - 1000000L * j4;
        synchronized (worker) {
          try {
            worker.wait(j4, (int) j5);
          } catch (InterruptedException unused) {
          }
        }
      }
    }
  }

  private final void saveEntries() {
    StringListStore stringListStore = (StringListStore) this.target;
    // The list is locked so it cannot change while being joined and written.
    synchronized (stringListStore.list) {
      SharedPreferences.Editor editor = stringListStore.prefs.edit();
      String key = stringListStore.key;
      StringBuilder builder = new StringBuilder();
      // Every entry, including the last, is followed by the separator: ["a","b"] with "," gives
      // "a,b,". An empty list stores "".
      for (String entry : stringListStore.list) {
        builder.append(entry);
        builder.append(stringListStore.separator);
      }
      editor.putString(key, builder.toString()).commit();
    }
  }
}
