/*
 * Defines the complaint module's model operations, each reporting its outcome through an
 * OnHttptListener, and an empty view contract that adds nothing beyond IbaseView.
 */
package com.zenrevo.daas.guard.mine.complaint;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.ComplaintLaunchParam;

import java.io.File;

public interface ComplaintContract {
    interface M{
        void complaintLaunch(ComplaintLaunchParam param, OnHttptListener listener);
        /**
         * Status, page number and page size are boxed Integers, so callers may pass null.
         */
        void getComplaintList(Integer status, Integer pageNum, Integer pagesize, OnHttptListener listener);
        void getComplaintDetail(long complaintId, OnHttptListener listener);
        void complaintPicture(File file, OnHttptListener listener);
        void ondestroy();
    }

    interface V extends IbaseView{

    }
}
