package com.calverex.smart.family.base

/** The answer to a family request: its result, or an error code and message. */
interface IResponse<T> {
    fun onSuccess(result: T)

    fun onError(errorCode: String?, errorMessage: String?)
}
