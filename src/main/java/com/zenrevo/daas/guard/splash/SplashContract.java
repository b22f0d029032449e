/*
 * MVP pair for the splash: the model runs a login that reports to an OnHttptListener, and the view
 * adds nothing.
 */
package com.zenrevo.daas.guard.splash;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;

public interface SplashContract {
    interface M {

        /**
         * 登录
         *
         */
        void login(OnHttptListener onHttptListener);

        void ondestroy();

    }

    interface V extends IbaseView {
    }

}
