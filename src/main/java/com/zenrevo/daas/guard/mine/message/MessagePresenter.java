package com.zenrevo.daas.guard.mine.message;

import android.content.Context;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.common.entity.RedDotModel;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.mine.authority.AuthorityPresenter;
import com.zenrevo.daas.network.OnHttptListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MessagePresenter<T extends MessageContract.V> extends BasePresenter {
    private MessageContract.M messageModel;

    public MessagePresenter() {
        messageModel = new MessageModel();
    }

    @Override
    protected void ondestroy() {
        super.ondestroy();
        messageModel.ondestroy();
    }

    public void getApplyResults(Integer limit, Integer offset) {
        messageModel.getApplyResults(limit, offset, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
            }

            @Override
            public void onFail(String error) {
                onBaseFail(error);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void getInviteResults(Integer limit, Integer offset) {
        messageModel.getInviteResults(limit, offset, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
            }

            @Override
            public void onFail(String error) {
                onBaseFail(error);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void getMyComNotices() {
        messageModel.getMyComNotices(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
            }

            @Override
            public void onFail(String error) {
                onBaseFail(error);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void getNoticeList(long comId, Integer limit, Integer offset) {
        messageModel.getNoticeList(comId, limit, offset, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
            }

            @Override
            public void onFail(String error) {
                onBaseFail(error);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void getNoticeTips() {
        messageModel.getNoticeTips(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
            }

            @Override
            public void onFail(String error) {
                onBaseFail(error);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    public void getSecureAlarms(Integer limit, Integer offset) {
        messageModel.getSecureAlarms(limit, offset, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
            }

            @Override
            public void onFail(String error) {
                onBaseFail(error);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    /**
     * 是否有新的安防报警的红点：tips里最新的报警id与已看过的不同
     */
    public boolean haveDaasAlarmRedDot(Context context) {
        RedDotModel dotModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse currentResponse = dotModel.getCurrentTips();
        NoticeTipsResponse localResponse = dotModel.getLocalTips();
        if (currentResponse == null || currentResponse.getAlarmId() == null || currentResponse.getAlarmId() <= 0) {
            return false;
        }
        return localResponse == null || localResponse.getAlarmId() == null
                || currentResponse.getAlarmId().longValue() != localResponse.getAlarmId().longValue();
    }

    /**
     * 设置安防报警的小红点（看过报警列表后记下最新的报警id）
     */
    public void setDaasAlarmRedDot(Context context) {
        RedDotModel dotModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse currentResponse = dotModel.getCurrentTips();
        NoticeTipsResponse localResponse = dotModel.getLocalTips();
        if (currentResponse != null && currentResponse.getAlarmId() != null && currentResponse.getAlarmId() > 0) {
            if (localResponse == null) {
                localResponse = new NoticeTipsResponse();
            }
            localResponse.setAlarmId(currentResponse.getAlarmId());
        }
        dotModel.setLocalTips(localResponse);
        MainDb.setRedDot(context, dotModel);
    }

    /**
     * 是否有待审核申请的红点（与授权管理页的判断相同）
     */
    public boolean haveApplyRedDot(Context context) {
        return new AuthorityPresenter().haveApplyRedDot(context);
    }

    /**
     * 是否有被邀请的红点（与授权管理页的判断相同）
     */
    public boolean haveInviteRedDot(Context context) {
        return new AuthorityPresenter().haveInviteRedDot(context);
    }

    /**
     * 是否有名片申请结果的红点
     */
    public boolean haveApplyResultRedDot(Context context) {
        RedDotModel dotModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse currentResponse = dotModel.getCurrentTips();
        NoticeTipsResponse localResponse = dotModel.getLocalTips();
        if (currentResponse == null) {
            return false;
        }
        if (currentResponse.getApplyResultId() == null || currentResponse.getApplyResultId() <= 0) {
            return false;
        }
        if (localResponse == null) {
            return true;
        }
        if (localResponse.getApplyResultId() == null) {
            return true;
        }
        if (currentResponse.getApplyResultId().longValue() == localResponse.getApplyResultId().longValue()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 设置名片申请结果的小红点（即：设置tips值）
     */
    public void setApplyResultRedDot(Context context) {
        RedDotModel dotModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse currentResponse = dotModel.getCurrentTips();
        NoticeTipsResponse localResponse = dotModel.getLocalTips();
        if (currentResponse != null && currentResponse.getApplyResultId() != null && currentResponse.getApplyResultId() > 0) {
            if (localResponse == null) {
                localResponse = new NoticeTipsResponse();
            }
            localResponse.setApplyResultId(currentResponse.getApplyResultId());
        }
        dotModel.setLocalTips(localResponse);
        MainDb.setRedDot(context, dotModel);
    }

    /**
     * 是否有被邀请结果的小红点
     */
    public boolean haveInviteResultRedDot(Context context) {
        RedDotModel dotModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse currentResponse = dotModel.getCurrentTips();
        NoticeTipsResponse localResponse = dotModel.getLocalTips();
        if (currentResponse == null) {
            return false;
        }
        if (currentResponse.getInviteResultId() == null || currentResponse.getInviteResultId() <= 0) {
            return false;
        }
        if (localResponse == null) {
            return true;
        }
        if (localResponse.getInviteResultId() == null) {
            return true;
        }
        if (currentResponse.getInviteResultId().longValue() == localResponse.getInviteResultId().longValue()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 设置被邀请消息的小红点
     */
    public void setInviteResultRedDot(Context context) {
        RedDotModel dotModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse currentResponse = dotModel.getCurrentTips();
        NoticeTipsResponse localResponse = dotModel.getLocalTips();
        if (currentResponse != null && currentResponse.getInviteResultId() != null && currentResponse.getInviteResultId() > 0) {
            if (localResponse == null) {
                localResponse = new NoticeTipsResponse();
            }
            localResponse.setInviteResultId(currentResponse.getInviteResultId());
        }
        dotModel.setLocalTips(localResponse);
        MainDb.setRedDot(context, dotModel);
    }

    /**
     * 获取某个社区是否有红点
     *
     * @param comId   小区的id
     */
    public boolean haveComRedDot(Context context, long comId) {
        RedDotModel dotModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));
        NoticeTipsResponse currentResponse = dotModel.getCurrentTips();
        NoticeTipsResponse localResponse = dotModel.getLocalTips();
        Map<Long, Long> currentMap = null;
        Map<Long, Long> localMap = null;
        if (currentResponse != null) {
            currentMap = currentResponse.getCommunityNotifyMap();
            if (currentMap == null || currentMap.size() <= 0) {
                return false;
            }
            Set<Long> keys = currentMap.keySet();
            if (keys != null) {
                for (long id : keys) {
                    if (comId == id) {
                        if (localResponse == null) {
                            return true;
                        }
                        localMap = localResponse.getCommunityNotifyMap();
                        if (localMap == null) {
                            return true;
                        }
                        if (localMap.get(id) == null) {
                            return true;
                        }
                        if (currentMap.get(id) == null) {
                            continue;
                        }
                        if (currentMap.get(id).longValue() == localMap.get(id).longValue()) {
                            continue;
                        } else {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * 设置小区小红点
     *
     * @param comId   小区的id
     */
    public void setComRedDot(Context context, long comId) {
        RedDotModel dotModel = MainDb.getRedDotByPhone(context, UserDb.getUserPhone(context));

        NoticeTipsResponse currentResponse = dotModel.getCurrentTips();
        NoticeTipsResponse localResponse = dotModel.getLocalTips();
        if (currentResponse != null) {
            if (currentResponse.getCommunityNotifyMap() != null) {
                if (currentResponse.getCommunityNotifyMap().get(comId) != null) {
                    if (localResponse == null) {
                        localResponse = new NoticeTipsResponse();
                    }
                    Map<Long, Long> localMap;
                    if (localResponse.getCommunityNotifyMap() == null) {
                        localMap = new HashMap<>();
                    } else {
                        localMap = localResponse.getCommunityNotifyMap();
                    }
                    localMap.put(comId, currentResponse.getCommunityNotifyMap().get(comId));
                    localResponse.setCommunityNotifyMap(localMap);
                }
            }
        }
        dotModel.setLocalTips(localResponse);
        MainDb.setRedDot(context, dotModel);
    }

}
