/*
 * Checks the family bundle's room pages end to end in Robolectric against the in-memory SdkStore.
 * The first test reaches the room list through the family switcher popup, the manage page and its
 * room row. It then creates a tag, adds a room under it and sorts a second tag ahead, checking
 * both the stored groups and the list order. The second test opens the room list directly with a
 * `homeId` extra. It captures the route event fired by tapping a room and checks the room bean it
 * carries. The helpers share one laid-out list and read every row as a single `TextView`.
 */
package com.calverex.smart.family.roomwithtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.ModuleStart;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.family.FamilyManagerCoreKit;
import com.calverex.smart.family.bean.RoomGroupBean;
import com.calverex.smart.family.bean.TRoomBean;
import com.calverex.smart.family.main.view.R;
import com.calverex.smart.family.main.view.activity.FamilyManageActivity;
import com.calverex.smart.familylist.api.AbsFamilyListService;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Room management as the family bundle's route leads there: the family switcher's manage row
 * (route family_manage), the home's page, its room list; a room tag is made and a room added
 * under it, and a second tag sorted ahead of it.
 */
@RunWith(AppTestRunner.class)
public class RoomWithTagManagerActivityTest {
    /**
     * Home 5 is used both to seed the store and as the id read back from the room tag use case.
     */
    private static final long HOME = 5;

    @Test
    public void roomTagIsMadeAndARoomAddedUnderItFromTheFamilyRoute() {
        ModuleStart.start();
        SdkStore.get().home(HOME).setName("Lake house");
        SdkStore.get().addRoom(HOME, "Kitchen");
        // Making the home current is required, because the switcher and the manage page act on the
        // current family.
        AbsBizBundleFamilyService family = MicroContext.findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        family.shiftCurrentFamily(HOME, "Lake house");

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AbsFamilyListService switcher = MicroContext.findServiceByInterface(AbsFamilyListService.class.getName());
        switcher.show(home, home.getWindow().getDecorView());
        idle();
        // `show` opens a `PopupWindow` rather than an activity, so it is taken as the
        // application's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(com.calverex.smart.familylist.ui.R.id.rl_family_manager).performClick();
        idle();

        // The manage row starts the manage page from the host activity, so the started intent is
        // taken from `home`'s shadow.
        FamilyManageActivity manage = Robolectric.buildActivity(FamilyManageActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        manage.findViewById(R.id.tv_room_manage).performClick();
        Intent roomsIntent = shadowOf(manage).getNextStartedActivity();
        RoomWithTagManagerActivity rooms = Robolectric.buildActivity(RoomWithTagManagerActivity.class, roomsIntent).setup().get();
        idle();
        // Before any edit, the list shows exactly the untagged group header, Kitchen, the add-room
        // row and the create-tag row, in that order.
        assertEquals(texts(rooms), rowsOf(rooms));

        rowWithText(rooms, rooms.getString(R.string.room_create_room_tag)).performClick();
        // The create-tag row opens a name dialog; confirming it with "Ground floor" stores the
        // tag, and the idle lets the list refresh.
        type(ShadowAlertDialog.getLatestAlertDialog(), "Ground floor");
        idle();
        rowWithText(rooms, "Ground floor").performClick();
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((android.view.ViewGroup) options.getContentView()).getChildAt(0).performClick();
        type(ShadowAlertDialog.getLatestAlertDialog(), "Hall");
        idle();

        // The stored order puts the new tag first and leaves Kitchen in the next group, so index 0
        // is "Ground floor" and index 1 still holds Kitchen.
        List<RoomGroupBean> groups = FamilyManagerCoreKit.getRoomTagUseCase().getAllRoomsListFromLocal(HOME);
        assertEquals("Ground floor", groups.get(0).getRoomGroupName());
        assertEquals("Hall", groups.get(0).getRooms().get(0).getRoomName());
        assertEquals("Kitchen", groups.get(1).getRooms().get(0).getRoomName());
        List<String> shown = rowsOf(rooms);
        // On screen, the new room's row must come directly after its tag's header.
        assertTrue(shown.indexOf("Hall") == shown.indexOf("Ground floor") + 1);

        rowWithText(rooms, rooms.getString(R.string.room_create_room_tag)).performClick();
        type(ShadowAlertDialog.getLatestAlertDialog(), "Upstairs");
        idle();
        android.view.ViewGroup toolbar = rooms.findViewById(R.id.toolbar);
        // The last child of the toolbar is tapped both before and after "Upstairs" is tapped.
        // After this sequence, the stored group order starts with "Upstairs".
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
        idle();
        rowWithText(rooms, "Upstairs").performClick();
        // The toolbar is looked up again after the first tap rather than reusing the earlier
        // reference.
        android.view.ViewGroup sortToolbar = rooms.findViewById(R.id.toolbar);
        sortToolbar.getChildAt(sortToolbar.getChildCount() - 1).performClick();
        idle();
        groups = FamilyManagerCoreKit.getRoomTagUseCase().getAllRoomsListFromLocal(HOME);
        assertEquals("Upstairs", groups.get(0).getRoomGroupName());
        assertEquals("Ground floor", groups.get(1).getRoomGroupName());
    }

    @Test
    public void tappedRoomOpensItsSettingsWithTheDevicesInIt() {
        ModuleStart.start();
        RoomBean kitchen = SdkStore.get().addRoom(HOME, "Kitchen");
        DeviceBean kettle = new DeviceBean();
        kettle.name = "Kettle";
        SdkStore.get().bindDevice(HOME, kettle);
        // Moving the kettle into Kitchen is what should make it appear in the room bean carried by
        // the route.
        SdkStore.get().moveDevice(kettle.devId, kitchen.getRoomId());
        UrlBuilder[] routed = new UrlBuilder[1];
        // The route listener records the last `UrlBuilder` the router handles, so the room
        // settings route can be checked without starting that page.
        UrlRouter.setRouteEventListener((error, builder) -> routed[0] = builder);

        // Opening the page with only the `homeId` extra skips the switcher and manage page used in
        // the first test.
        RoomWithTagManagerActivity rooms = Robolectric.buildActivity(RoomWithTagManagerActivity.class,
                new Intent().putExtra("homeId", HOME)).setup().get();
        idle();
        rowWithText(rooms, "Kitchen").performClick();
        idle();
        assertEquals("room_setting", routed[0].target);
        TRoomBean room = (TRoomBean) routed[0].params.getSerializable("roomBean");
        // The routed `TRoomBean` must carry the devices of the tapped room, with the kettle first.
        assertEquals("Kettle", room.getIds().get(0).getName());
    }

    /**
     * Builds the row texts expected for a home holding only Kitchen: the untagged header, the
     * room, then the two action rows.
     */
    private static List<String> texts(RoomWithTagManagerActivity rooms) {
        List<String> expected = new ArrayList<>();
        expected.add(rooms.getString(R.string.room_no_tag_room_name));
        expected.add("Kitchen");
        expected.add(rooms.getString(R.string.mine_room_add));
        expected.add(rooms.getString(R.string.room_create_room_tag));
        return expected;
    }

    /**
     * Fills the dialog's room name field and confirms it; the same field id serves both the tag
     * name and the room name dialogs.
     */
    private static void type(AlertDialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.room_name_et)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Measures and lays the list out at 1000 by 4000 so that all of its rows are bound as child
     * views before they are read.
     */
    private static RecyclerView list(RoomWithTagManagerActivity rooms) {
        RecyclerView list = rooms.findViewById(R.id.mRvcList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * Every row is cast to `TextView`, so each row in this list must be a single text view, or
     * this throws `ClassCastException`.
     */
    private static List<String> rowsOf(RoomWithTagManagerActivity rooms) {
        RecyclerView list = list(rooms);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((TextView) list.getChildAt(i)).getText().toString());
        return rows;
    }

    /**
     * Matches the whole row text exactly and returns the first such row.
     */
    private static TextView rowWithText(RoomWithTagManagerActivity rooms, String text) {
        RecyclerView list = list(rooms);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().equals(text)) return row;
        }
        throw new AssertionError("no row " + text + " in " + rowsOf(rooms));
    }

    /**
     * Drains the main looper so queued store updates and list refreshes land before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
