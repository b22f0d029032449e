/*
 * Tests the open record screen. In the first test, a remote opening made through ApiService
 * appears as the first record, with its door name and the opening account. In the second, an
 * account with no rooms can tap both selectors and refresh, and the room label stays empty.
 */
package com.zenrevo.daas.guard.access;

import static com.zenrevo.daas.guard.access.AccessFlows.open;
import static com.zenrevo.daas.guard.access.AccessFlows.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.guard.mine.openrecord.OpenRecordActivity;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.OpenDoorParam;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;

import java.util.ArrayList;

import com.zenrevo.daas.testsupport.AppTestRunner;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class OpenRecordTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();

    @Test
    public void remoteOpeningOfMyRoomsDoorIsListedWithDoorAndAccount() throws Exception {
        OpenControlManagerActivity hub = AccessFlows.hub(AccessFlows.PHONE);
        OpenDoorParam.OpenDoorCommandParam command = new OpenDoorParam.OpenDoorCommandParam();
        command.setCounter(String.valueOf(System.nanoTime()));
        command.setEqDigest("eq-1-0001");
        OpenDoorParam open = new OpenDoorParam();
        open.setCommandData(command);
        // A result of 1 has to come back before the record list is checked.
        assertEquals(1f, new NetHelper().getService(ApiService.class).openDoor(open).execute().body().getData().getResult(), 0f);

        OpenRecordActivity records = open(hub, R.id.layoutOpenRecord, OpenRecordActivity.class);
        // The type label is checked before the list loads.
        assertEquals("远程开门", ((TextView) records.findViewById(R.id.textStyle)).getText().toString());
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        TextView door = AccessFlows.row(list, 0).findViewById(R.id.textName);
        assertEquals("南门", door.getText().toString());
        assertEquals("开门账号：" + AccessFlows.PHONE,
                ((TextView) AccessFlows.row(list, 0).findViewById(R.id.textAccount)).getText().toString());
    }

    @Test
    public void anAccountWithoutRoomsOpensTheRecordsAndTapsItsSelectors() throws Exception {
        Application app = AccessFlows.logIn(AccessFlows.PHONE);
        // Stores an empty community list, the state for an account without rooms.
        UserDb.setCommunityList(app, new ArrayList<>()); // as the main screen stores an account without rooms
        // Starts the screen directly from an intent instead of through the hub.
        OpenRecordActivity records = AccessFlows.start(OpenRecordActivity.class, new Intent(app, OpenRecordActivity.class));
        records.findViewById(R.id.layoutRoom).performClick();
        records.findViewById(R.id.layoutType).performClick();
        // onRefresh is called by hand, and idle then runs the work it queued before the label is
        // read.
        records.onRefresh();
        AccessFlows.idle();
        assertEquals("", ((TextView) records.findViewById(R.id.textRoom)).getText().toString());
    }
}
