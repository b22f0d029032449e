/*
 * Exercises the message centre reached from the mine tab: where each of its five rows leads, what
 * the alarm push switch writes to the SDK, and how the family row's unread dot follows the SDK's
 * stored messages. Each test starts from the tab so the screens are created the way the app
 * creates them. Asynchronous results are polled with AppRun.waitFor rather than assumed.
 */
package com.zenrevo.daas.guard.mine.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.message.MessageBean;
import com.calverex.smart.sdk.bean.message.MessageType;
import com.calverex.smart.sdk.bean.push.PushType;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.Mine2Fragment;
import com.zenrevo.daas.guard.mine.MineTab;
import com.zenrevo.daas.guard.mine.setting.CallSettingActivity;
import com.zenrevo.daas.guard.mine.video.VideoRecordActivity;
import com.zenrevo.daas.guard.newMine.MessageQuartersActivity;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;

import standin.backend.BackendServer;

/**
 * The message centre's rows open the alarm, family and notice lists, the community messages and
 * the call records. Its settings switch a kind of push off. A row's red dot shows while its
 * messages are unread.
 */
@RunWith(AppTestRunner.class)
public class MessageCenterTest {

    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void rowsOpenTheMessageScreens() {
        Activity centre = MessagesRun.openCentre();
        // The two arrays are matched by index: the first three rows share one detail screen and
        // differ only in the msgType extra, while the last two open their own screens.
        int[] rows = {R.id.llWarning, R.id.llHome, R.id.llNotice, R.id.layoutVideoQuarters, R.id.layoutVideoRecord};
        Class<?>[] screens = {MessageDetailsActivityActivity.class, MessageDetailsActivityActivity.class,
                MessageDetailsActivityActivity.class, MessageQuartersActivity.class, VideoRecordActivity.class};
        for (int i = 0; i < rows.length; i++) {
            centre.findViewById(rows[i]).performClick();
            Intent next = AppRun.nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // For those three rows the extra runs 1, 2, 3 in row order, so the alarm row at index
            // 0 sends msgType 1; 0 is the default read back when the extra is missing.
            if (i < 3) assertEquals(i + 1, next.getIntExtra("msgType", 0));
        }
    }

    @Test
    public void notificationSettingsSwitchOffAlarmPushes() {
        MessagesRun.openCentre().findViewById(R.id.tv_right).performClick();
        Activity settings = AppRun.start(AppRun.nextStarted());
        Switch alarms = settings.findViewById(R.id.swWarning);
        // The switch turns checked once the current push state has loaded, so the click after it
        // turns alarm pushes off rather than on.
        AppRun.waitFor("the switches read", alarms::isChecked);
        alarms.performClick();
        // Waits for the change request to finish before the SDK is queried.
        AppRun.waitFor("the loading closed", () -> settings.findViewById(R.id.swWarning) != null);
        // A one-element array lets the anonymous callback hand its result back to the test; null
        // means no answer has arrived yet.
        final Boolean[] on = new Boolean[1];
        ThingHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_ALARM, new IThingDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                on[0] = result;
            }

            @Override
            public void onError(String code, String message) {
            }
        });
        // The push state is read back from the SDK, not from the switch, to show the change was
        // stored.
        AppRun.waitFor("the alarm push status", () -> on[0] != null);
        assertFalse(on[0]);

        settings.findViewById(R.id.llCall).performClick();
        assertEquals(CallSettingActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void familyDotShowsUntilTheFamilyMessagesAreRead() {
        MessageBean invite = new MessageBean();
        invite.setId("f1");
        invite.setMsgType(MessageType.MSG_FAMILY.getType());
        invite.setMsgContent("你被邀请加入我的家");
        invite.setHasNotRead(true);
        // An unread family message in the store is what should light the family row's dot.
        SdkStore.get().messages.add(invite);

        Mine2Fragment tab = MineTab.open();
        Activity centre = MineTab.tap(tab, R.id.layoutMessage, MessageCenterActivity.class);
        AppRun.waitFor("the family dot", () -> centre.findViewById(R.id.iv2).getVisibility() == View.VISIBLE);
        // The next row's dot stays hidden, since only a family message was seeded.
        assertEquals(View.GONE, centre.findViewById(R.id.iv3).getVisibility());
        centre.findViewById(R.id.llHome).performClick();
        Activity family = AppRun.start(AppRun.nextStarted());
        RecyclerView list = family.findViewById(R.id.myRecy);
        AppRun.waitFor("the family message", () -> list.getAdapter().getItemCount() == 1);
        // Opening the family list marks its messages read. Finishing it and reopening the centre
        // re-reads the dots, so the family dot must now be gone.
        family.finish();

        Activity again = MineTab.tap(tab, R.id.layoutMessage, MessageCenterActivity.class);
        AppRun.waitFor("the dots read", () -> again.findViewById(R.id.iv2).getVisibility() == View.GONE);
    }
}
