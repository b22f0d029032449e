/*
 * Robolectric tests of geofencing. The first test takes one fence through registration by the
 * plugin, an enter broadcast to the receiver, the scheduled job's work and unregistration. At each
 * step it checks the fence count or the recorded report. The second test adds a batch in which one
 * fence's extra info is not JSON, and checks that the valid fence after it is still added. Both
 * tests start the module set-up and grant fine location first. They flush the main looper after
 * each asynchronous step.
 */
package com.calverex.sdk.geofence.hw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.ModuleStart;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.plugin.tunigeofencemanager.TUNIGeofenceManager;
import com.calverex.smart.plugin.tunigeofencemanager.bean.GeofenceInfo;
import com.calverex.smart.sdk.bean.ThingGeoFence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenrevo.daas.testsupport.AppTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A mini-app registers a geofence through the geofence plugin; the phone's location
 * service reports entering it to the Huawei geofence receiver, whose job reports the arrival.
 */
@RunWith(AppTestRunner.class)
public class GeofencePluginTest {

    @Test
    public void registeredFenceReportsArrivalThroughTheReceiverAndItsJob() {
        Application app = ModuleStart.start();
        User user = new User();
        user.setUid("u1");
        user.setSid("s1");
        // The store gets a signed-in user with a uid and sid before any fence is registered.
        SdkStore.get().user = user;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TUNIGeofenceManager plugin = new TUNIGeofenceManager(new TUNIContext(activity));

        List<ThingPluginResult> results = new ArrayList<>();
        GeofenceInfo fence = new GeofenceInfo();
        fence.geofenceId = "fence-home";
        fence.latitude = 31.2;
        fence.longitude = 121.4;
        fence.radius = 200;
        // The same list receives both the success and the failure result, so only the count and
        // errorCode show which one arrived.
        plugin.registerGeofence(fence, results::add, results::add);
        idle();
        assertEquals(1, results.size());
        assertNull(results.get(0).errorCode);
        assertEquals(1, HwGeoFenceOperate.getInstance().getGeoFenceCount());

        // The extras carry a transition code and the registered fence's id, in the keys the
        // receiver reads. The report checked below expects this to count as entering.
        Intent entered = new Intent(app, HwGeoFenceReceiver.class)
                .putExtra("geofence_conversion", 1)
                .putExtra("geofence_ids", new String[]{"fence-home"});
        app.sendBroadcast(entered);
        idle();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        // The receiver's handling shows up as a pending job with id 111. Pending jobs are not run
        // in this test.
        assertTrue(jobs.stream().anyMatch(job -> job.getId() == 111));

        // The job's work is run by hand: the service is created and given the same broadcast
        // intent.
        Robolectric.buildService(HwGeoFenceTransitionsJobIntentService.class).create().get().onHandleWork(entered);

        List<String> reports = SdkStore.get().record("geofence.reports", new ArrayList<String>());
        assertEquals("fence-home:enter", reports.get(0));

        plugin.unregisterGeofence(fence, results::add, results::add);
        idle();
        // results.get(1) is the unregister result. A null errorCode means success, and the fence
        // count drops back to zero.
        assertFalse(results.get(1).errorCode != null);
        assertEquals(0, HwGeoFenceOperate.getInstance().getGeoFenceCount());
    }

    @Test
    public void aFenceWithUnreadableExtraInfoDoesNotStopTheFencesAfterIt() {
        Application app = ModuleStart.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ThingGeoFence broken = new ThingGeoFence();
        broken.setFenceId("fence-broken");
        broken.setExpr("enter");
        // Not JSON, unlike the office fence's object with a center and a radius.
        broken.setExtraInfo("center: home");
        ThingGeoFence office = new ThingGeoFence();
        office.setFenceId("fence-office");
        office.setExpr("enter");
        office.setExtraInfo("{\"center\":{\"latitude\":31.2,\"longitude\":121.4},\"radius\":200}");
        HwGeoFenceOperate.getInstance().addAllGeoFence(Arrays.asList(broken, office));
        idle();
        // Only the office fence is counted. The unreadable one is skipped without stopping the
        // rest of the batch.
        assertEquals(1, HwGeoFenceOperate.getInstance().getGeoFenceCount());
    }

    private static void idle() {
        // Runs the tasks queued on the paused main looper, which is where posted callbacks and
        // broadcasts wait.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
