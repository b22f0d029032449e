/*
 * Drives the home-creation screen's map entry through the app's real screens and checks both
 * outcomes. Each test sets the device's location providers and two system properties before the
 * app asks for a place, and the @After hook clears those properties. The first test stops at the
 * permission explanation dialog and the settings intent it launches. The other two start
 * MapActivity themselves from an intent, wait for its latitude field to be filled, and then type
 * into its search box and click the first row of its place list. One carries the picked place back
 * to CreateHomeActivity as an activity result; the other drags the map and reads the search box.
 */
package com.zenrevo.daas.guard.newMine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.MineTab;
import com.zenrevo.daas.guard.mine.authority.CreateHomeActivity;
import com.zenrevo.daas.guard.mine.authority.FurnishingMangaeActivity;
import com.zenrevo.daas.guard.mine.authority.HomeListActivity;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

/**
 * The home's location from the home-creation screen: with location off the permission explanation
 * leads to the system's location settings; with it on the map finds a place by name and hands it
 * back.
 */
@RunWith(AppTestRunner.class)
public class MapActivityTest {
    /**
     * A class rule, so the back end is set up once for all three tests rather than per test.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noLocation() {
        // Clearing both keys after every test keeps the located place and the place list of one
        // test from reaching a later test in the same JVM.
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.places");
    }

    /**
     * Both the GPS and the network provider are switched together, so the app sees the same state
     * whichever provider it checks.
     */
    private void locationOn(boolean on) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /** Logged in, the mine tab's smart home entry, its homes, "create a home". */
    private static CreateHomeActivity createHome() {
        // Each tap returns only after the tapped screen's next activity has been reached: the mine
        // tab leads to FurnishingMangaeActivity, whose layoutAuthManage entry is then tapped.
        AppRun.tap(MineTab.tap(MineTab.open(), R.id.tvFurnishing, FurnishingMangaeActivity.class), R.id.layoutAuthManage);
        AppRun.tap(AppRun.followTo(HomeListActivity.class), R.id.llCreateHome);
        return AppRun.followTo(CreateHomeActivity.class);
    }

    @Test
    public void withLocationOffTheExplanationLeadsToTheLocationSettings() {
        locationOn(false);
        Activity create = createHome();
        AppRun.tap(create, R.id.rlMap);
        // No activity is started when location is off; the tap shows a dialog, so it is taken from
        // Robolectric's record of the latest one.
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        assertEquals("位置信息权限", ((TextView) explanation.findViewById(R.id.tv_per)).getText().toString());
        explanation.findViewById(R.id.bt_yes).performClick();
        // Robolectric only records started activities, so the settings screen shows up as the next
        // started intent and its action is compared.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppRun.nextStarted().getAction());
    }

    @Test
    public void aPlaceFoundByNameBecomesTheHomesAddress() {
        System.setProperty("baidu.location", "31.2304,121.4737,上海");
        System.setProperty("baidu.places", "人民广场|黄浦区人民大道|31.2317|121.4726;外滩观景台|黄浦区中山东一路|31.2400|121.4900");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationOn(true);
        Activity create = createHome();
        AppRun.tap(create, R.id.rlMap);
        // A one-element array lets the lambda keep the intent it polls for; it is needed again
        // below to hand the result back to the same request.
        final Intent[] toMap = new Intent[1];
        AppRun.waitFor("the map", () -> (toMap[0] = AppRun.nextStarted()) != null);
        // The map is not launched on its own under Robolectric; the captured intent is started by
        // hand.
        MapActivity map = (MapActivity) AppRun.start(toMap[0]);
        // latitude is a double that stays 0 until a location arrives, so 0 means "not located
        // yet".
        AppRun.waitFor("the located place", () -> map.latitude != 0);

        AppRun.type(map, R.id.main_search_address, "外滩");
        RecyclerView places = map.findViewById(R.id.main_pois);
        // Both conditions are needed: the list can be visible with no rows before the search
        // answers.
        AppRun.waitFor("the places found", () -> places.getVisibility() == View.VISIBLE && places.getAdapter().getItemCount() > 0);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.tap(map, R.id.tvComplete);

        assertTrue(map.isFinishing());
        Intent picked = shadowOf(map).getResultIntent();
        assertEquals(31.24, picked.getDoubleExtra("lat", 0), 1e-6);
        // No real back stack exists, so the result is fed to the create screen against the
        // original request intent; it then shows the picked name in tvAddress.
        shadowOf(create).receiveResult(toMap[0], Activity.RESULT_OK, picked);
        assertEquals("外滩观景台", ((TextView) create.findViewById(R.id.tvAddress)).getText().toString());
    }

    @Test
    public void aPickedPlaceStaysPickedUntilTheMapIsDragged() {
        System.setProperty("baidu.location", "31.2304,121.4737,上海");
        // two places in one building
        System.setProperty("baidu.places", "人民广场|黄浦区人民大道|31.2317|121.4726;和平饭店|黄浦区南京东路20号|31.2400|121.4900;外滩观景台|黄浦区中山东一路|31.2400|121.4900");
        MapActivity map = (MapActivity) AppRun.start(new Intent(app, MapActivity.class));
        AppRun.waitFor("the located place", () -> map.latitude != 0);
        AppRun.type(map, R.id.main_search_address, "外滩");
        RecyclerView places = map.findViewById(R.id.main_pois);
        AppRun.waitFor("the places found", () -> places.getVisibility() == View.VISIBLE && places.getAdapter().getItemCount() > 0);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the tasks the click posted to the main thread before the search box is read.
        shadowOf(Looper.getMainLooper()).idle();
        EditText search = map.findViewById(R.id.main_search_address);
        assertEquals("外滩观景台", search.getText().toString());

        // dragging the map afterwards names the place at its centre
        View mapView = map.findViewById(R.id.main_bdmap);
        // All three events share downTime t; the move is one pixel right, so the gesture counts as
        // a drag while the centre stays on the coordinates 31.2400,121.4900, which the two places
        // share.
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 101, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 101, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", search.getText().toString());
        // The picked place is dropped: the text is cleared, and the hint names the other place
        // listed at the same coordinates, not the one picked.
        assertEquals("和平饭店", search.getHint().toString());
    }
}
