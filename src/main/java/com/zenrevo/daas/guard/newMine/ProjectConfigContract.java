/*
 * Declares the two sides of the project-configuration MVP: V adds nothing to IbaseView, and M
 * lists the five network operations that ProjectConfigModel performs, each of which reports back
 * through the OnHttptListener passed with it.
 */
package com.zenrevo.daas.guard.newMine;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.VerifyConstructionVO;

public interface ProjectConfigContract {
    interface V extends IbaseView {
    }

    interface M {
        void verifyConstructionCode(VerifyConstructionVO vo, OnHttptListener consturctionStateListener);

        void tuyaFamilyId(VerifyConstructionVO vo, OnHttptListener consturctionStateListener);

        void consturctionState(OnHttptListener consturctionStateListener);

        void completeConstruction(VerifyConstructionVO vo, OnHttptListener onHttptListener);

        /**
         * Page number and page size are passed as strings, so callers convert their ints first.
         */
        void constructHistoryForApp(boolean isAsc,String keyword, String pageNumber, String pageSize, OnHttptListener constructHistoryListener);
    }
}
