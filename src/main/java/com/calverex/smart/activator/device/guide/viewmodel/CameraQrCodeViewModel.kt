/*
 * Fetches an activator token for the current space, publishes it through tokenCreateLiveData, then
 * keeps it alive by refreshing it every seven minutes on the main thread. createToken stores the
 * token in mToken and calls startRefreshToken, which posts a delayed handler message. The handler
 * calls refreshToken, and each successful refresh schedules the next one unless refreshCancelled
 * is set. The loop therefore runs until cancelRefreshToken is called or a refresh fails.
 */
package com.calverex.smart.activator.device.guide.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.calverex.sdk.os.ThingOSActivator
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.sdk.api.IThingDataCallback

class CameraQrCodeViewModel(application: Application) : AndroidViewModel(application) {

    val tokenRefreshLiveData = MutableLiveData<Boolean>()
    val tokenCreateLiveData = MutableLiveData<String>()

    /**
     * 1000 * 60 * 7 = 420000 ms between refreshes.
     */
    private val refreshTimeOut = 1000L * 60 * 7 // 7m
    var mToken : String? = null
    /**
     * Volatile so that a write from cancelRefreshToken is seen by the refresh success callback on
     * whatever thread that callback runs.
     */
    @Volatile
    private var refreshCancelled = false

    fun startRefreshToken(){
        logi("startRefreshToken --- token :$mToken")
        refreshCancelled = false
        // Handler messages are not deduplicated, so two calls without a cancel leave two refreshes
        // pending.
        mRefreshHandler.sendEmptyMessageDelayed(604, refreshTimeOut)
    }

    fun cancelRefreshToken(){
        logi("refreshToken currentRefreshTimeOutJob is Active ,cancel!")
        refreshCancelled = true
        // Clears every pending message, and a refresh already in flight does not reschedule when
        // it succeeds.
        mRefreshHandler.removeCallbacksAndMessages(null)
    }

    fun refreshToken(){
        logi("refreshToken --- token : $mToken")
        ThingOSActivator.deviceActivator().refreshActivatorToken(mToken,object : IThingDataCallback<Boolean>{
            override fun onSuccess(result: Boolean?) {
                // Success posts true and reschedules. The error branch posts false and does not
                // reschedule, so one failed refresh ends the cycle until startRefreshToken is
                // called again.
                tokenRefreshLiveData.postValue(true)
                if (!refreshCancelled) {
                    startRefreshToken()
                }
            }
            override fun onError(errorCode: String?, errorMessage: String?) {
                tokenRefreshLiveData.postValue(false)
            }
        })
    }

    /**
     * The callback ignores the message's what value, so any message sent here triggers a refresh.
     * Returning true marks the message as handled.
     */
    private val mRefreshHandler = Handler(Looper.getMainLooper(), Handler.Callback {
        refreshToken()
        true
    })

    fun createToken() {
        ThingActivatorDeviceCoreKit.activatorInstance.getActivatorToken(SDKOperateManager.getSpaceId(), object :
            IThingActivatorGetToken {
            override fun onSuccess(token: String?) {
                logi("createToken token = $token")
                // A null or empty token is dropped without any LiveData update, and no refresh
                // loop starts.
                if (!TextUtils.isEmpty(token)) {
                    mToken = token
                    tokenCreateLiveData.postValue(token)
                    startRefreshToken()
                }
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                loge("createToken onFailure : errorCode = $errorCode,errorMsg = $errorMsg")
            }
        })
    }
}
