// Stand-in for the Appodeal SDK's internal services solution (events, purchase tracking and
// validation through the analytics services). No service is rebuilt: no purchase is validated and
// no event waits.
package com.appodeal.ads.services;

import com.appodeal.ads.PurchaseValidation;
import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ServicesSolutionImpl implements ServicesSolution {
    @Override
    public ArrayList getPendingEvents() {
        return new ArrayList();
    }

    // Called with nulls when ValidatePurchaseContinuation resumes it; returns without suspending.
    @Override
    public Object validatePurchase(InAppPurchase purchase, InAppPurchaseValidateCallback callback, PurchaseValidation.Params params, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object sendEvent(String eventName, Map<String, ? extends Object> params, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object trackPurchase(String productId, String currency, String orderId, double amount, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
