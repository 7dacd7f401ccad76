// Stand-in for the Appodeal SDK's background tracking coroutine: marks the loaded ads for a report on the next resume.
package com.appodeal.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BackgroundTrackingBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLifecycleTracker tracker;

    public BackgroundTrackingBlock(AdLifecycleTracker tracker, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.tracker = tracker;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> cont) {
        return (Continuation<Unit>) (Continuation) new BackgroundTrackingBlock(tracker, cont);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((BackgroundTrackingBlock) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        tracker.reportPending.set(true);
        return Unit.INSTANCE;
    }
}
