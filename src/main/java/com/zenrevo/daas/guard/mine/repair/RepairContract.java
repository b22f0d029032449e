/*
 * Contract for the repair screens: V adds nothing to IbaseView, and M declares the model calls for
 * the paged record list, one repair's detail, picture upload and launch, each answering through an
 * OnHttptListener.
 */
package com.zenrevo.daas.guard.mine.repair;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.RepairLaunchParam;

import java.io.File;

public interface RepairContract {

    interface V extends IbaseView {

    }

    interface M {

        void getRepairList(Integer pageNum, Integer status, Integer pageSize, OnHttptListener mListener);

        void getRepairDetail(long id, OnHttptListener mListener);

        void ondestroy();

        void repairLaunch(RepairLaunchParam repairLaunchParam, OnHttptListener mListener);

        void repairPicture(File file, OnHttptListener mListener);
    }
}
