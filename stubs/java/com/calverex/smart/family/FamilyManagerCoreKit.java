// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family;

import com.calverex.smart.family.base.IResponse;
import com.calverex.smart.family.bean.RoomBean;
import com.calverex.smart.family.bean.RoomGroupBean;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

/** The family bundle's data: the rooms of a home, grouped by tag (the stand-in's rooms carry no tag). */
public final class FamilyManagerCoreKit {
    private static final RoomTagUseCase ROOM_TAG_USE_CASE = new RoomTagUseCase();

    private FamilyManagerCoreKit() {
    }

    public static RoomTagUseCase getRoomTagUseCase() {
        return ROOM_TAG_USE_CASE;
    }

    public static final class RoomTagUseCase {
        /** The room groups as last loaded: the rooms of the home as the store holds them. */
        public List<RoomGroupBean> getAllRoomsListFromLocal(long homeId) {
            return groups(homeId);
        }

        public void getAllRoomLists(long homeId, IResponse<ArrayList<RoomGroupBean>> response) {
            ArrayList<RoomGroupBean> groups = groups(homeId);
            SdkStore.post(() -> response.onSuccess(groups));
        }

        private static ArrayList<RoomGroupBean> groups(long homeId) {
            ArrayList<RoomGroupBean> groups = new ArrayList<>();
            HomeBean home = SdkStore.get().findHome(homeId);
            if (home == null || home.getRooms().isEmpty()) return groups;
            RoomGroupBean untagged = new RoomGroupBean();
            for (com.calverex.smart.home.sdk.bean.RoomBean room : home.getRooms()) {
                untagged.getRooms().add(new RoomBean(room.getRoomId(), room.getName(), 0, room.getDisplayOrder()));
            }
            groups.add(untagged);
            return groups;
        }
    }
}
