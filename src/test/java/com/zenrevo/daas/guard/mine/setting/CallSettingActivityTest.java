/*
 * Walks from the mine tab's settings into the call settings. It switches the first room's door
 * calls off and back on, and checks that the mute and vibration switches persist. Rows are read
 * only after the list has been forced through measure and layout, because view holders exist only
 * for laid-out rows. Mute and vibration are checked twice: in shared preferences right after the
 * taps, and on a freshly opened call settings screen.
 */
package com.zenrevo.daas.guard.mine.setting;

import static com.zenrevo.daas.testsupport.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.MineTab;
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
    /**
     * One back end for the class; the room list and its call state come from it.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    /** The room's row as the user sees it, or null while the list is still taking its new rows. */
    private static View room(RecyclerView rooms) {
        // Measures and lays the list out at a fixed 1080 by 1920 so that its rows get bound;
        // without this, findViewHolderForAdapterPosition finds no holder even when the adapter has
        // data.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rooms.layout(0, 0, 1080, 1920);
        // Only the first room is examined; the lookup yields null until that row has been bound.
        RecyclerView.ViewHolder row = rooms.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }

    /**
     * From the app's start through the settings the mine tab opens: a room's door calls
     * switched off (confirmed) and back on; mute and vibration kept.
     */
    @Test
    public void roomCallsSwitchOffAndOnAndMuteAndVibrationAreKept() {
        Application app = RuntimeEnvironment.getApplication();
        Activity setting = MineTab.tap(MineTab.open(), R.id.imgSetting, SettingActivity.class);
        AppRun.tap(setting, R.id.layoutCallSetting);
        CallSettingActivity settings = AppRun.followTo(CallSettingActivity.class);
        RecyclerView rooms = settings.findViewById(R.id.recyclerView);
        // Waits for both the adapter data and a bound first row, since data can arrive before the
        // list has rows for it.
        waitFor("the rooms", () -> !((MyBaseQuickAdapter<?>) rooms.getAdapter()).getData().isEmpty() && room(rooms) != null);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layoutRoomSetting).getVisibility());
        View room = room(rooms);
        assertEquals("阳光花园-101", ((TextView) room.findViewById(R.id.textName)).getText().toString());
        // A selected status image means the room's calls are on, which is the starting state this
        // test expects.
        assertTrue(room.findViewById(R.id.imgStatus).isSelected());

        room.findViewById(R.id.imgStatus).performClick();
        // Switching off asks for confirmation and is confirmed here; switching back on at the next
        // step is done without a dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.textClick).performClick();
        waitFor("calls off", () -> room(rooms) != null && !room(rooms).findViewById(R.id.imgStatus).isSelected());
        room(rooms).findViewById(R.id.imgStatus).performClick();
        waitFor("calls on", () -> room(rooms) != null && room(rooms).findViewById(R.id.imgStatus).isSelected());

        settings.findViewById(R.id.imgSilentStatus).performClick();
        settings.findViewById(R.id.imgVibrationStatus).performClick();
        // The switches write their preference keys at once, so the values can be read before
        // leaving the screen.
        assertTrue(SPUtil.getBoolean(app, "sb_silent_mode", false));
        assertFalse(SPUtil.getBoolean(app, "sb_open_vibration", true));
        // The screen is closed and reopened from the same settings screen, so the switch states
        // must come from what was saved.
        settings.finish();
        AppRun.tap(setting, R.id.layoutCallSetting);
        CallSettingActivity again = AppRun.followTo(CallSettingActivity.class);
        assertTrue(again.findViewById(R.id.imgSilentStatus).isSelected());
        assertFalse(again.findViewById(R.id.imgVibrationStatus).isSelected());
    }
}
