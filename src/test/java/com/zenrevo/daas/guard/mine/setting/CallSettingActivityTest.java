package com.zenrevo.daas.guard.mine.setting;

import static com.zenrevo.daas.testsupport.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.access.AccessFlows;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class CallSettingActivityTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    /**
     * Job 74, from the app's start through the settings the mine tab opens: a room's door calls
     * switched off (confirmed) and back on; mute and vibration kept.
     */
    @Test
    public void roomCallsSwitchOffAndOnAndMuteAndVibrationAreKept() {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.loggedIn();
        AppRun.tap(AppRun.start(new Intent(app, SettingActivity.class)), R.id.layoutCallSetting);
        CallSettingActivity settings = AppRun.followTo(CallSettingActivity.class);
        RecyclerView rooms = settings.findViewById(R.id.recyclerView);
        waitFor("the rooms", () -> !((MyBaseQuickAdapter<?>) rooms.getAdapter()).getData().isEmpty());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layoutRoomSetting).getVisibility());
        View room = AccessFlows.row(rooms, 0);
        assertEquals("阳光花园-101", ((TextView) room.findViewById(R.id.textName)).getText().toString());
        assertTrue(room.findViewById(R.id.imgStatus).isSelected());

        room.findViewById(R.id.imgStatus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textClick).performClick();
        waitFor("calls off", () -> !AccessFlows.row(rooms, 0).findViewById(R.id.imgStatus).isSelected());
        AccessFlows.row(rooms, 0).findViewById(R.id.imgStatus).performClick();
        waitFor("calls on", () -> AccessFlows.row(rooms, 0).findViewById(R.id.imgStatus).isSelected());

        settings.findViewById(R.id.imgSilentStatus).performClick();
        settings.findViewById(R.id.imgVibrationStatus).performClick();
        assertTrue(SPUtil.getBoolean(app, "sb_silent_mode", false));
        assertFalse(SPUtil.getBoolean(app, "sb_open_vibration", true));
        settings.finish();
        CallSettingActivity again = (CallSettingActivity) AppRun.start(new Intent(app, CallSettingActivity.class));
        assertTrue(again.findViewById(R.id.imgSilentStatus).isSelected());
        assertFalse(again.findViewById(R.id.imgVibrationStatus).isSelected());
    }
}
