/*
 * Wraps the callback-based request of the home SDK in a cold flow. Each collection sends its own
 * request, emits one Success or Failure, and completes.
 */
package com.calverex.smart.family.main.model.impl

import com.calverex.smart.family.base.bean.ThingResult
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** One cloud API call as a flow that answers once and ends. */
internal fun <T> cloudRequest(api: String, params: Map<String, Any?>, type: Class<T>): Flow<ThingResult<T>> =
    callbackFlow {
        // The params map is copied into a new HashMap for each request.
        ThingHomeSdk.getRequestInstance().requestWithApiName(api, "1.0", HashMap(params), type,
            object : IThingDataCallback<T> {
                override fun onSuccess(result: T) {
                    trySend(ThingResult.Success(result))
                    // Closing right after the single send ends the flow, so collectors complete
                    // instead of waiting.
                    close()
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    trySend(ThingResult.Failure(errorCode, errorMessage))
                    close()
                }
            })
        // Keeps the producer alive until a callback closes it or the collector cancels. Cancelling
        // does nothing to the request already sent.
        awaitClose { }
    }
