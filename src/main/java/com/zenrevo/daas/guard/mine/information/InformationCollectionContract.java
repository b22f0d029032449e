/*
 * Contract for the identity form: M loads and updates the user's identity through OnHttptListener
 * callbacks, and V adds nothing to IbaseView.
 */
package com.zenrevo.daas.guard.mine.information;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.UserIdentityParam;

public interface InformationCollectionContract {

    interface M {

        void getUserIdentity(OnHttptListener onHttptListener);

        void updateUserIdentity(UserIdentityParam userIdentityParam, OnHttptListener onHttptListener);

        void ondestroy();
    }

    interface V extends IbaseView {

    }
}
