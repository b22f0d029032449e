package com.zenrevo.daas.guard.mine;

import android.app.Activity;
import android.widget.TextView;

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

    /** The tab once its profile sync has shown the account's phone number. */
    public static Mine2Fragment open() {
        MainActivity main = AppRun.loggedIn();
        Mine2Fragment tab = new Mine2Fragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppRun.waitFor("the profile on the mine tab", () -> ((TextView) tab.getView().findViewById(R.id.tvPhone)).length() > 0);
        return tab;
    }

    /** Taps the entry {@code id} of the tab and follows the app to {@code screen}. */
    public static <T extends Activity> T tap(Mine2Fragment tab, int id, Class<T> screen) {
        tab.getView().findViewById(id).performClick();
        return AppRun.followTo(screen);
    }
}
