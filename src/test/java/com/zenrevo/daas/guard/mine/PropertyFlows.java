package com.zenrevo.daas.guard.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.StoredOrders;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;


/**
 * The property screens' way in: the app from its start, logged in, then the unlock management
 * screen from the mine tab.
 */
final class PropertyFlows {
    private static MainActivity main;

    private PropertyFlows() {
    }

    static void signedIn() {
        main = AppRun.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        AppRun.waitFor("the communities of the account",
                () -> UserDb.getCommunityList(app) != null && !UserDb.getCommunityList(app).isEmpty());
    }

    static OpenControlManagerActivity hub() {
        OpenControlManagerActivity hub = MineTab.tap(MineTab.open(main), R.id.layoutOpenControl, OpenControlManagerActivity.class);
        loaded(hub);
        return hub;
    }

    /** Taps {@code id} and shows the screen the app opens for it. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        AppRun.tap(from, id);
        return AppRun.followTo(screen);
    }

    static void loaded(BaseMvpActivity<?, ?> screen) {
        AppRun.waitFor("the reply " + screen.getClass().getSimpleName() + " waits for",
                () -> screen.loadingDialog == null || !screen.loadingDialog.isShowing());
    }

    /** Row {@code position} of a list once the list shows at least {@code count} rows. */
    static View row(RecyclerView list, int count, int position) {
        AppRun.waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Marks the user's last order of {@code goods} (1 face, 2 video) paid on the back-end
     * stand-in's record, here in the test: the pay stand-ins answer unpaid and nothing else pays.
     */
    static void markLastOrderPaid(int goods) throws Exception {
        StoredOrders.change(orders -> {
            Map<String, Object> last = null;
            for (Map<String, Object> order : orders) {
                if (((Number) order.get("goods")).intValue() == goods) last = order;
            }
            last.put("paid", true);
        });
    }
}
