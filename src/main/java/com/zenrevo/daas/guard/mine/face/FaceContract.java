/*
 * Contract shared by the face screens. V adds nothing to IbaseView, so the screens implement its
 * callbacks such as onSucc, onFail and dismissDialog. M lists the model's requests for the face
 * page, devices, SKUs, orders, face pictures, identity and residents, and each reports its outcome
 * through an OnHttptListener; ondestroy stands apart from these requests.
 */
package com.zenrevo.daas.guard.mine.face;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.SubmitFaceOrderParam;

import java.io.File;

public interface FaceContract {

    interface V extends IbaseView {
    }

    interface M {

        void ondestroy();

        void getFpPage(OnHttptListener onHttptListener);

        void getAvailableDevices(long communityId, OnHttptListener onHttptListener);

        void getSkuList(long communityId, int communityType, OnHttptListener onHttptListener);

        void submitFbOrder(SubmitFaceOrderParam param, OnHttptListener onHttptListener);

        void getOrderList(int page, OnHttptListener onHttptListener);

        void uploadUserFacePic(Long appUserId, File file, OnHttptListener onHttptListener);

        void delUserFacePic(Long appUserId, OnHttptListener onHttptListener);

        void getUserIdentity(OnHttptListener onHttptListener);

        void getAcResidents(long communityId, OnHttptListener onHttptListener);

    }

}
