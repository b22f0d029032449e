/*
 * Covers the visitor pass screens against the back end. The tests create a pass for a chosen room
 * and share its picture, and list passes and revoke one. They also choose a room when the cached
 * room list is empty, both on the visitor activity and on the visitor fragment hosted in a bare
 * FragmentActivity. The room picker's result is handed back by hand, and waits turn the looper
 * until answers from the back end or queued screen starts appear.
 */
package com.zenrevo.daas.guard.access;

import static com.zenrevo.daas.guard.access.AccessFlows.follow;
import static com.zenrevo.daas.guard.access.AccessFlows.open;
import static com.zenrevo.daas.guard.access.AccessFlows.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.guard.newMine.VisitorsActivity;
import com.zenrevo.daas.guard.visitor.InvitationCodeActivity;
import com.zenrevo.daas.guard.visitor.MyInvitationActivity;
import com.zenrevo.daas.guard.visitor.SelectRoomActivity;
import com.zenrevo.daas.guard.visitor.VisitorsFragment;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.ApplyPasswordParam;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zenrevo.daas.testsupport.AppTestRunner;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class VisitorPassTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();

    @Test
    public void passForAChosenRoomShowsItsCodeAndSharesItsPicture() throws Exception {
        VisitorsActivity visitors = open(AccessFlows.hub(AccessFlows.PHONE), R.id.layoutInviteOthers, VisitorsActivity.class);
        visitors.findViewById(R.id.layoutRoom).performClick();
        SelectRoomActivity select = follow(SelectRoomActivity.class);
        RecyclerView rooms = select.findViewById(R.id.recyclerView);
        waitFor(() -> rooms.getAdapter().getItemCount() > 0);
        // The first room row is picked and confirmed, and the picker sets its result rather than
        // starting another screen.
        AccessFlows.row(rooms, 0).findViewById(R.id.layoutItem).performClick();
        select.findViewById(R.id.btnSure).performClick();
        Intent picked = shadowOf(select).getResultIntent();
        // Robolectric does not pass the picker's result back by itself, so it is delivered here.
        // The intent naming SelectRoomActivity lets receiveResult match it to the request the
        // visitor screen made.
        shadowOf(visitors).receiveResult(new Intent(visitors, SelectRoomActivity.class), Activity.RESULT_OK, picked);

        visitors.findViewById(R.id.layoutValid).performClick();
        visitors.findViewById(R.id.btnCreate).performClick();
        // Creating the pass waits on the back end, so the code screen is followed only once a
        // start is queued.
        waitFor(() -> shadowOf(visitors).peekNextStartedActivity() != null);
        InvitationCodeActivity code = follow(InvitationCodeActivity.class);
        String password = ((TextView) code.findViewById(R.id.textPwd)).getText().toString();
        assertEquals(6, password.length());

        // Storage permissions are granted before sharing because the picture is written to
        // external storage, as the file check at the end shows.
        shadowOf(code.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        code.findViewById(R.id.imgShareSys).performClick();
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(code).getNextStartedActivity();
        // The started intent is a chooser, and the real ACTION_SEND intent sits in its
        // EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zenrevo.daas.android.fileProvider", picture.getAuthority());
        // The picture is shared through the file provider as abb_app/inviteCode.png, the same file
        // checked below to be non-empty.
        assertEquals("/abb_app/inviteCode.png", picture.getPath());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "abb_app/inviteCode.png").length() > 0);
    }

    @Test
    public void myInvitationsListPassesUntilOneIsRevoked() throws Exception {
        VisitorsActivity visitors = open(AccessFlows.hub(AccessFlows.PHONE), R.id.layoutInviteOthers, VisitorsActivity.class);
        ApplyPasswordParam apply = new ApplyPasswordParam();
        apply.setRoomId(1101);
        apply.setType(1);
        // A pass of type 1 for room 1101 is applied for through the API, and its password is kept
        // so its row can be recognised.
        String password = new NetHelper().getService(ApiService.class).applyPassword(apply).execute().body().getData().getPassword();

        MyInvitationActivity mine = open(visitors, R.id.layoutMyInvitation, MyInvitationActivity.class);
        RecyclerView passes = mine.findViewById(R.id.recyclerView);
        // Exactly one row is awaited, so the list must hold only the pass made above.
        waitFor(() -> passes.getAdapter().getItemCount() == 1);
        View row = AccessFlows.row(passes, 0);
        assertEquals("密码：" + password, ((TextView) row.findViewById(R.id.textPwd)).getText().toString());
        row.findViewById(R.id.imgDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textClick).performClick();
        // After the delete is confirmed in the dialog, the list hides once the back end answers,
        // and the no-data layout takes its place.
        waitFor(() -> passes.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layoutNoData).getVisibility());
    }

    @Test
    public void roomsFetchedWhenNoneWereCachedCanBeChosen() throws Exception {
        Application app = AccessFlows.logIn(AccessFlows.PHONE);
        // The cached room list is emptied so the fragment starts with no room to offer.
        UserDb.setRoomList(app, new ArrayList<>());
        FragmentActivity host = AccessFlows.start(FragmentActivity.class, new Intent());
        // commitNow attaches the fragment at once, so its views can be found straight after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VisitorsFragment()).commitNow();

        host.findViewById(R.id.layoutRoom).performClick();
        // With the cache empty, the first tap only toasts. The test then waits for room data to
        // reach the cache, after which a second tap opens the picker.
        assertEquals("暂无可选房间", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !UserDb.getRoomList(app).isEmpty());
        host.findViewById(R.id.layoutRoom).performClick();
        follow(SelectRoomActivity.class);
    }

    @Test
    public void roomRowOfTheTabShownLoggedOutSaysThereIsNoRoom() {
        FragmentActivity host = AccessFlows.start(FragmentActivity.class, new Intent());
        VisitorsFragment visitors = new VisitorsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, visitors).commitNow();
        // Marks the fragment as the visible tab. No one is logged in, so there is still no room to
        // offer.
        visitors.setUserVisibleHint(true);

        host.findViewById(R.id.layoutRoom).performClick();
        assertEquals("暂无可选房间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roomsFetchedOnTheScreenWhenNoneWereCachedCanBeChosen() throws Exception {
        OpenControlManagerActivity hub = AccessFlows.hub(AccessFlows.PHONE);
        // Emptied before the visitor screen opens, so that screen starts with nothing cached.
        UserDb.setRoomList(hub, new ArrayList<>());
        VisitorsActivity visitors = open(hub, R.id.layoutInviteOthers, VisitorsActivity.class);

        visitors.findViewById(R.id.layoutRoom).performClick();
        waitFor(() -> !UserDb.getRoomList(visitors).isEmpty());
        visitors.findViewById(R.id.layoutRoom).performClick();
        follow(SelectRoomActivity.class);
    }
}
