// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.usecase.interf;

import com.calverex.smart.family.base.IResponse;
import com.calverex.smart.family.bean.RoomGroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rooms of a home grouped by room tag: one group per tag, in the tags' order, then the rooms
 * without a tag in a group of id 0 and no name.
 */
public interface IRoomTagUseCase {
    List<RoomGroupBean> getAllRoomsListFromLocal(long homeId);

    void getAllRoomLists(long homeId, IResponse<ArrayList<RoomGroupBean>> response);

    /** Adds a room to the home, under the tag when {@code roomTagId} is above 0. */
    void addRoom(long homeId, String name, long roomTagId, IResponse<Boolean> response);

    void addRoomTag(long homeId, String name, IResponse<Boolean> response);

    void updateRoomTagName(long homeId, long roomTagId, String name, IResponse<Boolean> response);

    /** The tag goes; its rooms stay in the home without a tag. */
    void removeRoomTag(long homeId, long roomTagId, IResponse<Boolean> response);

    /**
     * Orders the tags by {@code tagIds} (unchanged when empty) and gives each tag named in
     * {@code tagRooms} exactly those room ids, in that order.
     */
    void sortRoomListWithTag(long homeId, List<String> tagIds, Map<String, List<String>> tagRooms, IResponse<Boolean> response);
}
