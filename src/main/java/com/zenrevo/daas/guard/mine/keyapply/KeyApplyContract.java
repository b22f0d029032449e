/*
 * Key application contract pairing an empty view interface with a model whose requests report
 * results asynchronously through OnHttptListener.
 */
package com.zenrevo.daas.guard.mine.keyapply;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.ApplyKeyParam;

/**
 * 钥匙申请契约 V：View 视图 M：Model 模型
 */
public interface KeyApplyContract {

    /**
     * Adds nothing to IbaseView; KeyApplyActivity implements it.
     */
    interface V extends IbaseView {

    }

    /**
     * Each request method returns its result through the listener passed to it, and ondestroy
     * releases the model.
     */
    interface M {

        void getCommunityBuilding(long comId, OnHttptListener listener);

        void getUnitRooms(long unitId, OnHttptListener listener);

        void ondestroy();

        void applyKey(ApplyKeyParam applyKeyParam, OnHttptListener listener);

        void getUserIdentity(OnHttptListener listener);

        void getMyApplykeyLog(Integer page, Integer pageSize, OnHttptListener listener);

        void deleteApplykeyLog(long applykeyLogId, OnHttptListener listener);
    }
}
