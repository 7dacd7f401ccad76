/*
 * Holds the suspended state of ServicesSolutionImpl.validatePurchase: the value delivered on
 * resume, a state label, and the purchase and callback kept across the suspension point. On
 * resume, invokeSuspend stores the value, marks the label and calls validatePurchase again with
 * this object as the continuation.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.appodeal.ads.services.ServicesSolutionImpl", f = "ServicesSolutionImpl.kt", l = {47}, m = "validatePurchase")
public final class ValidatePurchaseContinuation extends ContinuationImpl {

    public ValidatePurchaseContinuation(ServicesSolutionImpl impl, Continuation<? super ValidatePurchaseContinuation> continuation) {
        super((Continuation)continuation);
        this.impl = impl;
    }

    // Value or failure handed back when the suspended call resumes.
    public Object result;
    // State index for the resumed method; resuming sets its sign bit.
    public int label;
    public InAppPurchaseValidateCallback callback;
    public InAppPurchase purchase;

    // Target whose validatePurchase is re-entered on resume.
    public final ServicesSolutionImpl impl;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Flags the call as a resume of this continuation.
        this.label |= Integer.MIN_VALUE;
        // The three arguments are null; only this continuation and its fields carry state into the
        // call.
        return impl.validatePurchase(null, null, null,this);
    }
}
