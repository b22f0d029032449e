/*
 * Drives the resident invitation flow end to end against the back end. The first test has the room
 * holder fill in and submit the invitation screen, then finds the invitation pending in the record
 * list. The second test sends the invitation straight through the API as the holder. Then, as the
 * invited neighbour, it stores identity data and accepts the invitation on the pass screen.
 * Screens are reached from the unlock hub through the shared AccessFlows helpers, and each wait
 * lasts until the answers from the back end have arrived.
 */
package com.zenrevo.daas.guard.access;

import static com.zenrevo.daas.guard.access.AccessFlows.follow;
import static com.zenrevo.daas.guard.access.AccessFlows.open;
import static com.zenrevo.daas.guard.access.AccessFlows.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.view.wheelview.widget.WheelView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.guard.mine.authority.InvitationRecordActivity;
import com.zenrevo.daas.guard.mine.authority.InviteOthersActivity;
import com.zenrevo.daas.guard.mine.authority.PassActivity;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.InviteResidentParam;
import com.zenrevo.daas.network.request.UserIdentityParam;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import com.zenrevo.daas.testsupport.AppTestRunner;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class ResidentInvitationTest {
    /**
     * A class rule, so the back end is set up once for the whole class, while the screens rule
     * below wraps each test.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();

    @Test
    public void holderInvitesAResidentWhoseInvitationWaitsInTheRecord() throws Exception {
        InviteOthersActivity invite = open(AccessFlows.hub(AccessFlows.PHONE), R.id.layoutInviteOthers1, InviteOthersActivity.class);
        assertEquals("1单元-101", ((TextView) invite.findViewById(R.id.textRoom)).getText().toString());
        assertFalse(invite.findViewById(R.id.etName).isShown()); // a holder's invitation asks the phone alone
        assertFalse(invite.findViewById(R.id.etIdNum).isShown());
        ((EditText) invite.findViewById(R.id.etPhone)).setText(AccessFlows.NEIGHBOUR);
        invite.findViewById(R.id.layoutTermEnd).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        ((WheelView) date.findViewById(R.id.wYear)).setCurrentItem(2030 - 1900);
        date.findViewById(R.id.btnSure).performClick();
        assertTrue(((TextView) invite.findViewById(R.id.textTermEnd)).getText().toString().startsWith("2030-"));
        invite.findViewById(R.id.btnSubmit).performClick();
        InvitationRecordActivity record = follow(InvitationRecordActivity.class);
        RecyclerView invitations = record.findViewById(R.id.recyclerView);
        waitFor(() -> invitations.getAdapter().getItemCount() > 0);
        // The list can hold earlier invitations, so the one just sent is taken as the last row, at
        // index count - 1.
        View sent = AccessFlows.row(invitations, invitations.getAdapter().getItemCount() - 1);
        assertEquals(AccessFlows.NEIGHBOUR, ((TextView) sent.findViewById(R.id.textPhone)).getText().toString());
        assertEquals("待通过", ((TextView) sent.findViewById(R.id.textStatus)).getText().toString());
    }

    @Test
    public void invitedResidentAcceptsAfterGrantingHisData() throws Exception {
        AccessFlows.logIn(AccessFlows.PHONE);
        InviteResidentParam invitation = new InviteResidentParam();
        invitation.setRoomId(1101);
        invitation.setResidentType("NORMAL_RESIDENT");
        invitation.setTermStart("2024-01-01");
        invitation.setTermEnd("2030-12-31");
        invitation.setPeriodStart("00:00");
        invitation.setPeriodEnd("23:59");
        invitation.setPhone(AccessFlows.NEIGHBOUR);
        // The invitation is sent through the API as the holder logged in above, so the neighbour's
        // pass screen has one to show. The reply code must be 10000 before the test goes on.
        assertEquals(10000, new NetHelper().getService(ApiService.class).accessInvite(invitation).execute().body().getCode());

        OpenControlManagerActivity hub = AccessFlows.hub(AccessFlows.NEIGHBOUR);
        UserIdentityParam identity = new UserIdentityParam();
        identity.setName("李四");
        identity.setIdNumber("11010519491231002X");
        // Identity data is stored before the pass screen opens, since accepting needs it. The
        // reply to this call is not checked.
        new NetHelper().getService(ApiService.class).updateUserIdentity(identity).execute();
        PassActivity pass = open(hub, R.id.layoutPass, PassActivity.class);
        RecyclerView invited = pass.findViewById(R.id.recyclerView);
        waitFor(() -> invited.getAdapter().getItemCount() > 0);
        View row = AccessFlows.row(invited, 0);
        // Agree starts disabled, and the test taps it only after tapping the agreement icon.
        assertFalse(row.findViewById(R.id.btnAgree).isEnabled());
        row.findViewById(R.id.imgAgreement).performClick();
        // The row is looked up again after the tap, so the button comes from the row as the list
        // now shows it.
        row = AccessFlows.row(invited, 0);
        row.findViewById(R.id.btnAgree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textClick).performClick();
        waitFor(() -> "已同意".contentEquals(((TextView) AccessFlows.row(invited, 0).findViewById(R.id.textResult)).getText()));
        // Acceptance is confirmed on the back end as well: the first community must now list room
        // 1101 with the NORMAL_RESIDENT type.
        assertTrue(new NetHelper().getService(ApiService.class).getMyCommunities().execute().body().getData().get(0)
                .getAccessRooms().stream().anyMatch(r -> r.getId() == 1101 && "NORMAL_RESIDENT".equals(r.getResident().getType())));
    }
}
