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

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.guard.R;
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

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * Homes and their members against the stand-in back end (family API): the seed account 13800000001
 * owns "我的家" (family 5001); the neighbour 13800000002 is the one invited.
 */
@RunWith(RobolectricTestRunner.class)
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

    /** Taps row {@code position} of a list shown in a popup or screen. */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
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
