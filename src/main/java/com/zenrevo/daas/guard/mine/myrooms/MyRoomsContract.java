/*
 * Defines the model role, which runs the room-list and key-removal requests and reports through an
 * OnHttptListener, and the view role that receives results.
 */
package com.zenrevo.daas.guard.mine.myrooms;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;

public interface MyRoomsContract {
    interface M {
        void ondestroy();

        void getAccessRooms(String residentType, OnHttptListener onHttptListener);

        void accessRemoveKey(long id, OnHttptListener onHttptListener);

    }

    interface V extends IbaseView {
    }

}
