/*
 * Supplies, on each call, a new RequestHolder holding the ad request, its params and controller,
 * plus a fixed set of request binders.
 */
package com.appodeal.ads

import com.appodeal.ads.networking.binders.RequestBinder

class AdRequestSupplier(
    private val adRequest: AdRequest<*>,
    private val adRequestParams: AdRequestParams<*>,
    private val controller: Controller<*, *, *>,
) : () -> Any? {
    override fun invoke(): Any? {

        val result = RequestHolder(0)
        result.adRequest = adRequest
        result.controller = controller
        result.adRequestParams = adRequestParams

        // The default binders come first, spread from the shared list, and five request-specific
        // ones follow.
        val binders = arrayOf(
            *RequestBinder.defaultBinders.toTypedArray(),
            RequestBinder.AdRequest,
            RequestBinder.Sessions,
            RequestBinder.Adapters,
            RequestBinder.AdStat,
            RequestBinder.Get,
        )

        result.setBinders(binders)
        return result
    }
}
