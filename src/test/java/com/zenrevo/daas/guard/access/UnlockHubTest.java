/*
 * Checks that the face unlock service stays closed until a community has paid for it. Before
 * payment, the hub's face row only toasts and starts nothing, and the settings screen reads not
 * opened. After payFaceService(1), a newly opened hub leads to the face screen, and settings
 * report one community.
 */
package com.zenrevo.daas.guard.access;

import static com.zenrevo.daas.guard.access.AccessFlows.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.Control.ControlManagerActivity;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.guard.mine.face.FaceActivity;
import com.zenrevo.daas.guard.mine.Mine2Fragment;
import com.zenrevo.daas.guard.mine.MineTab;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;

import com.zenrevo.daas.testsupport.AppTestRunner;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class UnlockHubTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();

    @Test
    public void faceServiceStaysClosedUntilACommunityHasItPaid() throws Exception {
        Mine2Fragment mine = MineTab.open(AccessFlows.fromStart(AccessFlows.PHONE));
        OpenControlManagerActivity hub = AccessFlows.hub(mine);
        String notOpened = hub.getString(R.string.mine_not_opened);
        hub.findViewById(R.id.layoutFace).performClick();
        assertEquals(notOpened, AccessFlows.toast());
        // No screen was queued by the tap, so while unpaid the toast is all the face row does.
        assertNull(shadowOf(hub).getNextStartedActivity());
        ControlManagerActivity settings = open(hub, R.id.layoutOpenControl, ControlManagerActivity.class);
        assertEquals(notOpened, ((TextView) settings.findViewById(R.id.textFaceBuy)).getText().toString());

        AccessFlows.payFaceService(1);
        // A new hub is opened after paying; the earlier one is not reused for the paid checks.
        OpenControlManagerActivity paid = AccessFlows.hub(mine);
        settings = open(paid, R.id.layoutOpenControl, ControlManagerActivity.class);
        // The expected text is built from resources: the opened string, then the count 1, then the
        // communities string.
        assertEquals(paid.getString(R.string.mine_opened) + 1 + paid.getString(R.string.mine_communities),
                ((TextView) settings.findViewById(R.id.textFaceBuy)).getText().toString());
        open(paid, R.id.layoutFace, FaceActivity.class);
    }
}
