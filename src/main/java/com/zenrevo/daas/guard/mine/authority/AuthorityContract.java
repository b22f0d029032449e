/*
 * Declares the contract between the authority screens and their data layer: V is the view side and
 * M lists the network operations for residents, visitor keys, key applications, invitations and
 * identity grants. Every M operation reports back through an OnHttptListener passed in with the
 * request rather than through a return value, so results arrive asynchronously.
 */
package com.zenrevo.daas.guard.mine.authority;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.AccessUpdateParam;
import com.zenrevo.daas.network.request.ApplyKeyOperateParam;
import com.zenrevo.daas.network.request.InviteResidentParam;
import com.zenrevo.daas.network.request.InvitedOperateParam;

public interface AuthorityContract {
    /**
     * Adds no methods of its own beyond IbaseView.
     */
    interface V extends IbaseView{

    }

    /**
     * Callers hand their listener in with each call. ondestroy must be called when the owner goes
     * away, so that no listener is reached afterwards.
     */
    interface M{
        // 房间住户列表
        void getRoomResidents(long roomId, OnHttptListener onHttptListener);
        // 访客权限修改
        void accessUpdate(AccessUpdateParam param, OnHttptListener onHttptListener);
        // 访客权限删除
        void accessRemoveKey(long id, OnHttptListener onHttptListener);
        // 申请钥匙请求列表
        void getApplykeyLog(Integer limit, Integer offset, OnHttptListener onHttptListener);
        // 申请钥匙处理
        void applykeyOperate(ApplyKeyOperateParam param, OnHttptListener onHttptListener);
        // 住户可管理房间
        void getHolderRooms(OnHttptListener onHttptListener);
        // 访客邀请
        void accessInvite(InviteResidentParam param, OnHttptListener onHttptListener);
        // 我邀请的访客列表
        void getAccessInviteLog(OnHttptListener onHttptListener);
        // 删除我邀请的访客
        void deleteInviteLog(long id, OnHttptListener onHttptListener);
        // 邀请我的访客列表
        void getAccessInvited(Integer limit, Integer offset, OnHttptListener onHttptListener);
        // 邀请我的访客处理
        void invitedOperate(InvitedOperateParam param, OnHttptListener onHttptListener);
        // 可授权身份列表
        void getGrantIdentities(OnHttptListener onHttptListener);
        // 社区身份授权
        void grantIdentity(long communityId, OnHttptListener onHttptListener);
        // 获取用户认证
        void getUserIdentity(OnHttptListener onHttptListener);

        /**
         * Lifecycle hook; AuthorityModel drops its listeners here, so later replies are ignored.
         */
        void ondestroy();
    }
}
