/*
 * Tests key applications through the screens and the backend. The first test applies for a room in
 * the nearest community, finds the application pending and deletes it. The second denies location
 * and picks a city instead, and the third has a holder approve an application pushed to him. The
 * baidu.location property gives the location code a latitude, longitude and city name, and it is
 * cleared after each test. Backend data for a step is sometimes set up straight through
 * ApiService, while the screens are driven with the AccessFlows helpers.
 */
package com.zenrevo.daas.guard.access;

import static com.zenrevo.daas.guard.access.AccessFlows.follow;
import static com.zenrevo.daas.guard.access.AccessFlows.loaded;
import static com.zenrevo.daas.guard.access.AccessFlows.open;
import static com.zenrevo.daas.guard.access.AccessFlows.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.guard.com.SelectCityActivity;
import com.zenrevo.daas.guard.com.SelectComActivity;
import com.zenrevo.daas.guard.mine.authority.ReviewActivity;
import com.zenrevo.daas.guard.mine.keyapply.KeyApplyActivity;
import com.zenrevo.daas.guard.mine.keyapply.KeyApplyRecordActivity;
import com.zenrevo.daas.guard.push.JPushInitTask;

import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.ApplyKeyParam;
import com.zenrevo.daas.network.response.CommunityListResponse;
import com.zenrevo.daas.network.response.MyApplykeyLogResponse;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.zenrevo.daas.testsupport.AppTestRunner;

import cn.jpush.android.api.JPushInterface;
import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class KeyApplicationTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();

    @After
    public void noLocation() {
        System.clearProperty("baidu.location");
    }

    @Test
    public void applicationForARoomOfANearbyCommunityIsPendingInMyRecordsUntilDeleted() throws Exception {
        OpenControlManagerActivity hub = AccessFlows.hub(AccessFlows.PHONE);
        // The property is set before the community screen opens, so its first location read finds
        // latitude 22.541, longitude 114.051 and the city name.
        System.setProperty("baidu.location", "22.541,114.051,深圳");
        // Both location permissions are granted so the screen reads the location without asking.
        shadowOf(hub.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SelectComActivity communities = open(hub, R.id.layoutKeyApply, SelectComActivity.class);
        RecyclerView list = communities.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("深圳", ((TextView) communities.findViewById(R.id.textCity)).getText().toString());
        // With this location the nearest community is expected at the top of the list.
        View nearest = AccessFlows.row(list, 0);
        assertEquals("阳光花园", ((TextView) nearest.findViewById(R.id.textName)).getText().toString());
        nearest.findViewById(R.id.layoutItem).performClick();

        KeyApplyActivity apply = follow(KeyApplyActivity.class);
        // loaded is called after each step that waits on a backend list; at this point the
        // building label already holds its first entry.
        loaded(apply);
        assertEquals("1栋", ((TextView) apply.findViewById(R.id.textTenement)).getText().toString());
        apply.findViewById(R.id.layoutUnit).performClick();
        // Index 1 picks the second unit, and room index 0 then gives 101; the record below shows
        // both in its room text.
        AccessFlows.pick(1);
        loaded(apply);
        apply.findViewById(R.id.layoutRoom).performClick();
        AccessFlows.pick(0);
        assertEquals("101", ((TextView) apply.findViewById(R.id.textRoom)).getText().toString());
        apply.findViewById(R.id.btnSubmit).performClick();
        // Submitting finishes the screen only on success, and the success toast follows.
        waitFor(apply::isFinishing);
        assertEquals("提交成功", AccessFlows.toast());

        // Delivering RESULT_OK by hand makes the community screen open the record list and finish,
        // as the assertion below checks.
        shadowOf(communities).receiveResult(new Intent(communities, KeyApplyActivity.class), Activity.RESULT_OK, null);
        KeyApplyRecordActivity records = follow(KeyApplyRecordActivity.class);
        RecyclerView applications = records.findViewById(R.id.recyclerView);
        waitFor(() -> applications.getAdapter().getItemCount() > 0);
        View pending = AccessFlows.row(applications, 0);
        assertTrue(((TextView) pending.findViewById(R.id.textRoom)).getText().toString().endsWith("2单元101"));
        assertEquals("待审核", ((TextView) pending.findViewById(R.id.textResult)).getText().toString());
        assertTrue(communities.isFinishing());

        // Deleting asks for confirmation, and textClick confirms it.
        pending.findViewById(R.id.imgDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textClick).performClick();
        waitFor(() -> "删除成功".equals(AccessFlows.toast()));
        // The wait is for the room to be gone rather than for a count, since other applications
        // may stay listed; rowOf also gives -1 once the list is hidden.
        waitFor(() -> rowOf(applications, "2单元101") < 0);
    }

    @Test
    public void withoutLocationTheCommunitiesOfTheCityPickedShow() throws Exception {
        SelectComActivity communities = open(AccessFlows.hub(AccessFlows.PHONE), R.id.layoutKeyApply, SelectComActivity.class);
        // With no location property set, the screen asks for permissions when it starts. That same
        // request is answered with every permission denied, under the request code it used.
        ShadowActivity.PermissionsRequest asked = shadowOf(communities).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        communities.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // Lets the work queued by the denial run before the city screen is opened.
        AccessFlows.idle();

        SelectCityActivity cities = open(communities, R.id.layoutCity, SelectCityActivity.class);
        RecyclerView letters = cities.findViewById(R.id.recyclerView);
        // Two letter groups are expected; the second, S, holds a nested list whose first city is
        // the one picked.
        waitFor(() -> letters.getAdapter().getItemCount() == 2);
        View s = AccessFlows.row(letters, 1);
        assertEquals("S", ((TextView) s.findViewById(R.id.textLetter)).getText().toString());
        View shenzhen = AccessFlows.row(s.findViewById(R.id.recyclerView), 0);
        assertEquals("深圳", ((TextView) shenzhen.findViewById(R.id.textName)).getText().toString());
        shenzhen.findViewById(R.id.layoutItem).performClick();
        assertTrue(cities.isFinishing());
        // The city screen finishes on the click, and its result intent is handed back by hand, as
        // Robolectric does not deliver it.
        shadowOf(communities).receiveResult(new Intent(communities, SelectCityActivity.class), Activity.RESULT_OK,
                shadowOf(cities).getResultIntent());

        assertEquals("深圳", ((TextView) communities.findViewById(R.id.textCity)).getText().toString());
        RecyclerView list = communities.findViewById(R.id.recyclerView);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        List<CommunityListResponse> shown = ((MyBaseQuickAdapter<CommunityListResponse>) list.getAdapter()).getData();
        // The names are sorted first, so the check does not depend on the order the backend
        // returns.
        assertEquals("[海景公寓, 阳光花园]", shown.stream().map(CommunityListResponse::getName).sorted().collect(Collectors.toList()).toString());
    }

    @Test
    public void holderApprovesAnApplicationToHisRoomAndTheApplicantSeesItPassed() throws Exception {
        // Logging in as the neighbour makes applyFor go out as that account.
        AccessFlows.logIn(AccessFlows.NEIGHBOUR);
        // applyFor posts room 1101 with type 2 and asserts that the reply code is 10000.
        applyFor(1101, "我是新租客");

        // the holder taps the notice of the application the back end pushes to him
        Application app = AccessFlows.fromStart(AccessFlows.PHONE).getApplication();
        new JPushInitTask(app).init();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, BackendServer.push(AccessFlows.PHONE, "10007")));
        ReviewActivity review = follow(ReviewActivity.class);
        RecyclerView applications = review.findViewById(R.id.recyclerView);
        waitFor(() -> applications.getAdapter().getItemCount() > 0);
        View row = AccessFlows.row(applications, 0);
        // The row names the applicant by his phone number, which is the neighbour's account.
        assertEquals(AccessFlows.NEIGHBOUR, ((TextView) row.findViewById(R.id.textPhone)).getText().toString());
        row.findViewById(R.id.btnAgree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textClick).performClick();
        waitFor(() -> "户主审核通过".contentEquals(((TextView) AccessFlows.row(applications, 0).findViewById(R.id.textResult)).getText()));

        // the applicant on his own phone, where the app keeps that he has applied (as KeyApplyActivity does)
        OpenControlManagerActivity hub = AccessFlows.hub(AccessFlows.NEIGHBOUR);
        // With this flag set, the hub's key-apply entry opens the record list; in the first test,
        // without it, the same entry opens the community picker.
        UserDb.setHaveKeyapplylog(hub, true);
        RecyclerView mine = open(hub, R.id.layoutKeyApply, KeyApplyRecordActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> mine.getAdapter().getItemCount() > 0);
        assertEquals("户主审核通过", ((TextView) AccessFlows.row(mine, 0).findViewById(R.id.textResult)).getText().toString());
    }

    /** The position of the application whose room ends with {@code room}, or -1. */
    private static int rowOf(RecyclerView applications, String room) {
        // A hidden list counts as holding no rows, so a list hidden after the delete also ends the
        // wait.
        if (applications.getVisibility() != View.VISIBLE) return -1;
        @SuppressWarnings("unchecked")
        List<MyApplykeyLogResponse> shown = ((MyBaseQuickAdapter<MyApplykeyLogResponse>) applications.getAdapter()).getData();
        for (int i = 0; i < shown.size(); i++) {
            // endsWith matches the room even when the shown text starts with the community or
            // building.
            if (shown.get(i).getRoom().endsWith(room)) return i;
        }
        return -1;
    }

    /**
     * Applies straight through the service, skipping the screens, to set up data for the holder's
     * side.
     */
    private static void applyFor(long roomId, String explain) throws Exception {
        ApplyKeyParam param = new ApplyKeyParam();
        param.setRoomId(roomId);
        param.setType(2);
        param.setExplain(explain);
        assertEquals(10000, new NetHelper().getService(ApiService.class).applyKey(param).execute().body().getCode());
    }
}
