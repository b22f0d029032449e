/*
 * Holds either a successful value or a nullable error code and message.
 */
package com.calverex.smart.family.base.bean

sealed class ThingResult<out T>{

    data class Success <out T>(val data: T): ThingResult<T>()

    data class Failure(val errorCode: String?, val errorMsg: String?): ThingResult<Nothing>()

}
