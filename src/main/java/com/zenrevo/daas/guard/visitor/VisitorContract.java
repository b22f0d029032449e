/*
 * Declares the requests the visitor presenter asks its model for, each reporting through an
 * OnHttptListener, and a view type that adds nothing to IbaseView.
 */
package com.zenrevo.daas.guard.visitor;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.ApplyPasswordParam;

public interface VisitorContract {

    interface M {
        void applyPassword(ApplyPasswordParam param, OnHttptListener onHttptListener);

        void getAccessPasswords(OnHttptListener onHttptListener);

        void accessRemovePassword(long id, OnHttptListener onHttptListener);

        void ondestroy();

        void getMyCommunities(OnHttptListener onHttptListener);
    }

    interface V extends IbaseView {

    }
}
