package com.zenrevo.daas.guard.mine.setting;

import static com.zenrevo.daas.guard.access.AccessFlows.follow;
import static com.zenrevo.daas.guard.access.AccessFlows.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.access.AccessFlows;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CallSettingActivityTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();

    /** Job 74: a room's door calls switched off (confirmed) and back on; mute and vibration kept. */
    @Test
    public void roomCallsSwitchOffAndOnAndMuteAndVibrationAreKept() throws Exception {
        Application app = AccessFlows.logIn(AccessFlows.PHONE);
        start(OpenControlManagerActivity.class).findViewById(R.id.layoutCallSetting).performClick();
        CallSettingActivity settings = follow(CallSettingActivity.class);
        RecyclerView rooms = settings.findViewById(R.id.recyclerView);
        AccessFlows.waitFor(() -> settings.findViewById(R.id.layoutRoomSetting).getVisibility() == View.VISIBLE);
        View room = AccessFlows.row(rooms, 0);
        assertEquals("阳光花园-101", ((TextView) room.findViewById(R.id.textName)).getText().toString());
        assertTrue(room.findViewById(R.id.imgStatus).isSelected());

        room.findViewById(R.id.imgStatus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textClick).performClick();
        AccessFlows.waitFor(() -> !AccessFlows.row(rooms, 0).findViewById(R.id.imgStatus).isSelected());
        AccessFlows.row(rooms, 0).findViewById(R.id.imgStatus).performClick();
        AccessFlows.waitFor(() -> AccessFlows.row(rooms, 0).findViewById(R.id.imgStatus).isSelected());

        settings.findViewById(R.id.imgSilentStatus).performClick();
        settings.findViewById(R.id.imgVibrationStatus).performClick();
        assertTrue(SPUtil.getBoolean(app, "sb_silent_mode", false));
        assertFalse(SPUtil.getBoolean(app, "sb_open_vibration", true));
        CallSettingActivity again = start(CallSettingActivity.class);
        assertTrue(again.findViewById(R.id.imgSilentStatus).isSelected());
        assertFalse(again.findViewById(R.id.imgVibrationStatus).isSelected());
    }
}
