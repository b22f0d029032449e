package com.zenrevo.daas.guard.mine.knx;

import com.zenrevo.daas.common.mvp.IbaseView;

/**
 * KNX maintenance authorisation: the screen that signs a gateway over to its maintenance company,
 * or revokes that signing, gets the answers of {@link KNXSignPresenter} through onSucc, told apart
 * by their request path.
 */
public interface KNXSignContact {

    interface V extends IbaseView {

    }
}
