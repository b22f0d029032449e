/*
 * MVP contract: M starts three list requests, each reporting through an OnHttptListener, and V
 * extends IbaseView with a refresh-failure callback.
 */
package com.zenrevo.daas.guard.sip;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;

public interface SipCallContract {
    interface M{
        void getAllAccess(String deviceSipNumber,OnHttptListener listener);
        void getMyCommunities(OnHttptListener listener);
        void getMyAccessCard(long communityId,OnHttptListener listener);
    }
    interface V extends IbaseView {
        void onRefreshFail(String msg);
    }
}
