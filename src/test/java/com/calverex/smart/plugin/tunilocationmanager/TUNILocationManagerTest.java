/*
 * Calls the location plugin twice with the same GCJ-02 request: first without the location
 * permission, then with it granted and a network fix simulated. Both the success and failure
 * callbacks append to one list, so each result lands at the index of its call. The first result
 * must be an error. The second must be a success whose coordinates differ from the raw fix, which
 * shows that the fix was converted into the requested system.
 */
package com.calverex.smart.plugin.tunilocationmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.ModuleStart;
import com.calverex.smart.plugin.tunilocationmanager.bean.LocationBean;
import com.calverex.smart.plugin.tunilocationmanager.bean.LocationCB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenrevo.daas.testsupport.AppTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The location plugin: a mini-app asks where the phone is, in the GCJ-02 system Chinese maps
 * use; without the location permission it is told the API is not available.
 */
@RunWith(AppTestRunner.class)
public class TUNILocationManagerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void locationIsAnsweredInTheRequestedSystemOnlyWithPermission() {
        // Keeps the application returned by the module start, because permissions are granted on
        // its shadow later on.
        Application app = ModuleStart.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TUNILocationManager plugin = new TUNILocationManager(new TUNIContext(activity));
        LocationBean request = new LocationBean();
        // Asks for the GCJ-02 system, which is why the answer below should not equal the raw
        // coordinates.
        request.type = "gcj02";
        List<ThingPluginResult> results = new ArrayList<>();

        // Passing the same `results::add` for success and failure means only the contents of the
        // result show which path ran.
        plugin.getLocation(request, results::add, results::add);
        // With no permission granted, the call fails at once, so its error code is already in the
        // list without idling.
        assertEquals("10008", results.get(0).errorCode);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enabling the network provider and simulating a fix gives the plugin a location to read
        // on the second call.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        shadowOf(manager).simulateLocation(here);
        plugin.getLocation(request, results::add, results::add);
        // The location answer is delivered through the main looper, so it must be drained before
        // `results.get(1)` exists.
        shadowOf(Looper.getMainLooper()).idle();

        ThingPluginResult<LocationCB> answer = results.get(1);
        assertNull(answer.errorCode);
        // A difference of more than 0.001 degrees from the simulated fix in each axis shows the
        // coordinates were transformed rather than passed through unchanged.
        assertTrue(Math.abs(answer.data.latitude - 31.2304) > 0.001);
        assertTrue(Math.abs(answer.data.longitude - 121.4737) > 0.001);
    }
}
