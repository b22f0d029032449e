/*
 * Reorders the test account's access cards by a drag, checks that the new order reaches the server
 * and survives reopening the list, and then opens the moved card's door. The class rule supplies
 * the backend, and the screens rule closes every screen opened when the test ends.
 */
package com.zenrevo.daas.guard.access;

import static com.zenrevo.daas.guard.access.AccessFlows.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ItemMoveCallback;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;

import com.zenrevo.daas.testsupport.AppTestRunner;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class AccessCardsTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();

    @Test
    public void cardDraggedToTheEndKeepsItsPlaceAndOpensItsDoor() throws Exception {
        MainActivity main = AccessFlows.fromStart(AccessFlows.PHONE);
        Application app = main.getApplication();
        RecyclerView cards = cards(main);
        assertEquals("南门", name(cards, 0));
        ((ItemMoveCallback) cards.getAdapter()).onItemMove(0, 1);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at (10, 10) ends the gesture; the wait that follows expects the new order
        // on the server only after this.
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        ApiService api = new NetHelper().getService(ApiService.class);
        // Polls the API's card list until 南门 is second; an exception from the request propagates
        // out of waitFor instead of being retried.
        waitFor(() -> "南门".equals(api.getMyAccessCard(1).execute().body().getData().get(1).getName()));
        // Closing every screen and reopening the list makes the order shown come from a fresh
        // load.
        AccessFlows.closeScreens();

        RecyclerView reordered = cards(main);
        assertEquals("1栋1单元", name(reordered, 0));
        assertEquals("南门", name(reordered, 1));
        AccessFlows.row(reordered, 1).findViewById(R.id.tvOpenDoor).performClick();
        waitFor(() -> app.getString(R.string.home_open_successfully).equals(AccessFlows.toast()));
    }

    /** The card list, opened by the home tab's access card "more". */
    private static RecyclerView cards(MainActivity main) throws Exception {
        RecyclerView cards = AccessFlows.cardList(main).findViewById(R.id.MyRecy);
        // Waits until both cards have loaded; the test relies on there being exactly two.
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        return cards;
    }

    private static String name(RecyclerView cards, int position) {
        return ((TextView) AccessFlows.row(cards, position).findViewById(R.id.tvName)).getText().toString();
    }
}
