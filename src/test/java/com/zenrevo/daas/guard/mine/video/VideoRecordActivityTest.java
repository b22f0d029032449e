/*
 * Seeds the local call record database with records for two phones and several ages. It then opens
 * the video record list from the unlock management screen. The list must show only the signed-in
 * phone's records inside the chosen term, newest first. Widening the term through the wheel dialog
 * must bring the older record in. The names helper reduces the shown list to one ordered string,
 * so a single comparison checks both membership and order.
 */
package com.zenrevo.daas.guard.mine.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.view.wheelview.widget.WheelView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.database.DbHelper;
import com.zenrevo.daas.guard.database.entity.VideoCallRecord;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.guard.mine.Mine2Fragment;
import com.zenrevo.daas.guard.mine.MineTab;
import com.zenrevo.daas.security.utils.AESUtil;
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
public class VideoRecordActivityTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    /**
     * The only account whose records this test writes, so records from other tests cannot turn up
     * in its list.
     */
    private static final String NEIGHBOUR = "13800000002";

    /**
     * Stores one connected, opened call for the phone at the given point, timestamped age
     * milliseconds before now; for example, an age of 2 * hour dates it two hours back.
     */
    private static void record(String phone, String point, long age) {
        VideoCallRecord record = new VideoCallRecord();
        record.setPicUrl("");
        record.setDuration("12");
        record.setIsConnect("已接通");
        record.setIsOpenSuccess("开门成功");
        record.setUserPhone(phone);
        record.setAppUserId("10001");
        record.setCommunityName("阳光花园");
        record.setPoint(point);
        record.setTimestamp(System.currentTimeMillis() - age);
        DbHelper.getInstance().updateVideoCallRecord(record);
    }

    @SuppressWarnings("unchecked")
    private static String names(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (VideoCallRecord shown : ((MyBaseQuickAdapter<VideoCallRecord>) list.getAdapter()).getData()) {
            out.append(shown.getPoint()).append(';');
        }
        return out.toString();
    }

    /**
     * From the app's start through the unlock management the mine tab opens: the records
     * of the signed-in phone within the chosen term, newest first.
     */
    @Test
    public void listsThisUsersCallsWithinTheChosenTerm() {
        Application app = RuntimeEnvironment.getApplication();
        // an account whose calls no other test records
        Mine2Fragment tab = MineTab.open(AppRun.loggedIn(NEIGHBOUR, AppRun.PASSWORD));
        // what the Application's start does
        DbHelper.getInstance().init(app, AESUtil.encrypt("default"), "");
        // An hour in milliseconds. The ages below are 1 h and 2 h (inside the default term) and 50
        // h (outside it but within three days), plus a 1 h record for another phone that must
        // never show.
        long hour = 3600_000L;
        record(NEIGHBOUR, "1号门岗", 2 * hour);
        record(NEIGHBOUR, "2号门岗", hour);
        record(NEIGHBOUR, "北门", 50 * hour);
        record(AppRun.PHONE, "邻居的门", hour);

        AppRun.tap(MineTab.tap(tab, R.id.layoutOpenControl, OpenControlManagerActivity.class), R.id.layoutVideoRecord);
        VideoRecordActivity activity = AppRun.followTo(VideoRecordActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Default term: the 1 h record comes first, then the 2 h one; the 50 h record and the
        // other phone's record are left out.
        assertEquals("2号门岗;1号门岗;", names(list));

        activity.findViewById(R.id.layoutTerm).performClick();
        // Picks wheel item 1 and confirms; the label assertion below pins this item to the
        // three-day term.
        ShadowDialog.getLatestDialog().<WheelView>findViewById(R.id.wheelView).setCurrentItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSure).performClick();
        // Idles the main looper so that the reload triggered by the new term has run before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3天", ((TextView) activity.findViewById(R.id.textTerm)).getText().toString());
        assertEquals("2号门岗;1号门岗;北门;", names(list));
        // With records shown, the empty-state layout stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutNoData).getVisibility());
    }
}
