package com.zenrevo.daas.guard.mine.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.view.wheelview.widget.WheelView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.database.DbHelper;
import com.zenrevo.daas.guard.database.entity.VideoCallRecord;
import com.zenrevo.daas.security.utils.AESUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordActivityTest {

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

    /** Job 75: the records of the signed-in phone within the chosen term, newest first. */
    @Test
    public void listsThisUsersCallsWithinTheChosenTerm() {
        Application app = RuntimeEnvironment.getApplication();
        DbHelper.getInstance().init(app, AESUtil.encrypt("default"), "");
        UserDb.setUserPhone(app, "13900000001");
        long hour = 3600_000L;
        record("13900000001", "1号门岗", 2 * hour);
        record("13900000001", "2号门岗", hour);
        record("13900000001", "北门", 50 * hour);
        record("13900000002", "邻居的门", hour);

        VideoRecordActivity activity = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("2号门岗;1号门岗;", names(list));

        activity.findViewById(R.id.layoutTerm).performClick();
        ShadowDialog.getLatestDialog().<WheelView>findViewById(R.id.wheelView).setCurrentItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3天", ((TextView) activity.findViewById(R.id.textTerm)).getText().toString());
        assertEquals("2号门岗;1号门岗;北门;", names(list));
        assertEquals(View.GONE, activity.findViewById(R.id.layoutNoData).getVisibility());
    }
}
