package com.zenrevo.daas.guard.mine.authority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calverex.smart.ModuleStart;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.fusion.gateway.region.FusionRegionGwManager;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingDeviceShare;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.apiTest.FamilyParam;
import com.zenrevo.daas.guard.device.ShareDeviceActivity;
import com.zenrevo.daas.guard.dialog.ReNameDialog;
import com.zenrevo.daas.network.request.SyncInfoParam;
import com.zenrevo.daas.network.response.UserInfoResponse;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.FamilHomeBean;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.apiTest.InvitationMemberParam;
import com.zenrevo.daas.guard.apiTest.MemberBean;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.response.LoginResponse;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.StorageUtil;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * Homes and their members against the stand-in back end (family API): the seed account 13800000001
 * owns "我的家" (family 5001); the neighbour 13800000002 is the one invited.
 */
@RunWith(AppTestRunner.class)
@Config(application = BaseApplication.class)
public class FamilyFlowsTest {
    @ClassRule
    public static final TestRule SERVER = BackendServer.rule();

    private static final String ME = "13800000001";
    private static final String NEIGHBOUR = "13800000002";
    private static final String HOME = "5001";

    private static ApiTestService family() {
        return new NetHelper().getService(ApiTestService.class);
    }

    /** Signs an account in as the login screens leave it: the access token in UserDb. */
    private static void logIn(String phone) throws Exception {
        KeyStoreUtil.saveCa();
        LoginParam p = new LoginParam();
        p.setScope("app");
        p.setGrant_type("app_password");
        p.setUsername(phone);
        p.setPassword("Test1234");
        LoginResponse data = new NetHelper().getService(ApiService.class).login(p).execute().body().getData();
        UserDb.setUserToken(RuntimeEnvironment.getApplication(),
                StorageUtil.encode(RuntimeEnvironment.getApplication(), data.getToken_type() + " " + data.getAccess_token()));
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The row {@code position} of a list shown in a popup or screen. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    private static void tapRow(RecyclerView list, int position, int child) {
        row(list, position).findViewById(child).performClick();
    }

    private static FamilyBean home(String familyId) throws Exception {
        for (FamilyBean f : family().getUserAllFamilyMembers().execute().body()) {
            if (f.getFamilyId().equals(familyId)) return f;
        }
        return null;
    }

    private static MemberBean member(FamilyBean home, String phone) {
        for (MemberBean m : home.getMemberList()) {
            if (phone.equals(m.getPhone())) return m;
        }
        return null;
    }

    /** The neighbour joins my home: I invite (unless already invited), the neighbour accepts. */
    private static void neighbourJoins() throws Exception {
        InvitationMemberParam invite = new InvitationMemberParam();
        invite.name = "邻居";
        invite.phone = NEIGHBOUR;
        invite.countryCode = "86";
        invite.expiredDay = 3;
        family().invitateMembers(HOME, invite).execute();
        logIn(NEIGHBOUR);
        for (FamilHomeBean pending : family().getallFamilHome().execute().body()) {
            family().putHandleInvitation(pending.getInvitationId()).execute();
        }
        logIn(ME);
    }

    // job 25: invite a member; the invitation shows among the home's members
    @Test
    public void invitedMemberShowsInTheMemberList() throws Exception {
        logIn(ME);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddPersonnelActivity.class)
                .putExtra("HomeId", HOME).putExtra("role", "OWNER");
        Activity screen = Robolectric.buildActivity(AddPersonnelActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.edNickName)).setText("老王");
        ((EditText) screen.findViewById(R.id.edAccount)).setText(NEIGHBOUR);
        screen.findViewById(R.id.btnConfirm).performClick();
        waitUntil(screen::isFinishing);

        List<MemberBean> invited = family().getInvitateMembers(HOME).execute().body();
        assertEquals(NEIGHBOUR, invited.get(0).getPhone());
        assertEquals("老王", invited.get(0).getName());
        assertEquals("MEMBER", invited.get(0).getRole());
    }

    // job 26: the owner makes a member an administrator, then removes the member
    @Test
    public void ownerChangesRoleThenRemovesMember() throws Exception {
        logIn(ME);
        neighbourJoins();
        FamilyBean home = home(HOME);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonneDetailActivity.class)
                .putExtra("bean", (android.os.Parcelable) member(home, NEIGHBOUR)).putExtra("role", "OWNER")
                .putExtra("memberId", member(home, ME).getUid()).putExtra("HomeId", HOME);
        Activity screen = Robolectric.buildActivity(PersonneDetailActivity.class, open).setup().get();

        screen.findViewById(R.id.tvRole).performClick();
        tapRow(latestPopup().getContentView().findViewById(R.id.myRecy), 1);
        waitUntil(() -> "ADMIN".equals(rethrow(() -> member(home(HOME), NEIGHBOUR).getRole())));

        screen.findViewById(R.id.btnConfirm).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_right).performClick();
        waitUntil(screen::isFinishing);
        assertNull(member(home(HOME), NEIGHBOUR));
    }

    // job 21: a room added in room management takes a device of the home
    @Test
    public void roomAddedTakesADevice() throws Exception {
        logIn(ME);
        ThingHomeSdk.init(RuntimeEnvironment.getApplication());
        SdkStore.get().home(1001).setName("我的家");
        SdkStore.get().powerOnForPairing("uuid-lamp", "lamp01", "台灯");
        DeviceBean lamp = SdkStore.get().bindDevice(1001, SdkStore.get().takePairable("uuid-lamp"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class)
                .putExtra("familyId", HOME).putExtra("HomeId", 1001L);
        Activity rooms = Robolectric.buildActivity(MemberActivity.class, open).setup().get();

        rooms.findViewById(R.id.btnConfirm).performClick();
        ((EditText) latestPopup().getContentView().findViewById(R.id.etNickname)).setText("书房");
        latestPopup().getContentView().findViewById(R.id.tv_right).performClick();
        RecyclerView roomList = rooms.findViewById(R.id.mRippleView);
        waitUntil(() -> roomList.getAdapter().getItemCount() == 1);
        RoomBean study = SdkStore.get().findHome(1001).getRooms().get(0);
        assertEquals("书房", study.getName());

        tapRow(roomList, 0);
        Activity room = Robolectric.buildActivity(GoomManageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        room.findViewById(R.id.textEdit).performClick();
        RecyclerView notInRoom = room.findViewById(R.id.mRippleView1);
        waitUntil(() -> notInRoom.getAdapter().getItemCount() == 1);
        tapRow(notInRoom, 0, R.id.ivDelete);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitUntil(() -> notInRoom.getAdapter().getItemCount() == 0);
        assertEquals(lamp.devId, SdkStore.get().room(study.getRoomId()).getDeviceList().get(0).devId);
        assertEquals(1, ((RecyclerView) room.findViewById(R.id.mRippleView)).getAdapter().getItemCount());
    }

    /** The Mine tab's profile sync, which the home screens read the signed-in user from. */
    private static void profileSynced() throws Exception {
        SyncInfoParam param = new SyncInfoParam();
        param.setPlatformType(1);
        UserInfoResponse user = new NetHelper().getService(ApiService.class).getUserInfo(param).execute().body().getData();
        SPUtil.putSerializableObject(RuntimeEnvironment.getApplication(), "/api-app-portal/v1/user/sync-info", user);
    }

    /** A home of my own besides the seed one, made through the family API. */
    private static FamilyBean newHome(String name) throws Exception {
        FamilyParam param = new FamilyParam();
        param.name = name;
        param.ownerName = "测试用户";
        return home(family().createFamilys(param).execute().body());
    }

    /**
     * What the application's start sets up for these screens (until these tests enter from the
     * launcher): SDK and modules, the router HomeDetailActivity injects with (it reads the app's
     * version name), the cloud gateway host of a signed-in user.
     */
    private static void appStarted() {
        Application app = ModuleStart.start();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        ARouter.init(app);
        FusionRegionGwManager.getInstance().setSingleRegion(true, (context, env) -> "https://mtls-gateway.example/api.json");
    }

    private static Activity homeDetail(FamilyBean home) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HomeDetailActivity.class).putExtra("bean", (android.os.Parcelable) home);
        return Robolectric.buildActivity(HomeDetailActivity.class, open).setup().get();
    }

    // job 19: a home created with its rooms shows in the home list and in the vendor cloud
    @Test
    public void createdHomeShowsInTheHomeList() throws Exception {
        logIn(ME);
        ThingHomeSdk.init(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(CreateHomeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etNickname)).setText("海边小屋");
        ((EditText) screen.findViewById(R.id.etOwnerName)).setText("测试用户");
        screen.findViewById(R.id.btnConfirm).performClick();
        waitUntil(screen::isFinishing);
        FamilyBean[] created = new FamilyBean[1];
        waitUntil(() -> {
            for (FamilyBean f : HomeUtils.getInstance().getFamilyBeanList()) {
                if (f.getName().equals("海边小屋")) created[0] = f;
            }
            return created[0] != null;
        });
        HomeBean vendorHome = SdkStore.get().findHome(created[0].getTuyaFamilyId());
        assertEquals("海边小屋", vendorHome.getName());
        assertEquals(6, vendorHome.getRooms().size());
    }

    // job 20: the owner renames a home, then deletes it
    @Test
    public void ownerRenamesThenDeletesHome() throws Exception {
        logIn(ME);
        profileSynced();
        FamilyBean home = newHome("旧名字");
        appStarted();
        Activity screen = homeDetail(home);
        waitUntil(() -> "旧名字".contentEquals(((TextView) screen.findViewById(R.id.tvName)).getText()));

        screen.findViewById(R.id.llName).performClick();
        Dialog rename = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ReNameDialog) rename = shown;
        }
        ((EditText) rename.findViewById(R.id.et_name)).setText("新名字");
        rename.findViewById(R.id.tv_right).performClick();
        waitUntil(() -> "新名字".equals(rethrow(() -> home(home.getFamilyId()).getName())));

        screen.findViewById(R.id.btnConfirm).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_right).performClick();
        waitUntil(screen::isFinishing);
        assertNull(home(home.getFamilyId()));
    }

    // job 27: the owner hands the home to a member and becomes an administrator
    @Test
    public void ownerTransfersHomeToMember() throws Exception {
        logIn(ME);
        profileSynced();
        FamilyBean home = newHome("转让的家");
        InvitationMemberParam invite = new InvitationMemberParam();
        invite.name = "邻居";
        invite.phone = NEIGHBOUR;
        invite.countryCode = "86";
        invite.expiredDay = 3;
        String invitationId = family().invitateMembers(home.getFamilyId(), invite).execute().body();
        logIn(NEIGHBOUR);
        family().putHandleInvitation(invitationId).execute();
        logIn(ME);
        appStarted();
        Activity screen = homeDetail(home);
        waitUntil(() -> "转让的家".contentEquals(((TextView) screen.findViewById(R.id.tvName)).getText()));

        screen.findViewById(R.id.llTransfer).performClick();
        View popup = latestPopup().getContentView();
        tapRow(popup.findViewById(R.id.myRecy), 0, R.id.cb);
        popup.findViewById(R.id.tv_right).performClick();
        waitUntil(() -> "OWNER".equals(rethrow(() -> member(home(home.getFamilyId()), NEIGHBOUR).getRole())));
        assertEquals("ADMIN", member(home(home.getFamilyId()), ME).getRole());
    }

    // job 28: a device is shared with the user whose code was scanned, and the share is taken back
    @Test
    public void deviceSharedWithScannedUserThenCancelled() throws Exception {
        appStarted();
        User me = new User();
        me.setUid("u-1");
        me.setUsername(ME);
        ThingHomeSdk.getUserInstance().loginSuccess(me);
        SdkStore.get().powerOnForPairing("uuid-plug", "plug01", "插座");
        DeviceBean plug = SdkStore.get().bindDevice(1001, SdkStore.get().takePairable("uuid-plug"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShareDeviceActivity.class)
                .putExtra("deviceBean", JsonUtils.getJsonStr(plug));
        Activity screen = Robolectric.buildActivity(ShareDeviceActivity.class, open).setup().get();
        RecyclerView shares = screen.findViewById(R.id.recyclerView);

        screen.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("url", "share," + NEIGHBOUR + "," + NEIGHBOUR));
        latestPopup().getContentView().findViewById(R.id.tv_right).performClick();
        waitUntil(() -> shares.getAdapter().getItemCount() == 1);
        assertEquals(NEIGHBOUR, ThingDeviceShare.members().get(plug.devId).get(0).getUserName());

        screen.findViewById(R.id.tv_right).performClick();
        tapRow(shares, 0, R.id.checkbox);
        screen.findViewById(R.id.tvCancelShare).performClick();
        waitUntil(() -> shares.getAdapter().getItemCount() == 0);
        assertTrue(ThingDeviceShare.members().get(plug.devId).isEmpty());
    }

    private interface Call<T> {
        T call() throws Exception;
    }

    private static <T> T rethrow(Call<T> call) {
        try {
            return call.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
