/*
 * Declares the services contract: reading pending events, validating an in-app purchase, sending a
 * named event and tracking a purchase. The last three are suspend-style methods for Java callers,
 * each taking a Continuation as its final argument and returning Object instead of a typed result.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.PurchaseValidation;
import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServicesSolution {

    /**
     * Receives a list of results; the declaration does not fix the element type.
     */
    public interface ListCallback {

        @Nullable
        Unit validate(@NotNull List results);

    }

    @NotNull
    public ArrayList getPendingEvents();

    @Nullable
    public Object validatePurchase(@NotNull InAppPurchase purchase, @Nullable InAppPurchaseValidateCallback callback, @NotNull PurchaseValidation.Params params,
        @NotNull Continuation continuation);

    /**
     * params may be null, while the event name is required.
     */
    @Nullable
    public Object sendEvent(@NotNull String eventName, @Nullable Map<String, ? extends Object> params, @NotNull Continuation<? super Unit> continuation);

    /**
     * productId and orderId may be null, currency is required, and amount is a plain double.
     */
    @Nullable
    public Object trackPurchase(@Nullable String productId, @NotNull String currency, @Nullable String orderId, double amount, @NotNull Continuation<? super Unit> continuation);


}
