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
         * 获取可访问的小区和房间
         *
         * @param residentType null for every kind of residence
         * @param onHttptListener
         */
        void getAccessRooms(String residentType, OnHttptListener onHttptListener);

        /**
         * 小区的首页公告
         *
         * @param communityId
         * @param onHttptListener
         */
        void getHomeNotices(long communityId, OnHttptListener onHttptListener);

        /**
         * 小区下我的门禁卡和可代开的门禁
         *
         * @param communityId
         * @param type
         * @param onHttptListener
         */
        void getUserCommunityDevices(long communityId, String type, OnHttptListener onHttptListener);

        /**
         * 红点提醒
         *
         * @param onHttptListener
         */
        void getNoticeTips(OnHttptListener onHttptListener);

        /**
         * Called from the presenter's ondestroy.
         */
        void ondestroy();
    }

    /**
     * IbaseView supplies the generic onSucc, onFail and dismissDialog used for most results.
     * Open-door results instead come back with the device sn, btMac and Bluetooth support given to
     * the request.
     */
    interface V extends IbaseView {
        /**
         * 开门结果
         *
         * @param baseResponse
         * @param requestParam
         */
        void openResult(BaseResponse baseResponse, OpenDoorParam requestParam, String devSn, String btMac, boolean isSupportBluetooth);

        /**
         * 开门失败
         *
         * @param errorMsg
         * @param requestParam
         */
        void openFail(String errorMsg, OpenDoorParam requestParam, String devSn, String btMac, boolean isSupportBluetooth);

        /**
         * 心跳
         */
        void timer();
    }

}
