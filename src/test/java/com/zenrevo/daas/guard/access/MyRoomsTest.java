/*
 * Checks that a holder can extend his tenant's lease and that this changes what the backend
 * answers when the tenant opens the door. Door openings go straight through ApiService as
 * whichever account logged in last, while the lease is changed on the holder's screens. The tenant
 * is therefore logged in again before the second opening.
 */
package com.zenrevo.daas.guard.access;

import static com.zenrevo.daas.guard.access.AccessFlows.follow;
import static com.zenrevo.daas.guard.access.AccessFlows.open;
import static com.zenrevo.daas.guard.access.AccessFlows.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.view.wheelview.widget.WheelView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.authority.HouseholdManageActivity;
import com.zenrevo.daas.guard.mine.myrooms.HolderFragment;
import com.zenrevo.daas.guard.mine.myrooms.MyRoomsActivity;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.OpenDoorParam;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import com.zenrevo.daas.testsupport.AppTestRunner;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class MyRoomsTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();

    @Test
    public void holderExtendsTheLeaseOfHisResidentWhoseKeyThenOpensAgain() throws Exception {
        AccessFlows.logIn(AccessFlows.TENANT);
        // Before the lease is extended, the backend answers -3 for the tenant rather than 1.
        assertEquals(-3f, openSouthGate(), 0f);

        MyRoomsActivity rooms = open(AccessFlows.hub(AccessFlows.PHONE), R.id.layoutMyRoom, MyRoomsActivity.class);
        RecyclerView held = null;
        // The held rooms live in a HolderFragment, found by type among the activity's fragments;
        // if more than one matched, the last would win.
        for (Fragment f : rooms.getSupportFragmentManager().getFragments()) {
            if (f instanceof HolderFragment) held = f.getView().findViewById(R.id.recyclerView);
        }
        // Copied into a final local so the lambda below can use it.
        RecyclerView holderRooms = held;
        waitFor(() -> holderRooms.getAdapter().getItemCount() > 0);
        AccessFlows.row(holderRooms, 0).findViewById(R.id.layoutResident).performClick();
        HouseholdManageActivity household = follow(HouseholdManageActivity.class);
        RecyclerView residents = household.findViewById(R.id.recyclerView);
        waitFor(() -> residents.getAdapter().getItemCount() > 0);
        View tenant = AccessFlows.row(residents, 0);
        assertEquals("2024-01-01 ~ 2024-12-31", ((TextView) tenant.findViewById(R.id.textTerm)).getText().toString());
        tenant.findViewById(R.id.layoutTerm).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        ((WheelView) dates.findViewById(R.id.wEndYear)).setCurrentItem(2030 - 1900);
        dates.findViewById(R.id.btnSure).performClick();
        waitFor(() -> ((TextView) AccessFlows.row(residents, 0).findViewById(R.id.textTerm)).getText().toString()
                .matches("2024-01-01 ~ 2030-12-31"));

        // Logging in as the tenant again makes the second opening go out as that account.
        AccessFlows.logIn(AccessFlows.TENANT);
        assertEquals(1f, openSouthGate(), 0f);
    }

    private static float openSouthGate() throws Exception {
        OpenDoorParam.OpenDoorCommandParam command = new OpenDoorParam.OpenDoorCommandParam();
        // nanoTime gives each request its own counter value, so the two openings in one test never
        // send the same one.
        command.setCounter(String.valueOf(System.nanoTime()));
        // The same door digest as in OpenRecordTest, where its opening is listed under the
        // expected door name.
        command.setEqDigest("eq-1-0001");
        OpenDoorParam open = new OpenDoorParam();
        open.setCommandData(command);
        return new NetHelper().getService(ApiService.class).openDoor(open).execute().body().getData().getResult();
    }
}
