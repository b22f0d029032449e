/*
 * Declares the message module's model contract M, whose calls each report through an
 * OnHttptListener, with paged lists taking a page size and an offset. It also declares the view
 * contract V, which adds nothing to IbaseView.
 */
package com.zenrevo.daas.guard.mine.message;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;

public interface MessageContract {

    /**
     * Paged queries take a page size and a zero-based item offset; the activities pass
     * (page-1)*pageSize.
     */
    interface M {
        //        查询物业列表
        void getMyComNotices(OnHttptListener onHttptListener);

        //查询各类状态未读通知
        void getNoticeTips(OnHttptListener onHttptListener);

        //查询物业消息列表(公告私信)
        void getNoticeList(long comId, Integer pageSize, Integer offset,
            OnHttptListener onHttptListener);

        //查询邀请结果列表
        void getInviteResults(Integer pageSize, Integer offset, OnHttptListener onHttptListener);

        //查询申请结果列表
        void getApplyResults(Integer pageSize, Integer offset, OnHttptListener onHttptListener);

        //查询安防报警列表
        void getSecureAlarms(Integer pageSize, Integer offset, OnHttptListener onHttptListener);

        void ondestroy();
    }

    interface V extends IbaseView {

    }


}
