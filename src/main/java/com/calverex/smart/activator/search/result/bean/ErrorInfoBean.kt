package com.calverex.smart.activator.search.result.bean

/** What a pairing error code means to the user: a title and the checks to suggest. */
class ErrorInfoBean(val errorTitle: String, val errorContents: List<ErrorContent>? = null) {
    class ErrorContent(val contentRes: Int)
}
