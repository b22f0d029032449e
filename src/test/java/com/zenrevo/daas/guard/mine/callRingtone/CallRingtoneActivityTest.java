/*
 * Drives the ring-permission screen from the mine tab as a user would, checking that each row
 * launches the matching system settings page and that the device manufacturer decides which
 * suspension row is shown. Robolectric records started activities instead of running them, so each
 * click is checked by taking the next recorded intent.
 */
package com.zenrevo.daas.guard.mine.callRingtone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.Mine2Fragment;
import com.zenrevo.daas.guard.mine.MineTab;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class CallRingtoneActivityTest {
    /**
     * JUnit applies a class rule once around the whole class, so one back end is up before the
     * first test and down after the last.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    /**
     * From the app's start as the mine tab opens the screen: each row opens the system
     * page that lets a door call ring in the background.
     */
    @Test
    public void rowsOpenTheSystemPagesThatLetCallsRing() {
        Application app = RuntimeEnvironment.getApplication();
        Mine2Fragment tab = MineTab.open();
        callRingtoneActivity activity = MineTab.tap(tab, R.id.tvMineIncomingCall, callRingtoneActivity.class);
        // With the default manufacturer the vendor-only row stays hidden, and the generic
        // suspension row clicked next is the one in use.
        assertEquals(View.GONE, activity.findViewById(R.id.llXiaomiSuspension).getVisibility());

        activity.findViewById(R.id.llSuspension).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // launch caused by the next click.
        Intent overlay = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The overlay page is scoped to this app by a package URI built from its package name.
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());
        activity.findViewById(R.id.llOptimization).performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        activity.findViewById(R.id.llBackstage).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // A changed manufacturer only affects screens created afterwards, so a second copy is
        // opened through the same tab to read the vendor layout, where the vendor row shows and
        // the generic one hides.
        ShadowBuild.setManufacturer("Xiaomi");
        callRingtoneActivity xiaomi = MineTab.tap(tab, R.id.tvMineIncomingCall, callRingtoneActivity.class);
        assertEquals(View.VISIBLE, xiaomi.findViewById(R.id.llXiaomiSuspension).getVisibility());
        assertEquals(View.GONE, xiaomi.findViewById(R.id.llSuspension).getVisibility());
    }
}
