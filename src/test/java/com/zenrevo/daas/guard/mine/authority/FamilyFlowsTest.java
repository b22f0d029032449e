/*
 * Exercises the home, member, room and device-share screens end to end. Each test logs in through
 * AppRun, reaches a screen by taps from a main-screen tab, and acts on it. It then reads the
 * outcome back from the family API (ApiTestService via NetHelper) or from the in-memory SdkStore
 * and ThingDeviceShare. Steps that happen on another phone swap the stored token with logIn, so
 * order matters: neighbourJoins logs back in as me before the screens go on. RecyclerView rows
 * exist only after layout, so layOut measures lists before any row is looked up.
 */
package com.zenrevo.daas.guard.mine.authority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingDeviceShare;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.FamilHomeBean;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.apiTest.FamilyParam;
import com.zenrevo.daas.guard.apiTest.InvitationMemberParam;
import com.zenrevo.daas.guard.apiTest.MemberBean;
import com.zenrevo.daas.guard.device.DeviceFragment;
import com.zenrevo.daas.guard.device.DeviceSettingActivity;
import com.zenrevo.daas.guard.device.ShareDeviceActivity;
import com.zenrevo.daas.guard.dialog.ReNameDialog;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.mine.MineTab;
import com.zenrevo.daas.guard.newHome.CustomHomeFragment;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.response.LoginResponse;
import com.zenrevo.daas.security.utils.StorageUtil;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * Homes and their members against the stand-in back end (family API): the seed account 13800000001
 * owns "我的家" (family 5001, the current home after the login); the neighbour 13800000002 is the
 * one invited. The app runs from its start, logged in, and each screen is reached by the user's taps.
 */
@RunWith(AppTestRunner.class)
public class FamilyFlowsTest {
    /**
     * A per-test rule, unlike the class rules of the mine tests: each test is wrapped by the
     * back-end rule separately.
     */
    @Rule
    public final TestRule server = BackendServer.rule();

    private static final String ME = "13800000001";
    private static final String NEIGHBOUR = "13800000002";
    /**
     * The family id on the back end. The SDK side uses the home id 1001, as in CurrentHomeId and
     * SdkStore.
     */
    private static final String HOME = "5001";

    /**
     * neighbourJoins relies on these calls going out as the account whose token logIn stored last.
     */
    private static ApiTestService family() {
        return new NetHelper().getService(ApiTestService.class);
    }

    /** Signs an account in as the login screens leave it: the access token in UserDb. */
    private static void logIn(String phone) throws Exception {
        // The login goes through the API with the shared test password. A failed login has no
        // body, so the chained getData fails the test right here.
        LoginParam p = new LoginParam();
        p.setScope("app");
        p.setGrant_type("app_password");
        p.setUsername(phone);
        p.setPassword("Test1234");
        LoginResponse data = new NetHelper().getService(ApiService.class).login(p).execute().body().getData();
        // The token type and access token are joined by a space and encoded by StorageUtil: type T
        // with token abc is stored as the encoding of "T abc".
        UserDb.setUserToken(RuntimeEnvironment.getApplication(),
                StorageUtil.encode(RuntimeEnvironment.getApplication(), data.getToken_type() + " " + data.getAccess_token()));
    }

    /**
     * Every wait in this class shares one label.
     */
    private static void waitUntil(BooleanSupplier done) {
        AppRun.waitFor("the family screens", done);
    }

    private static PopupWindow latestPopup() {
        // Robolectric records popups on the application's shadow; the latest one is the popup the
        // last tap opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** {@code root} with the lists under it laid out as on a screen. */
    private static View layOut(View root) {
        // Only RecyclerViews are measured: exactly 1080 wide and at most 1920 high, so a list
        // wraps its rows and binds at most one screen of them. The recursion then reaches lists
        // nested inside popups or screens.
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, 1920);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) layOut(((ViewGroup) root).getChildAt(i));
        return root;
    }

    /** The row {@code position} of a list shown in a popup or screen. */
    private static View row(RecyclerView list, int position) {
        // Only a bound row is found. A position outside the laid-out height gives null, and
        // .itemView then throws.
        return ((RecyclerView) layOut(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    private static void tapRow(RecyclerView list, int position, int child) {
        // Taps the view child inside the row at position, not the row itself.
        row(list, position).findViewById(child).performClick();
    }

    /** Taps the view {@code child} (0: the row itself) of the list row under {@code root} that shows {@code text}. */
    private static void tapRow(View root, String text, int child) {
        // The wait lays the tree out on each poll until the text is bound. The climb then stops at
        // the direct child of the RecyclerView, which is the row's item view. Resource ids are
        // never 0, so 0 can mean the row itself.
        waitUntil(() -> AppRun.findText(layOut(root), text) != null);
        View row = AppRun.findText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        (child == 0 ? row : row.findViewById(child)).performClick();
    }

    private static FamilyBean home(String familyId) throws Exception {
        // Asks the current account's families through the API. The result is null when the account
        // no longer sees the family, which is how deletion is checked.
        for (FamilyBean f : family().getUserAllFamilyMembers().execute().body()) {
            if (f.getFamilyId().equals(familyId)) return f;
        }
        return null;
    }

    private static MemberBean member(FamilyBean home, String phone) {
        // Returns null when no member has that phone, which is how removal is checked.
        for (MemberBean m : home.getMemberList()) {
            if (phone.equals(m.getPhone())) return m;
        }
        return null;
    }

    /** The neighbour joins the home: I invite, the neighbour accepts (on another phone). */
    private static void neighbourJoins(String familyId) throws Exception {
        // The invitation is valid for 3 days and uses country code 86.
        InvitationMemberParam invite = new InvitationMemberParam();
        invite.name = "邻居";
        invite.phone = NEIGHBOUR;
        invite.countryCode = "86";
        invite.expiredDay = 3;
        family().invitateMembers(familyId, invite).execute();
        logIn(NEIGHBOUR);
        // As the neighbour, the test accepts every pending invitation, not only the one just sent.
        for (FamilHomeBean pending : family().getallFamilHome().execute().body()) {
            family().putHandleInvitation(pending.getInvitationId()).execute();
        }
        // Logs back in as me; without it, later family() calls would go out as the neighbour.
        logIn(ME);
    }

    /** The app from its start, logged in as me, once the current home and the profile are in. */
    private static MainActivity loggedIn() {
        MainActivity main = AppRun.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        // The cast to long works because the default is 0L when nothing is stored. The two waits
        // hold until home 1001 is current and the sync-info profile is cached.
        AppRun.waitFor("the current home", () -> (long) SharedPreferencesUtils.getParam(app, "CurrentHomeId", 0L) == 1001L);
        AppRun.waitFor("the profile", () -> SPUtil.getSerializableObject(app, "/api-app-portal/v1/user/sync-info") != null);
        return main;
    }

    /** The tab of the main screen of type {@code type}. */
    private static Fragment tab(MainActivity main, Class<? extends Fragment> type) {
        // Returns the first fragment of the type in the main screen's manager; a missing tab fails
        // the test.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) return tab;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The home tab's current home ("我的家"), tapped: its detail screen. */
    private static HomeDetailActivity myHome(MainActivity main) {
        // tvHomeposition on the home tab opens the current home's details.
        tab(main, CustomHomeFragment.class).getView().findViewById(R.id.tvHomeposition).performClick();
        return AppRun.followTo(HomeDetailActivity.class);
    }

    /** The mine tab's smart home entry, its homes. */
    private static HomeListActivity homeList(MainActivity main) {
        // The path is the mine tab, then furnishing management, then layoutAuthManage, which opens
        // the list of homes.
        AppRun.tap(MineTab.tap(MineTab.open(main), R.id.tvFurnishing, FurnishingMangaeActivity.class), R.id.layoutAuthManage);
        return AppRun.followTo(HomeListActivity.class);
    }

    /** The home {@code name} of the mine tab's list of homes, tapped: its detail screen. */
    private static HomeDetailActivity homeDetail(MainActivity main, String name) {
        // Taps the layout_home child of the named row. The wait then holds until the detail screen
        // shows that name, so later taps act on the right home.
        tapRow(homeList(main).findViewById(R.id.myRecy), name, R.id.layout_home);
        HomeDetailActivity screen = AppRun.followTo(HomeDetailActivity.class);
        waitUntil(() -> name.contentEquals(((TextView) screen.findViewById(R.id.tvName)).getText()));
        return screen;
    }

    // invite a member; the invitation shows among the home's members
    @Test
    public void invitedMemberShowsInTheMemberList() throws Exception {
        // myHome opens the current home; llAddPersonnel opens the invite form.
        AppRun.tap(myHome(loggedIn()), R.id.llAddPersonnel);
        Activity screen = AppRun.followTo(AddPersonnelActivity.class);
        ((EditText) screen.findViewById(R.id.edNickName)).setText("老王");
        ((EditText) screen.findViewById(R.id.edAccount)).setText(NEIGHBOUR);
        screen.findViewById(R.id.btnConfirm).performClick();
        // The screen finishing shows that the invitation request went through.
        waitUntil(screen::isFinishing);

        List<MemberBean> invited = family().getInvitateMembers(HOME).execute().body();
        assertEquals(NEIGHBOUR, invited.get(0).getPhone());
        assertEquals("老王", invited.get(0).getName());
        // An invitation sent from this form carries the MEMBER role.
        assertEquals("MEMBER", invited.get(0).getRole());
    }

    // the owner makes a member an administrator, then removes the member
    @Test
    public void ownerChangesRoleThenRemovesMember() throws Exception {
        MainActivity main = loggedIn();
        // The neighbour joins through the API before the detail screen opens, so the member list
        // that loads includes them.
        neighbourJoins(HOME);
        // 邻居 is the name neighbourJoins gave the invitation.
        tapRow(myHome(main).findViewById(R.id.mRippleView), "邻居", 0);
        Activity screen = AppRun.followTo(PersonneDetailActivity.class);

        screen.findViewById(R.id.tvRole).performClick();
        // tvRole opens a popup of roles, and row 1 of it is tapped. rethrow lets the API read
        // inside the wait throw.
        tapRow(latestPopup().getContentView().findViewById(R.id.myRecy), 1);
        waitUntil(() -> "ADMIN".equals(rethrow(() -> member(home(HOME), NEIGHBOUR).getRole())));

        // On a joined member, btnConfirm removes them once the popup's tv_right confirms. After
        // that, member() returns null.
        screen.findViewById(R.id.btnConfirm).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_right).performClick();
        waitUntil(screen::isFinishing);
        assertNull(member(home(HOME), NEIGHBOUR));

        // an administrator's invitation, resent, stays an administrator's
        InvitationMemberParam invite = new InvitationMemberParam();
        invite.name = "老王";
        invite.phone = NEIGHBOUR;
        invite.countryCode = "86";
        invite.expiredDay = 3;
        // The invitation is sent with admin set to true.
        invite.admin = true;
        family().invitateMembers(HOME, invite).execute();
        // A pending invitation shows in the member list under the name it was sent with.
        tapRow(myHome(main).findViewById(R.id.mRippleView), "老王", 0);
        Activity invited = AppRun.followTo(PersonneDetailActivity.class);
        // btnAddMember resends the invitation. After the toast, the first stored invitation must
        // still carry ADMIN.
        invited.findViewById(R.id.btnAddMember).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_right).performClick();
        waitUntil(() -> invited.getString(R.string.mine_invitation_sent).equals(AppRun.toast()));
        assertEquals("ADMIN", family().getInvitateMembers(HOME).execute().body().get(0).getRole());
    }

    // a room added in room management takes a device of the home
    @Test
    public void roomAddedTakesADevice() throws Exception {
        MainActivity main = loggedIn();
        // The lamp is paired and bound to SDK home 1001, and a first room is added, all in
        // SdkStore before any screen opens.
        SdkStore.get().powerOnForPairing("uuid-lamp", "lamp01", "台灯").deviceCategory = "dj";
        DeviceBean lamp = SdkStore.get().bindDevice(1001, SdkStore.get().takePairable("uuid-lamp"));
        SdkStore.get().addRoom(1001, "卧室");
        AppRun.tap(myHome(main), R.id.tvRoot);
        Activity rooms = AppRun.followTo(MemberActivity.class);

        // btnConfirm opens the add-room popup; its tv_right saves the typed name.
        rooms.findViewById(R.id.btnConfirm).performClick();
        ((EditText) latestPopup().getContentView().findViewById(R.id.etNickname)).setText("书房");
        latestPopup().getContentView().findViewById(R.id.tv_right).performClick();
        RecyclerView roomList = rooms.findViewById(R.id.mRippleView);
        // The wait needs two rooms and a settled layout, because the adapter count changes before
        // the list lays its rows out again.
        waitUntil(() -> roomList.getAdapter().getItemCount() == 2 && !roomList.isLayoutRequested());
        assertEquals(2, roomList.getChildCount()); // the list is as high as its rooms: both are laid out
        // Index 1 is the room added through the screen, after the one added in the store.
        RoomBean study = SdkStore.get().findHome(1001).getRooms().get(1);
        assertEquals("书房", study.getName());

        tapRow(roomList, 1);
        Activity room = AppRun.followTo(GoomManageActivity.class);
        room.findViewById(R.id.textEdit).performClick();
        // mRippleView1 lists the home's devices that are not in this room.
        RecyclerView notInRoom = room.findViewById(R.id.mRippleView1);
        waitUntil(() -> notInRoom.getAdapter().getItemCount() == 1);
        tapRow(notInRoom, 0, R.id.ivDelete);
        // After the confirm dialog's positive button, the lamp leaves that list and shows in the
        // room, both in the store and in the room's own list.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitUntil(() -> notInRoom.getAdapter().getItemCount() == 0);
        assertEquals(lamp.devId, SdkStore.get().room(study.getRoomId()).getDeviceList().get(0).devId);
        assertEquals(1, ((RecyclerView) room.findViewById(R.id.mRippleView)).getAdapter().getItemCount());

        // back in room management, the room is deleted in edit mode
        rooms.findViewById(R.id.textEdit).performClick();
        // Row 0 is the first room, the one added in the store. Once it is deleted, the study is
        // left alone at index 0.
        tapRow(roomList, 0, R.id.ivDelete);
        latestPopup().getContentView().findViewById(R.id.tv_right).performClick();
        waitUntil(() -> roomList.getAdapter().getItemCount() == 1);
        assertEquals("书房", SdkStore.get().findHome(1001).getRooms().get(0).getName());
    }

    /** A home of my own besides the seed one, made through the family API (on another phone). */
    private static FamilyBean newHome(String name) throws Exception {
        FamilyParam param = new FamilyParam();
        param.name = name;
        param.ownerName = "测试用户";
        // createFamilys returns the new family id; home() looks it up to return the full
        // FamilyBean.
        return home(family().createFamilys(param).execute().body());
    }

    // an account without a home is asked to create one; the home created with its rooms shows
    // in the home list and in the vendor cloud
    @Test
    public void createdHomeShowsInTheHomeList() throws Exception {
        MainActivity main = AppRun.loggedIn(NEIGHBOUR, "Test1234");
        // The neighbour's account has no home, so the tap shows a popup. Its tv_right leads to the
        // home list with a create entry.
        tab(main, CustomHomeFragment.class).getView().findViewById(R.id.tvHomeposition).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_right).performClick();
        AppRun.tap(AppRun.followTo(HomeListActivity.class), R.id.llCreateHome);
        Activity screen = AppRun.followTo(CreateHomeActivity.class);
        ((EditText) screen.findViewById(R.id.etNickname)).setText("海边小屋");
        ((EditText) screen.findViewById(R.id.etOwnerName)).setText("测试用户");
        screen.findViewById(R.id.btnConfirm).performClick();
        waitUntil(screen::isFinishing);
        // A one-element array lets the lambda keep the match while the wait polls HomeUtils's
        // family list for the new name.
        FamilyBean[] created = new FamilyBean[1];
        waitUntil(() -> {
            for (FamilyBean f : HomeUtils.getInstance().getFamilyBeanList()) {
                if (f.getName().equals("海边小屋")) created[0] = f;
            }
            return created[0] != null;
        });
        // The family's getTuyaFamilyId is the key into SdkStore, and the SDK home found there must
        // carry the name and six rooms.
        HomeBean vendorHome = SdkStore.get().findHome(created[0].getTuyaFamilyId());
        assertEquals("海边小屋", vendorHome.getName());
        assertEquals(6, vendorHome.getRooms().size());
    }

    // the owner renames a home, then deletes it
    @Test
    public void ownerRenamesThenDeletesHome() throws Exception {
        MainActivity main = loggedIn();
        FamilyBean home = newHome("旧名字");
        Activity screen = homeDetail(main, "旧名字");

        // llName opens a ReNameDialog. The shown dialogs are searched by type instead of taking
        // the latest one.
        screen.findViewById(R.id.llName).performClick();
        Dialog rename = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ReNameDialog) rename = shown;
        }
        ((EditText) rename.findViewById(R.id.et_name)).setText("新名字");
        rename.findViewById(R.id.tv_right).performClick();
        // The rename is checked on the API, waiting until the family carries the new name.
        waitUntil(() -> "新名字".equals(rethrow(() -> home(home.getFamilyId()).getName())));

        // btnConfirm plus the popup's tv_right deletes the home. After that, home() finds nothing
        // for its id.
        screen.findViewById(R.id.btnConfirm).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_right).performClick();
        waitUntil(screen::isFinishing);
        assertNull(home(home.getFamilyId()));
    }

    // the owner hands the home to a member and becomes an administrator
    @Test
    public void ownerTransfersHomeToMember() throws Exception {
        MainActivity main = loggedIn();
        FamilyBean home = newHome("转让的家");
        // The neighbour joins the new home before its detail screen opens, so the transfer popup
        // can list them.
        neighbourJoins(home.getFamilyId());
        Activity screen = homeDetail(main, "转让的家");

        screen.findViewById(R.id.llTransfer).performClick();
        View popup = latestPopup().getContentView();
        // Row 0 of the transfer popup is ticked through its cb checkbox, then tv_right confirms
        // the transfer.
        tapRow(popup.findViewById(R.id.myRecy), 0, R.id.cb);
        popup.findViewById(R.id.tv_right).performClick();
        waitUntil(() -> "OWNER".equals(rethrow(() -> member(home(home.getFamilyId()), NEIGHBOUR).getRole())));
        // After the transfer, the former owner stays in the home with the ADMIN role.
        assertEquals("ADMIN", member(home(home.getFamilyId()), ME).getRole());
    }

    // a device is shared with the user whose code was scanned, and the share is taken back
    @Test
    public void deviceSharedWithScannedUserThenCancelled() throws Exception {
        // The plug is bound to home 1001 before the login, so the device tab lists it. The camera
        // permission is granted so the scan button can start the scanner.
        SdkStore.get().powerOnForPairing("uuid-plug", "plug01", "插座").deviceCategory = "cz";
        DeviceBean plug = SdkStore.get().bindDevice(1001, SdkStore.get().takePairable("uuid-plug"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = loggedIn();
        AppRun.tap(main, R.id.layoutDevice);
        tapRow(tab(main, DeviceFragment.class).getView(), "插座", 0);
        Activity hub = AppRun.followTo(DeviceSettingActivity.class);
        // The share entry is found by its string resource in the settings list.
        tapRow(hub.findViewById(R.id.myRecy), hub.getString(R.string.created_shared_device), 0);
        Activity screen = AppRun.followTo(ShareDeviceActivity.class);
        RecyclerView shares = screen.findViewById(R.id.recyclerView);

        // my own code (the vendor user is my phone number) is refused
        screen.findViewById(R.id.btn_scan).performClick();
        Intent scan = AppRun.nextStarted();
        // The scan result is handed back by hand, with a url extra in the same three-field shape
        // as my QR code.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("url", "share," + ME + "," + ME));
        // A code carrying my own account shows the refusal toast, and no share list is created for
        // the plug.
        waitUntil(() -> screen.getString(R.string.device_you_cannot).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ThingDeviceShare.members().get(plug.devId));

        screen.findViewById(R.id.btn_scan).performClick();
        scan = AppRun.nextStarted();
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("url", "share," + NEIGHBOUR + "," + NEIGHBOUR));
        // Scanning the neighbour's code opens a popup; tv_right on it shares the plug, and the
        // list then shows one share.
        latestPopup().getContentView().findViewById(R.id.tv_right).performClick();
        waitUntil(() -> shares.getAdapter().getItemCount() == 1);
        assertEquals(NEIGHBOUR, ThingDeviceShare.members().get(plug.devId).get(0).getUserName());

        // The screen's tv_right is tapped before row 0's checkbox is ticked. tvCancelShare then
        // removes the share, leaving the plug's list empty.
        screen.findViewById(R.id.tv_right).performClick();
        tapRow(shares, 0, R.id.checkbox);
        screen.findViewById(R.id.tvCancelShare).performClick();
        waitUntil(() -> shares.getAdapter().getItemCount() == 0);
        assertTrue(ThingDeviceShare.members().get(plug.devId).isEmpty());
    }

    /**
     * A supplier that may throw, so API reads can run inside BooleanSupplier waits.
     */
    private interface Call<T> {
        T call() throws Exception;
    }

    /**
     * Turns any checked exception into an AssertionError that carries it as the cause.
     */
    private static <T> T rethrow(Call<T> call) {
        try {
            return call.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
