/*
 * Splits the mine screen's data flow into two sides. M issues the screen's network requests and
 * reports each one through an OnHttptListener. V is the single receiver to which the presenter
 * forwards every success, failure and dialog-dismiss signal.
 */
package com.zenrevo.daas.guard.mine;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.SyncInfoParam;

public interface MineContract {


    interface M {

        /**
         * 退出登录
         *
         * @param onHttptListener
         */
        void logout(OnHttptListener onHttptListener);

        /**
         * 同步用户信息
         * @param param
         * @param onHttptListener
         */
        void getUserInfo(SyncInfoParam param , OnHttptListener onHttptListener);

        /**
         * 获取消息提示信息
         *
         * @param onHttptListener
         */
        void getNoticeTips(OnHttptListener onHttptListener);

        /**
         * 获取申请钥匙记录列表
         *
         * @param limit
         * @param offset
         * @param onHttptListener
         */
        void getMyApplykeyLog(Integer limit, Integer offset, OnHttptListener onHttptListener);

        /**
         * 获取人脸通行页面
         *
         * @param onHttptListener
         */
        void getFpPage(OnHttptListener onHttptListener);

        /**
         * 获取用户作为户主的房间
         *
         * @param onHttptListener
         */
        void getHolderRooms(OnHttptListener onHttptListener);

        void ondestroy();


    }

    /**
     * One V receives the results of all M requests, so onSucc must tell them apart, for example by
     * the request address that MineModel stores on each response.
     */
    interface V {
        void onSucc(BaseResponse baseResponse);

        void onFail(String msg);

        void dismissDialog();
    }
}
