/*
 * Acts as the coroutine exception handler for a launch. Any uncaught failure is logged, and the
 * presenter finishes its activity using the isOpenPanel flag fixed at construction.
 */
package com.calverex.smart.activator.search.result.ui.control

import com.calverex.smart.activator.core.kit.utils.loge
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExitLogicExceptionHandler(
    private val presenter: SearchDeviceListPresenter,
    private val isOpenPanel: Boolean
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        loge("autoBindLogicScope launch exception handler throwable = $exception")
        presenter.finishActivity(isOpenPanel)
    }
}
