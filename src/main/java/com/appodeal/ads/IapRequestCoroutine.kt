/*
 * Sends an in-app purchase request, passes a successful JSON reply to the segments manager and
 * hands any failure to the network error handler.
 */
package com.appodeal.ads

import android.content.Context
import com.appodeal.ads.networking.handleNetworkError
import com.appodeal.ads.networking.sendIapRequest
import com.appodeal.ads.segments.SegmentsController
import com.appodeal.ads.segments.SegmentsManager
import com.appodeal.ads.segments.SegmentsReason
import iap.IapRequestParams
import org.json.JSONObject

class IapRequestCoroutine(
    private val context: Context,
    private val params: IapRequestParams,
) {
    suspend fun run() {
        val result = sendIapRequest(params)
        
        if (result.isSuccess) {
            val data = result.getOrNull() as JSONObject
            // The shared manager is created on first use, so update always has an instance.
            if (SegmentsManager.instance == null) {
                SegmentsManager.instance = SegmentsManager()
            }
            // Segments are refreshed, with the purchase reason, only when update returns true.
            if (SegmentsManager.instance!!.update(data)) {
                SegmentsController.refresh(context, SegmentsReason.PURCHASE)
            }
        }
        result.exceptionOrNull()
            ?.let { throwable ->
                handleNetworkError(throwable)
            }
    }
}
