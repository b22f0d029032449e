/*
 * Declares the open-record model, which fetches a filtered, paged log and reports through an
 * OnHttptListener, and a view role that adds nothing.
 */
package com.zenrevo.daas.guard.mine.openrecord;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;

public interface OpenRecordContract {
    interface M{
        void getOpenDoorLog(final long roomId, final int term, final String openDoorType, final Integer limit, final Integer offset, final OnHttptListener onHttptListener);
        void ondestroy();
    }

    interface V extends IbaseView {

    }
}
