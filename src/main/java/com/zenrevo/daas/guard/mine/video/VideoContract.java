/*
 * Declares the requests the video screens' model must provide, each reporting through an
 * OnHttptListener. It also declares the view type both video activities implement; V adds nothing
 * to IbaseView.
 */
package com.zenrevo.daas.guard.mine.video;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.SubmitVideoOrderParam;

public interface VideoContract {
    interface M{
        void getHolderRooms(OnHttptListener onHttptListener);
        void getAcResidents(long communityId,OnHttptListener onHttptListener);

        void getSkuList(long communityId,int prodType,OnHttptListener onHttptListener);

        void submitVpOrder(SubmitVideoOrderParam param,OnHttptListener onHttptListener);

        void getOrderList(int prodType,OnHttptListener onHttptListener);

        void ondestroy();
    }
    interface V extends IbaseView{

    }
}
