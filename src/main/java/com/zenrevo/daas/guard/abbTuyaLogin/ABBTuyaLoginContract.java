package com.zenrevo.daas.guard.abbTuyaLogin;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.request.SyncInfoParam;

public interface ABBTuyaLoginContract {

    interface V extends IbaseView { //针对不同Model 需要提供的View的不同

        /**
         * Refresh failure.
         *
         * @param msg the msg
         */
        void onRefreshFail(String msg);

    }


    interface M {
        /**
         * Login daas.
         *
         * @param param           the param
         * @param onHttptListener the on httpt listener
         */
        void loginDaas(LoginParam param,final OnHttptListener onHttptListener);
        /**
         * Login status daas.
         *
         * @param onHttptListener the on httpt listener
         */
         void loginStatusDaas(final OnHttptListener onHttptListener);

        /**
         * Get user info.
         *
         * @param param           the param
         * @param onHttptListener the on httpt listener
         */
         void getUserInfo(SyncInfoParam param, final OnHttptListener onHttptListener);

        /**
         * Login.
         *
         * @param onHttptListener the on httpt listener
         */
         void login(final OnHttptListener onHttptListener);
    }

}
