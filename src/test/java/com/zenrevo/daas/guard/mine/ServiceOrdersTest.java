/*
 * Buys the face and video services through their pay screens. Each test first places a paid order
 * straight through ApiService, with PropertyFlows.markLastOrderPaid marking it paid, so the
 * service entries open as they do for an earlier buyer. The purchase then stops at the pay app
 * step, which answers with failure or a missing app, and the test ends on the order list. It
 * checks that the new order there carries the pay type, and, for the face order, the price.
 */
package com.zenrevo.daas.guard.mine;

import static com.zenrevo.daas.guard.mine.PropertyFlows.hub;
import static com.zenrevo.daas.guard.mine.PropertyFlows.open;
import static com.zenrevo.daas.guard.mine.PropertyFlows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.pay.PayResultService;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.face.FaceActivity;
import com.zenrevo.daas.guard.mine.face.FaceOrderActivity;
import com.zenrevo.daas.guard.mine.face.FacePayActivity;
import com.zenrevo.daas.guard.mine.face.SelectAccountActivity;
import com.zenrevo.daas.guard.mine.video.VideoActivity;
import com.zenrevo.daas.guard.mine.video.VideoOrderActivity;
import com.zenrevo.daas.guard.mine.video.VideoPayActivity;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.SubmitFaceOrderParam;
import com.zenrevo.daas.network.request.SubmitVideoOrderParam;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

/**
 * Buying the face and video services (the pay apps answer unpaid), my orders (the
 * order lists each test ends on).
 */
@RunWith(AppTestRunner.class)
public class ServiceOrdersTest {
    /**
     * A class rule: one back-end rule wraps both tests together.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes a View rather than an Activity, because the rows read here sit inside lists.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // the face service of a community, renewed with Alipay, which answers unpaid
    @Test
    public void aFaceServiceOrderGoesToAlipayAndStaysUnpaid() throws Exception {
        PropertyFlows.signedIn();
        // A service built directly by the test; each call below runs synchronously through
        // execute() on the test thread, as the logged-in account.
        ApiService api = new NetHelper().getService(ApiService.class);
        // collected earlier, and bought and paid once: what opens the face service entry
        api.uploadUserFacePic(UserDb.getUserId(app), new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("facePic", "face.png", RequestBody.create(MediaType.parse("image/png"),
                        new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10})).build()).execute();
        // The first face order is for community 1 and SKU 111 with pay type 1.
        // markLastOrderPaid(1) then marks the latest order whose goods value is 1 as paid.
        SubmitFaceOrderParam first = new SubmitFaceOrderParam();
        first.setCommunityId(1);
        first.setSkuId(111);
        first.setPayType(1);
        api.submitFbOrder(first).execute();
        PropertyFlows.markLastOrderPaid(1);

        FaceActivity face = open(hub(), R.id.layoutFace, FaceActivity.class);
        // The collected status appears only once the profile that includes the uploaded photo has
        // loaded.
        AppRun.waitFor("the face collected", () -> "已采集".equals(((TextView) face.findViewById(R.id.textCollect)).getText().toString()));
        // The first service row opens the face pay screen.
        row(face.findViewById(R.id.recyclerView), 1, 0).findViewById(R.id.layoutItem).performClick();
        FacePayActivity pay = AppRun.followTo(FacePayActivity.class);
        // the account the service is for: a resident without a face photo cannot be chosen
        AppRun.tap(pay, R.id.layoutAccount);
        SelectAccountActivity accounts = AppRun.followTo(SelectAccountActivity.class);
        // Row 1 of the two accounts brings up a dialog rather than a choice. The dialog is
        // dismissed before row 0 is chosen.
        row(accounts.findViewById(R.id.recyclerView), 2, 1).findViewById(R.id.layoutItem).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        row(accounts.findViewById(R.id.recyclerView), 2, 0).findViewById(R.id.layoutItem).performClick();
        AppRun.tap(accounts, R.id.btnSure);
        // Robolectric does not route the finished screen's result back to its caller. The result
        // code and intent recorded on the account screen are therefore handed to the pay screen by
        // hand.
        shadowOf(pay).receiveResult(new Intent(pay, SelectAccountActivity.class), shadowOf(accounts).getResultCode(),
                shadowOf(accounts).getResultIntent());
        // The chosen account is the logged-in one, so the pay screen shows its phone.
        assertEquals(AppRun.PHONE, ((TextView) pay.findViewById(R.id.textPhone)).getText().toString());
        // The last of the three plan rows is picked, then the pay method, then buy.
        row(pay.findViewById(R.id.recyclerView), 3, 2).findViewById(R.id.layoutItem).performClick();
        AppRun.tap(pay, R.id.layoutAlipay);
        AppRun.tap(pay, R.id.btnBuy);
        // The pay app answers with failure, so the test waits for the failure toast rather than
        // for a new screen.
        AppRun.waitFor("the pay app's answer", () -> "支付失败".equals(AppRun.toast()));

        // Alipay answering paid, as only a test makes it: the pay result route opens my orders
        PayResultService.getInstance().aliPaySucc(pay);
        // aliPaySucc leads to the face order list. Its row 1 of two is the order just placed,
        // after the first one the test seeded.
        FaceOrderActivity orders = AppRun.followTo(FaceOrderActivity.class);
        android.view.View renewal = row(orders.findViewById(R.id.recyclerView), 2, 1);
        assertEquals("APP-支付宝支付", text(renewal, R.id.textPayType));
        assertEquals("288.0", text(renewal, R.id.textPrice));
    }

    // the video service of a held room, renewed with WeChat, which is not on the phone
    @Test
    public void aVideoServiceOrderAsksForWeChat() throws Exception {
        PropertyFlows.signedIn();
        ApiService api = new NetHelper().getService(ApiService.class);
        SubmitVideoOrderParam first = new SubmitVideoOrderParam();
        first.setCommunityId(1);
        first.setRoomId(1101);
        first.setSkuId(121);
        first.setPayType(2);
        // The first video order is for room 1101 in community 1 with SKU 121 and pay type 2.
        // markLastOrderPaid(2) then marks it paid.
        api.submitVpOrder(first).execute();
        PropertyFlows.markLastOrderPaid(2);
        // The refreshAccess event is posted to the MainActivity tag. The wait then confirms that
        // the stored room list has a room with a video term.
        RxBus.get().post("MainActivity", "refreshAccess");
        AppRun.waitFor("the room's video term", () -> UserDb.getRoomList(app).stream().anyMatch(r -> r.getVideoTerm() != null));

        VideoActivity video = open(hub(), R.id.layoutVideo, VideoActivity.class);
        // In this list the layoutCom child of the first row opens the pay screen.
        row(video.findViewById(R.id.recyclerView), 1, 0).findViewById(R.id.layoutCom).performClick();
        VideoPayActivity pay = AppRun.followTo(VideoPayActivity.class);
        // The test only waits for three plan rows to load; no plan is tapped before buying.
        row(pay.findViewById(R.id.recyclerView), 3, 0);
        AppRun.tap(pay, R.id.btnBuy);
        // Robolectric's package manager lists no apps unless a test adds them, so the install
        // check fails and shows this toast.
        AppRun.waitFor("the WeChat check", () -> "请确认手机是否有安装微信!".equals(AppRun.toast()));

        // My orders is opened from the video screen, which stays under the pay screen.
        VideoOrderActivity orders = open(video, R.id.layoutMyOrder, VideoOrderActivity.class);
        // Row 1 of two is the new order, after the one the test placed.
        assertEquals("APP-微信支付", text(row(orders.findViewById(R.id.recyclerView), 2, 1), R.id.textPayType));
    }
}
