/*
 * Seeds two vendor alarm messages from one source, then walks from the message centre into the
 * merged alarm list and on into that source's own list to delete one. The merged list must hold
 * four rows, the seeded two first because they are newer, then the back end's two. Deleting in the
 * source list must remove the message from the SDK store as well as from the screen.
 */
package com.zenrevo.daas.guard.mine.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.sdk.bean.message.MessageBean;
import com.calverex.smart.sdk.bean.message.MessageType;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.authority.AlarmMessageActivity;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/**
 * The alarm list merges the vendor's alarm messages with the back end's security alarms,
 * newest first; an alarm source opens its own list, where its messages are deleted.
 */
@RunWith(AppTestRunner.class)
public class AlarmMessagesTest {
    /**
     * One back end serves every test in the class, started before the first and stopped after the
     * last.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void alarmListMergesBothSourcesAndASourcesAlarmsAreDeleted() {
        SdkStore.get().messages.add(alarm("m1", "gate-1", 1749890000L)); // 2025-06-14, newer than the back end's
        // The larger timestamp makes m2 the newest row, so it heads the source's list and is the
        // one deleted, leaving m1.
        SdkStore.get().messages.add(alarm("m2", "gate-1", 1749900000L));

        Activity centre = MessagesRun.openCentre();
        centre.findViewById(R.id.llWarning).performClick();
        Activity alarms = AppRun.start(AppRun.nextStarted());
        RecyclerView list = alarms.findViewById(R.id.myRecy);
        // Loading is asynchronous, so the test polls until the vendor's two rows and the back
        // end's two are all present before reading positions.
        AppRun.waitFor("both alarm sources", () -> list.getAdapter().getItemCount() == 4);
        MessageDetailsActivityAdapter adapter = (MessageDetailsActivityAdapter) list.getAdapter();
        assertEquals("gate-1", adapter.getData().get(0).getMsgSrcId());
        // Positions 2 and 3 hold the back-end alarms in newest-first order, and isDaasAlarm marks
        // the last one as coming from the back end.
        assertEquals("烟感告警", adapter.getData().get(2).getAlarmTitle());
        assertEquals("门磁告警", adapter.getData().get(3).getAlarmTitle());
        assertTrue(adapter.getData().get(3).isDaasAlarm());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = AppRun.nextStarted();
        assertEquals(AlarmMessageActivity.class.getName(), open.getComponent().getClassName());
        Activity source = AppRun.start(open);
        RecyclerView rows = source.findViewById(R.id.myRecy);
        AppRun.waitFor("the source's alarms", () -> rows.getAdapter().getItemCount() == 2);
        TextView edit = source.findViewById(R.id.tvEdit);
        edit.performClick();
        // Edit mode rebinds the rows, so the view holder is awaited before the first row is
        // clicked to select it.
        AppRun.waitFor("the rows in selection mode", () -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A second tap on the edit control asks for deletion, which opens a confirmation popup;
        // its right-hand button confirms.
        edit.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_right).performClick();
        AppRun.waitFor("the deleted alarm gone", () -> rows.getAdapter().getItemCount() == 1);
        // A store holding only m1 shows the deletion reached the SDK, not just the adapter.
        assertEquals(1, SdkStore.get().messages.size());
        assertEquals("m1", SdkStore.get().messages.get(0).getId());
    }

    /**
     * Builds an unread report-type message, the kind the alarm list takes from the vendor, with
     * its id folded into the content so rows differ.
     */
    private static MessageBean alarm(String id, String source, long time) {
        MessageBean m = new MessageBean();
        m.setId(id);
        m.setMsgSrcId(source);
        m.setMsgType(MessageType.MSG_REPORT.getType());
        m.setMsgTypeContent("门锁告警");
        m.setMsgContent("门锁被撬 " + id);
        m.setTime(time);
        m.setHasNotRead(true);
        return m;
    }
}
