package com.zenrevo.daas.guard.access;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.view.wheelview.widget.WheelView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.guard.mine.Mine2Fragment;
import com.zenrevo.daas.guard.mine.MineTab;
import com.zenrevo.daas.guard.newHome.ResidentialMoreActivity;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.request.SubmitFaceOrderParam;
import com.zenrevo.daas.network.response.MyOrderResponse;
import com.zenrevo.daas.network.request.SyncInfoParam;
import com.zenrevo.daas.network.response.LoginResponse;
import com.zenrevo.daas.network.response.UserInfoResponse;
import com.zenrevo.daas.security.utils.CsrUtil;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.RSAUtil;
import com.zenrevo.daas.security.utils.StorageUtil;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.StoredOrders;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;


/**
 * The access screens' way in: the app from its start (fromStart, hub), or, for the other side of
 * a job (a second account on a phone of its own), an account logged in as the login screens leave
 * it (key pair under the phone's alias, login certificate, token) with the access rooms stored as
 * the main screen stores them; and the user's hands: start, wait, tap.
 */
public final class AccessFlows {
    public static final String PHONE = "13800000001";
    /** The holder of the room next door. */
    public static final String NEIGHBOUR = "13800000002";
    /** A resident of the test account's room whose key ran out. */
    public static final String TENANT = "13800000003";

    private AccessFlows() {
    }

    public static Application logIn(String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new NetHelper().clear();
        KeyStoreUtil.saveCa();
        UserDb.setUserPhone(app, phone);
        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(phone);
        if (!KeyStoreUtil.containsAlias(alias)) {
            KeyStoreUtil.saveKey(alias, RSAUtil.createRsa());
        }
        LoginParam param = new LoginParam();
        param.setScope("app");
        param.setGrant_type("app_password");
        param.setUsername(phone);
        param.setPassword("Test1234");
        param.setPublic_key(CsrUtil.generateCsr(KeyStoreUtil.getPrivate(alias), KeyStoreUtil.getPublic(alias)));
        LoginResponse login = new NetHelper().getService(ApiService.class).login(param).execute().body().getData();
        KeyStoreUtil.refreshCertificate(alias, login.getCertificate());
        UserDb.setUserToken(app, StorageUtil.encode(app, login.getToken_type() + " " + login.getAccess_token()));
        new NetHelper().clear();
        UserInfoResponse user = new NetHelper().getService(ApiService.class).getUserInfo(new SyncInfoParam()).execute().body().getData();
        UserDb.setAppUserId(app, String.valueOf(user.getAppUserId()));
        UserDb.setUserId(app, user.getAppUserId());
        SPUtil.putSerializableObject(app, "/api-app-portal/v1/user/sync-info", user);
        List<MyCommunityResponse> rooms = new NetHelper().getService(ApiService.class).getMyCommunities().execute().body().getData();
        UserDb.setCommunityList(app, rooms);
        return app;
    }

    /**
     * The app run from its start with this account signed in: the first run, the consent, the
     * account centre's sign-in and the main screen, which stores the access rooms. A session that
     * logIn or an earlier run set up for another account before is gone first, with the consent and
     * the current home of that run, as on a phone of its own.
     */
    public static MainActivity fromStart(String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserDb.clear(app);
        MainDb.setPripolicy(app, false);
        app.getSharedPreferences("abb_share_data", Application.MODE_PRIVATE).edit().clear().commit();
        new NetHelper().clear();
        MainActivity main = AppRun.loggedIn(phone, AppRun.PASSWORD);
        waitFor(() -> UserDb.getCommunityList(app) != null);
        MineTab.open(main); // the mine tab keeps the account's profile when it shows
        return main;
    }

    /**
     * The unlock-management hub of the app run from its start, opened from the mine tab's row, with
     * its face-service count loaded.
     */
    public static OpenControlManagerActivity hub(String phone) throws Exception {
        return hub(MineTab.open(fromStart(phone)));
    }

    /** The unlock-management hub opened from the row of the mine tab {@code mine}, loaded. */
    public static OpenControlManagerActivity hub(Mine2Fragment mine) throws Exception {
        mine.getView().findViewById(R.id.layoutOpenControl).performClick();
        OpenControlManagerActivity hub = follow(OpenControlManagerActivity.class);
        loaded(hub);
        return hub;
    }

    /**
     * The access card list, opened by "more" on the access card of the home tab of {@code main}
     * once the card shows the account's community.
     */
    public static ResidentialMoreActivity cardList(MainActivity main) throws Exception {
        AppRun.tap(main, R.id.layoutHome);
        RecyclerView home = main.findViewById(R.id.homeRecyclerView);
        String none = main.getString(R.string.home_no_cell);
        View[] more = new View[1];
        waitFor(() -> {
            home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            home.layout(0, 0, 1080, home.getMeasuredHeight());
            for (int i = 0; i < home.getChildCount(); i++) {
                TextView community = home.getChildAt(i).findViewById(R.id.tvResidential);
                if (community != null && community.length() > 0 && !none.contentEquals(community.getText())) {
                    more[0] = home.getChildAt(i).findViewById(R.id.tvResidentialMore);
                }
            }
            return more[0] != null;
        });
        more[0].performClick();
        return follow(ResidentialMoreActivity.class);
    }

    /** Taps the view {@code id} of the screen and follows the app to the screen it opens. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> screen) throws Exception {
        from.findViewById(id).performClick();
        return follow(screen);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    private static final List<ActivityController<?>> SHOWN = new ArrayList<>();

    /** Closes the screens a test opened when it ends (use with @Rule), as a user leaving them would. */
    public static TestRule screens() {
        return new ExternalResource() {
            @Override
            protected void after() {
                closeScreens();
            }
        };
    }

    /** Leaves every screen opened so far, the last opened first. */
    public static void closeScreens() {
        for (int i = SHOWN.size() - 1; i >= 0; i--) {
            try {
                SHOWN.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        SHOWN.clear();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return shown(Robolectric.buildActivity(screen, intent));
    }

    private static <T extends Activity> T shown(ActivityController<T> controller) {
        SHOWN.add(controller);
        return controller.setup().get();
    }

    /** The screen the last tap opened, started as the system would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> screen) throws Exception {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", got " + next);
        }
        return shown(Robolectric.buildActivity(screen, next));
    }

    /** A row of a list as the user sees it (the list laid out on the screen first). */
    public static View row(RecyclerView list, int position) {
        list.requestLayout(); // a layout pass even when the size stays, so changed data is laid out
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the screen's loading dialog is gone (the reply it waited for has arrived). */
    public static void loaded(BaseMvpActivity screen) throws Exception {
        waitFor(() -> screen.loadingDialog == null || !screen.loadingDialog.isShowing());
    }

    /**
     * The face service of a community bought and paid: the order as the pay screen submits it,
     * then marked paid here, in the test, on the order the back-end stand-in stored (the stand-in
     * and the pay stand-ins answer unpaid and have no way to mark an order paid).
     */
    public static void payFaceService(long communityId) throws Exception {
        SubmitFaceOrderParam order = new SubmitFaceOrderParam();
        order.setCommunityId(communityId);
        order.setSkuId(communityId * 100 + 11);
        order.setPayType(1);
        ApiService api = new NetHelper().getService(ApiService.class);
        api.submitFbOrder(order).execute();
        List<MyOrderResponse> orders = api.getOrderList(1).execute().body().getData();
        markPaid(orders.get(orders.size() - 1).getOrderNum());
    }

    private static void markPaid(String orderNum) throws Exception {
        StoredOrders.change(orders -> {
            for (Map<String, Object> order : orders) {
                if (orderNum.equals(order.get("orderNum"))) order.put("paid", true);
            }
        });
    }

    /** Turns the wheel of the list dialog on the screen to {@code position} and confirms. */
    public static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheelView)).setCurrentItem(position);
        dialog.findViewById(R.id.btnSure).performClick();
        idle();
    }

    public static void clearToasts() {
        ShadowToast.reset();
    }

    public static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
