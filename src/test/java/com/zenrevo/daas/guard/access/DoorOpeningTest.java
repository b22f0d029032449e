package com.zenrevo.daas.guard.access;

import static com.zenrevo.daas.guard.access.AccessFlows.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.home.SelectAccessActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import com.zenrevo.daas.testsupport.AppTestRunner;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class DoorOpeningTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();

    @Test
    public void cardOpensTheDoorAndAgainWithTheNextCounter() throws Exception {
        AccessFlows.fromStart(AccessFlows.PHONE);
        View door = southGate();
        door.findViewById(R.id.btnOpen).performClick();
        waitFor(() -> "开门成功".equals(AccessFlows.toast()));
        AccessFlows.clearToasts();
        door.findViewById(R.id.btnOpen).performClick();
        waitFor(() -> "开门成功".equals(AccessFlows.toast()));
    }

    @Test
    public void residentWhoseKeyRanOutIsToldSo() throws Exception {
        AccessFlows.fromStart(AccessFlows.TENANT);
        southGate().findViewById(R.id.btnOpen).performClick();
        waitFor(() -> "您的钥匙权限已过期".equals(AccessFlows.toast()));
    }

    /** The 南门 card of 阳光花园 in the card list, opened as the home page's community card opens it. */
    private static View southGate() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAccessActivity.class)
                .putExtra("communityId", 1L).putExtra("communityName", "阳光花园");
        SelectAccessActivity cards = AccessFlows.start(SelectAccessActivity.class, intent);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = AccessFlows.row(list, i);
            if ("南门".contentEquals(((TextView) row.findViewById(R.id.textName)).getText())) return row;
        }
        throw new AssertionError("no 南门 card");
    }
}
