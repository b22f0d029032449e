package com.zenrevo.daas.guard.home;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.OpenDoorParam;

public interface HomeContract {

    /**
     * Each request method takes a listener that receives success, failure and the loading-dismiss
     * signal.
     */
    interface M {
        /**
         * 获取社区的轮播图
         *
         * @param onHttptListener
         */
        void getBanners(OnHttptListener onHttptListener);

        /**
         * 获取我的社区
         *
         * @param onHttptListener
         */
        void getMyCommunities(OnHttptListener onHttptListener);

        /**
         * 首页公告
         *
         * @param onHttptListener
         */
        void getHomeNotices(OnHttptListener onHttptListener);

        /**
         * 获取我的门禁卡列表
         *
         * @param communityId
         * @param onHttptListener
         */
        void getMyAccessCard(long communityId, OnHttptListener onHttptListener);

        /**
         * 开门
         *
         * @param onHttptListener
         */
        void openDoor(OpenDoorParam param, OnHttptListener onHttptListener);

        /**
         * 获取Ntp地址
         *
         * @param onHttptListener
         */
        void getNtpAddress(OnHttptListener onHttptListener);

        /**
         * Called from the presenter's ondestroy.
         */
        void ondestroy();
    }

    /**
     * IbaseView supplies the generic onSucc, onFail and dismissDialog used for most results.
     * Open-door results instead come back with the device sn and btMac given to the request.
     */
    interface V extends IbaseView {
        /**
         * 开门结果
         *
         * @param baseResponse
         * @param requestParam
         */
        void openResult(BaseResponse baseResponse, OpenDoorParam requestParam, String devSn, String btMac);

        /**
         * 开门失败
         *
         * @param errorMsg
         * @param requestParam
         */
        void openFail(String errorMsg, OpenDoorParam requestParam, String devSn, String btMac);

        /**
         * 心跳
         */
        void timer();
    }

}
