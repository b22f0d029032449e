package com.zenrevo.daas.guard.mine.message;

import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.response.ApplyResultNoticeResponse;
import com.zenrevo.daas.network.response.ComNoticesResponse;
import com.zenrevo.daas.network.response.InviteResultNoticeResponse;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.NoticeListResponse;
import com.zenrevo.daas.network.response.SecureAlarmResponse;

import java.util.ArrayList;

import retrofit2.Call;

public class MessageModel implements MessageContract.M {
    /**
     * 名片申请结果的回调
     */
    private AbstractResultCallback<ArrayList<ApplyResultNoticeResponse>> applyResultsCallback = new AbstractResultCallback<ArrayList<ApplyResultNoticeResponse>>() {
        @Override
        public void onSucc(ArrayList<ApplyResultNoticeResponse> object) {
            if (applyResultListener != null) {
                ListResponse<ApplyResultNoticeResponse> listResponse = new ListResponse<>();
                listResponse.setList(object);
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/notice/apply-result");
                applyResultListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (applyResultListener != null) {
                applyResultListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (applyResultListener != null) {
                applyResultListener.dismissDialog();
            }
        }
    };

    /**
     * 被邀请变成业主的结果通知的回调
     */
    private AbstractResultCallback<ArrayList<InviteResultNoticeResponse>> inviteResultCallback = new AbstractResultCallback<ArrayList<InviteResultNoticeResponse>>() {
        @Override
        public void onSucc(ArrayList<InviteResultNoticeResponse> object) {
            if (inviteResultListener != null) {
                ListResponse<InviteResultNoticeResponse> listResponse = new ListResponse<>();
                listResponse.setList(object);
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/notice/invite-result");
                inviteResultListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (inviteResultListener != null) {
                inviteResultListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (inviteResultListener != null) {
                inviteResultListener.dismissDialog();
            }
        }
    };

    /**
     * 我的消息数据回调
     */
    private AbstractResultCallback<ArrayList<ComNoticesResponse>> myComCallback = new AbstractResultCallback<ArrayList<ComNoticesResponse>>() {
        @Override
        public void onSucc(ArrayList<ComNoticesResponse> object) {
            if (myComListener != null) {
                ListResponse<ComNoticesResponse> listResponse = new ListResponse<>();
                listResponse.setList(object);
                listResponse.setRequestUrl("https://api.guard-portal.example/api-app-portal/v1/notice/communities");
                myComListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (myComListener != null) {
                myComListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (myComListener != null) {
                myComListener.dismissDialog();
            }
        }
    };

    /**
     * 小区公告回调
     */
    private AbstractResultCallback<ArrayList<NoticeListResponse>> noticeCallback = new AbstractResultCallback<ArrayList<NoticeListResponse>>() {
        @Override
        public void onSucc(ArrayList<NoticeListResponse> object) {
            if (noticeListener != null) {
                ListResponse<NoticeListResponse> responseListResponse = new ListResponse<>();
                responseListResponse.setList(object);
                responseListResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/notice/list");
                noticeListener.onSucc(responseListResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (noticeListener != null) {
                noticeListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (noticeListener != null) {
                noticeListener.dismissDialog();
            }
        }
    };

    /**
     * 提示小红点的回调
     */
    private AbstractResultCallback<NoticeTipsResponse> tipsCallback = new AbstractResultCallback<NoticeTipsResponse>() {
        @Override
        public void onSucc(NoticeTipsResponse object) {
            if (tipsListener != null) {
                object.setRequestUrl("https://api.guard-portal.example/api-app-portal/v1/notice/tips");
                tipsListener.onSucc(object);
            }
        }

        @Override
        public void onFail(String msg) {
            if (tipsListener != null) {
                tipsListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (tipsListener != null) {
                tipsListener.dismissDialog();
            }
        }
    };

    /**
     * 安防报警列表的回调
     */
    private AbstractResultCallback<ArrayList<SecureAlarmResponse>> secureAlarmsCallback = new AbstractResultCallback<ArrayList<SecureAlarmResponse>>() {
        @Override
        public void onSucc(ArrayList<SecureAlarmResponse> object) {
            if (secureAlarmsListener != null) {
                ListResponse<SecureAlarmResponse> listResponse = new ListResponse<>();
                listResponse.setList(object);
                listResponse.setRequestUrl("/api-app-portal/v1/alarm/list");
                secureAlarmsListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (secureAlarmsListener != null) {
                secureAlarmsListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (secureAlarmsListener != null) {
                secureAlarmsListener.dismissDialog();
            }
        }
    };

    private OnHttptListener applyResultListener;//名片申请通知
    private OnHttptListener inviteResultListener;//被邀请成为业主的通知
    private OnHttptListener myComListener;//我的消息的数据
    private OnHttptListener tipsListener;//是否需要提示的数据
    private OnHttptListener noticeListener;//小区公告数据
    private OnHttptListener secureAlarmsListener;//安防报警数据

    @Override
    public void ondestroy() {

    }

    @Override
    public void getApplyResults(Integer limit, Integer offset, OnHttptListener listener) {
        applyResultListener = listener;
        Call<Result<ArrayList<ApplyResultNoticeResponse>>> call = new NetHelper().getService(ApiService.class).getApplyResults(limit, offset);
        call.enqueue(applyResultsCallback);
    }

    @Override
    public void getInviteResults(Integer limit, Integer offset, OnHttptListener listener) {
        inviteResultListener = listener;
        Call<Result<ArrayList<InviteResultNoticeResponse>>> call = new NetHelper().getService(ApiService.class).getInviteResults(limit, offset);
        call.enqueue(inviteResultCallback);
    }

    @Override
    public void getMyComNotices(OnHttptListener listener) {
        myComListener = listener;
        Call<Result<ArrayList<ComNoticesResponse>>> call = new NetHelper().getService(ApiService.class).getMyComNotices();
        call.enqueue(myComCallback);
    }

    @Override
    public void getNoticeList(long comId, Integer limit, Integer offset, OnHttptListener listener) {
        noticeListener = listener;
        Call<Result<ArrayList<NoticeListResponse>>> call = new NetHelper().getService(ApiService.class).getNoticeList(comId, limit, offset);
        call.enqueue(noticeCallback);
    }

    @Override
    public void getNoticeTips(OnHttptListener listener) {
        tipsListener = listener;
        Call<Result<NoticeTipsResponse>> call = new NetHelper().getService(ApiService.class).getNoticeTips();
        call.enqueue(tipsCallback);
    }

    @Override
    public void getSecureAlarms(Integer limit, Integer offset, OnHttptListener listener) {
        secureAlarmsListener = listener;
        Call<Result<ArrayList<SecureAlarmResponse>>> call = new NetHelper().getService(ApiService.class).getSecureAlarms(limit, offset);
        call.enqueue(secureAlarmsCallback);
    }
}
