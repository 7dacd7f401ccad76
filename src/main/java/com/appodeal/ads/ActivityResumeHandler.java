/*
 * Handles each top-activity value emitted to an AdLifecycleTracker, where a non-null activity
 * means the app came to the foreground and null means it went to the background. In the foreground
 * it records the time and, only if a report was pending, reports every collected ad, restarts
 * auto-loading for eligible ad types and launches a foreground tracking coroutine. In the
 * background it records the pause time and swaps any running background tracking job for a new
 * one. Each emission runs on its own instance, so the activity field is never shared between runs.
 */
package com.appodeal.ads;

import android.app.Activity;

import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.utils.AdReporter;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.appodeal.ads.AdLifecycleTrackerImpl$init$1", f = "AdLifecycleTracker.kt", l = {}, m = "invokeSuspend")
public final class ActivityResumeHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdLifecycleTracker tracker;

    public ActivityResumeHandler(AdLifecycleTracker tracker, Continuation<? super ActivityResumeHandler> continuation) {
        // Arity 2 matches the two arguments, the emitted value and the continuation, that invoke
        // receives.
        super(2, (Continuation) continuation);
        this.tracker = tracker;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> cont) {
        ActivityResumeHandler resumeHandler = new ActivityResumeHandler(tracker, (Continuation<? super ActivityResumeHandler>) cont);
        // The value must be stored before invokeSuspend runs, because invokeSuspend reads it from
        // this field rather than from its argument.
        resumeHandler.activity = value;
        return (Continuation<Unit>) (Continuation) resumeHandler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A fresh copy is made per call, so the template instance passed to onEach keeps no
        // activity of its own; the body has no suspension points and runs to completion here.
        return ((ActivityResumeHandler) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object activity;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        // Rethrows if the resumption carried a failure instead of a value.
        ResultKt.throwOnFailure($result);
        Activity activity = (Activity) this.activity;
        if (activity != null) {
            AdLifecycleTracker lifecycleTracker = tracker;
            lifecycleTracker.lastActivityTime = System.currentTimeMillis();
            // getAndSet clears the flag in the same atomic step, so two resumes racing on one
            // pending flag report the ads only once.
            if (lifecycleTracker.reportPending.getAndSet(false)) {
                for (AdObject ad : AdLifecycleTracker.collectPendingAds()) {
                    AdReporter.report(ad);
                }

                // load again for ad types whose current request allows it
                List<AdTypeController> controllers = AdTypeRegistry.controllers.getValue();
                for (AdTypeController controller : controllers) {
                    if (controller.autoCache && controller.isInitialized()) {
                        AdRequest request = controller.getCurrentRequest();
                        // && binds tighter than ||, so this reads as no request, or a request that
                        // was shown and is not destroyed; a loaded but unshown request is left
                        // alone.
                        if (request == null || request.isShown() && !request.isDestroyed) {
                            controller.autoLoad(AppContextHolder.INSTANCE.context.getApplicationContext());
                        }
                    }
                }

                BuildersKt.launch(lifecycleTracker.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForegroundTrackingBlock(lifecycleTracker, null));
            }
        } else {
            AdLifecycleTracker lifecycleTracker = tracker;
            lifecycleTracker.lastPauseTime = System.currentTimeMillis();
            // Cancelling first keeps at most one background tracking job referenced by the
            // tracker; the field is then overwritten with the new job.
            Job previousJob = lifecycleTracker.trackingJob;
            if (previousJob != null) {
                // cancel the previous tracking job
                previousJob.cancel((CancellationException) null);
            }
            lifecycleTracker.trackingJob = BuildersKt.launch(lifecycleTracker.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new BackgroundTrackingBlock(lifecycleTracker, null));
        }
        return Unit.INSTANCE;
    }
}
