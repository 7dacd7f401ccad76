// Stand-in for the Appodeal SDK's foreground tracking coroutine: nothing to do while the app is in front.
package com.appodeal.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ForegroundTrackingBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLifecycleTracker tracker;

    public ForegroundTrackingBlock(AdLifecycleTracker tracker, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.tracker = tracker;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> cont) {
        return (Continuation<Unit>) (Continuation) new ForegroundTrackingBlock(tracker, cont);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((ForegroundTrackingBlock) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
