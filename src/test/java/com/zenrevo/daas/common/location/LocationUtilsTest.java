/*
 * Drives LocationUtils with a position read from the baidu.location system property and records
 * each callback in calls. Each test sets or leaves unset the property and starts the client
 * through locate. It then runs the main looper for five seconds and checks that exactly one
 * callback arrived.
 */
package com.zenrevo.daas.common.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location a run sets (baidu.location) reaches the caller once; without one the caller hears of a failure. */
@RunWith(AppTestRunner.class)
public class LocationUtilsTest {
    /**
     * Each callback appends one entry in arrival order: "lat,lon" for a fix, "fail" otherwise.
     */
    private final List<String> calls = new ArrayList<>();
    private final LocationCallBack callBack = new LocationCallBack() {
        @Override
        public void locSuccess(double latitude, double longitude) {
            calls.add(latitude + "," + longitude);
        }

        @Override
        public void locFail() {
            calls.add("fail");
        }
    };

    @After
    public void clearLocation() {
        // The property is process-wide, so clearing it keeps a position set by one test from
        // reaching a test that expects none.
        System.clearProperty("baidu.location");
    }

    private void locate() {
        LocationUtils utils = new LocationUtils().initLocationOption(RuntimeEnvironment.getApplication(), callBack);
        utils.startLocationOption();
        // the client asks every second: a single fix means LocationUtils stopped it after the first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void oneFixIsReportedThenTheClientStops() {
        // The value has three comma-separated fields, but only the first two reach locSuccess, so
        // the expected entry is "31.2304,121.4737".
        System.setProperty("baidu.location", "31.2304,121.4737,Shanghai");
        locate();
        assertEquals(Collections.singletonList("31.2304,121.4737"), calls);
    }

    @Test
    public void noPositionIsAFailure() {
        locate();
        assertEquals(Collections.singletonList("fail"), calls);
    }
}
