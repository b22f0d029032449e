package com.zenrevo.daas.guard.access;

import static com.zenrevo.daas.guard.access.AccessFlows.follow;
import static com.zenrevo.daas.guard.access.AccessFlows.loaded;
import static com.zenrevo.daas.guard.access.AccessFlows.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.Control.ControlManagerActivity;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.guard.mine.face.FaceActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UnlockHubTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();

    @Test
    public void faceServiceStaysClosedUntilACommunityHasItPaid() throws Exception {
        android.app.Application app = AccessFlows.logIn(AccessFlows.PHONE);
        String notOpened = app.getString(R.string.mine_not_opened);
        OpenControlManagerActivity hub = start(OpenControlManagerActivity.class);
        loaded(hub);
        hub.findViewById(R.id.layoutFace).performClick();
        assertEquals(notOpened, AccessFlows.toast());
        assertNull(shadowOf(hub).getNextStartedActivity());
        hub.findViewById(R.id.layoutOpenControl).performClick();
        ControlManagerActivity settings = follow(ControlManagerActivity.class);
        assertEquals(notOpened, ((TextView) settings.findViewById(R.id.textFaceBuy)).getText().toString());

        AccessFlows.payFaceService(1);
        OpenControlManagerActivity paid = start(OpenControlManagerActivity.class);
        loaded(paid);
        paid.findViewById(R.id.layoutOpenControl).performClick();
        settings = follow(ControlManagerActivity.class);
        assertEquals(app.getString(R.string.mine_opened) + 1 + app.getString(R.string.mine_communities),
                ((TextView) settings.findViewById(R.id.textFaceBuy)).getText().toString());
        paid.findViewById(R.id.layoutFace).performClick();
        follow(FaceActivity.class);
    }
}
