package com.calverex.smart.family.base.bean

/**
 * @description: Network request status
 *
 * @param state The state currently being requested
 *
 * */
sealed class NetRequestState private constructor(val state: Int) {

    /**Loading in page*/
    class LoadingInPage : NetRequestState(0)

    /**Full loading*/
    class LoadingFullPage : NetRequestState(1)

    /**Success but empty, user should handle empty layout show*/
    class SuccessEmpty : NetRequestState(2)

    /**Show error dialog*/
    class ErrorDialog(val errorCode: String? = null, val errorMsg: String? = null) :
        NetRequestState(3)

    /**Show error layout*/
    class ErrorLayout(val errorCode: String? = null, val errorMsg: String? = null) :
        NetRequestState(4)

    /**Error, Show error toast*/
    class ErrorToast(val errorCode: String? = null, val errorMsg: String? = null) :
        NetRequestState(5)

    /**Success*/
    class Success : NetRequestState(6)

    /**Loading while a save, rename or delete runs*/
    class ServiceLoading : NetRequestState(7)

}
