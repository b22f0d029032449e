// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family;

import com.calverex.smart.family.base.BizResponseData;
import com.calverex.smart.family.base.IResponse;
import com.calverex.smart.family.bean.MemberBean;
import com.calverex.smart.family.bean.RoomBean;
import com.calverex.smart.family.bean.RoomGroupBean;
import com.calverex.smart.family.callback.IFamilyDataCallback;
import com.calverex.smart.family.usecase.interf.IFamilyUseCase;
import com.calverex.smart.family.usecase.interf.IRoomTagUseCase;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingErrors;
import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The family bundle's use cases, on the store: the members of a home (kept as the cloud keeps them,
 * under "family.members.&lt;homeId&gt;") and its room tags ("family.roomTags.&lt;homeId&gt;").
 */
public final class FamilyManagerCoreKit {
    private static final IFamilyUseCase FAMILY = new Family();
    private static final IRoomTagUseCase ROOM_TAGS = new RoomTags();

    private FamilyManagerCoreKit() {
    }

    public static IFamilyUseCase getFamilyUseCase() {
        return FAMILY;
    }

    public static IRoomTagUseCase getRoomTagUseCase() {
        return ROOM_TAGS;
    }

    public static List<MemberBean> members(long homeId) {
        return SdkStore.get().record("family.members." + homeId, new ArrayList<MemberBean>());
    }

    /** A room tag: its name and the ids of its rooms, in order. */
    static final class Tag {
        String name;
        final List<Long> roomIds = new ArrayList<>();
    }

    static Map<Long, Tag> tags(long homeId) {
        return SdkStore.get().record("family.roomTags." + homeId, new LinkedHashMap<Long, Tag>());
    }

    private static final class Family implements IFamilyUseCase {
        @Override
        public void getFamilyMemberList(long homeId, IFamilyDataCallback<List<MemberBean>> callback) {
            List<MemberBean> list;
            synchronized (SdkStore.get()) {
                list = new ArrayList<>(members(homeId));
            }
            SdkStore.post(() -> callback.onSuccess(new BizResponseData<>(list)));
        }

        @Override
        public void transferOwner(long homeId, long memberId, IFamilyDataCallback<Boolean> callback) {
            synchronized (SdkStore.get()) {
                HomeBean home = SdkStore.get().findHome(homeId);
                for (MemberBean m : members(homeId)) {
                    if (home != null && m.getMemberId() == memberId && m.getMemberStatus() == 2) {
                        home.setRole(1);
                        SdkStore.get().homeChanged(homeId);
                        SdkStore.post(() -> callback.onSuccess(new BizResponseData<>(true)));
                        return;
                    }
                }
            }
            SdkStore.post(() -> callback.onError(ThingErrors.NOT_FOUND, "no member " + memberId + " to take over the home"));
        }
    }

    private static final class RoomTags implements IRoomTagUseCase {
        @Override
        public List<RoomGroupBean> getAllRoomsListFromLocal(long homeId) {
            synchronized (SdkStore.get()) {
                return groups(homeId);
            }
        }

        @Override
        public void getAllRoomLists(long homeId, IResponse<ArrayList<RoomGroupBean>> response) {
            ArrayList<RoomGroupBean> list;
            synchronized (SdkStore.get()) {
                list = groups(homeId);
            }
            SdkStore.post(() -> response.onSuccess(list));
        }

        @Override
        public void addRoom(long homeId, String name, long roomTagId, IResponse<Boolean> response) {
            synchronized (SdkStore.get()) {
                Tag tag = tags(homeId).get(roomTagId);
                if (roomTagId > 0 && tag == null) {
                    fail(response, "no room tag " + roomTagId);
                    return;
                }
                long roomId = SdkStore.get().addRoom(homeId, name).getRoomId();
                if (tag != null) tag.roomIds.add(roomId);
                SdkStore.get().homeChanged(homeId);
            }
            ok(response);
        }

        @Override
        public void addRoomTag(long homeId, String name, IResponse<Boolean> response) {
            synchronized (SdkStore.get()) {
                Tag tag = new Tag();
                tag.name = name;
                tags(homeId).put(SdkStore.get().nextId(), tag);
            }
            ok(response);
        }

        @Override
        public void updateRoomTagName(long homeId, long roomTagId, String name, IResponse<Boolean> response) {
            synchronized (SdkStore.get()) {
                Tag tag = tags(homeId).get(roomTagId);
                if (tag == null) {
                    fail(response, "no room tag " + roomTagId);
                    return;
                }
                tag.name = name;
            }
            ok(response);
        }

        @Override
        public void removeRoomTag(long homeId, long roomTagId, IResponse<Boolean> response) {
            synchronized (SdkStore.get()) {
                if (tags(homeId).remove(roomTagId) == null) {
                    fail(response, "no room tag " + roomTagId);
                    return;
                }
            }
            ok(response);
        }

        @Override
        public void sortRoomListWithTag(long homeId, List<String> tagIds, Map<String, List<String>> tagRooms, IResponse<Boolean> response) {
            synchronized (SdkStore.get()) {
                Map<Long, Tag> tags = tags(homeId);
                for (Map.Entry<String, List<String>> e : tagRooms.entrySet()) {
                    Tag tag = tags.get(Long.parseLong(e.getKey()));
                    if (tag == null) {
                        fail(response, "no room tag " + e.getKey());
                        return;
                    }
                    tag.roomIds.clear();
                    for (String id : e.getValue()) tag.roomIds.add(Long.parseLong(id));
                }
                Map<Long, Tag> ordered = new LinkedHashMap<>();
                for (String id : tagIds) {
                    Tag tag = tags.get(Long.parseLong(id));
                    if (tag != null) ordered.put(Long.parseLong(id), tag);
                }
                ordered.putAll(tags);
                tags.clear();
                tags.putAll(ordered);
            }
            ok(response);
        }

        /** The tag groups with the rooms of theirs the home still has, then the rooms without a tag. */
        private static ArrayList<RoomGroupBean> groups(long homeId) {
            ArrayList<RoomGroupBean> list = new ArrayList<>();
            HomeBean home = SdkStore.get().findHome(homeId);
            if (home == null) return list;
            Map<Long, com.calverex.smart.home.sdk.bean.RoomBean> rooms = new LinkedHashMap<>();
            for (com.calverex.smart.home.sdk.bean.RoomBean r : home.getRooms()) rooms.put(r.getRoomId(), r);
            Set<Long> tagged = new HashSet<>();
            for (Map.Entry<Long, Tag> e : tags(homeId).entrySet()) {
                RoomGroupBean group = new RoomGroupBean();
                group.setRoomGroupId(e.getKey());
                group.setRoomGroupName(e.getValue().name);
                for (Long id : e.getValue().roomIds) {
                    com.calverex.smart.home.sdk.bean.RoomBean r = rooms.get(id);
                    if (r == null) continue;
                    tagged.add(id);
                    group.getRooms().add(new RoomBean(id, r.getName(), 0, r.getDisplayOrder()));
                }
                list.add(group);
            }
            RoomGroupBean untagged = new RoomGroupBean();
            untagged.setRoomGroupName("");
            for (com.calverex.smart.home.sdk.bean.RoomBean r : rooms.values()) {
                if (!tagged.contains(r.getRoomId())) {
                    untagged.getRooms().add(new RoomBean(r.getRoomId(), r.getName(), 0, r.getDisplayOrder()));
                }
            }
            if (!untagged.getRooms().isEmpty()) list.add(untagged);
            return list;
        }

        private static void ok(IResponse<Boolean> response) {
            SdkStore.post(() -> response.onSuccess(true));
        }

        private static void fail(IResponse<Boolean> response, String message) {
            SdkStore.post(() -> response.onError(ThingErrors.NOT_FOUND, message));
        }
    }
}
