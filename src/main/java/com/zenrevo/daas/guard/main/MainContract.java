/*
 * Declares the main screen's contract: a model that sends network requests and reports back
 * through listeners, and a view that is also told when a token refresh fails.
 */
package com.zenrevo.daas.guard.main;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.RenewCertParam;

public interface MainContract {
    interface M {
        void renewCert(RenewCertParam param);

        void getMyAccessCard(long communityId, final OnHttptListener onHttptListener);

        void getMyCommunities(OnHttptListener onHttptListener);

        void getAllAccess(String deviceSipNumber, OnHttptListener onHttptListener);

        void refreshToken(OnHttptListener onHttptListener);
    }

    interface V extends IbaseView {
        void onRefreshFail(String msg);
    }

}
