package com.zenrevo.daas.guard.mine;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.testsupport.AppRun;

/**
 * The mine tab on the main screen of the app, logged in from its start with the seeded account,
 * and the screens its entries open.
 */
public final class MineTab {
    private MineTab() {
    }

    /** The tab, tapped on the main screen, once its profile sync has shown the account's phone number. */
    public static Mine2Fragment open() {
        return open(AppRun.loggedIn());
    }

    /** The tab, tapped on {@code main}, once its profile sync has shown the account's phone number. */
    public static Mine2Fragment open(MainActivity main) {
        AppRun.tap(main, R.id.layoutMine);
        if (((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem() != MainActivity.TAB_MINE) {
            throw new AssertionError("the mine tab did not open");
        }
        Mine2Fragment tab = null;
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof Mine2Fragment) tab = (Mine2Fragment) shown;
        }
        if (tab == null) throw new AssertionError("no mine tab on the main screen");
        Mine2Fragment mine = tab;
        AppRun.waitFor("the profile on the mine tab", () -> ((TextView) mine.getView().findViewById(R.id.tvPhone)).length() > 0);
        return mine;
    }

    /** Taps the entry {@code id} of the tab and follows the app to {@code screen}. */
    public static <T extends Activity> T tap(Mine2Fragment tab, int id, Class<T> screen) {
        tab.getView().findViewById(id).performClick();
        return AppRun.followTo(screen);
    }
}
