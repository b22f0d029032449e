/*
 * Exercises AndPermission's runtime request for the camera permission on a Robolectric
 * FragmentActivity. request() registers callbacks that copy the permissions they receive into the
 * granted, denied and explained lists, and it keeps the rationale's executor. answer() feeds the
 * user's reply back into the activity for the last request made. Each test sets permission and
 * rationale state on the shadows first, then checks which list filled and whether a system request
 * went out.
 */
package com.zenrevo.daas.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

@RunWith(AppTestRunner.class)
public class AndPermissionTest {

    private static final String CAMERA = Manifest.permission.CAMERA;

    private FragmentActivity activity;
    private ShadowApplication app;
    private final List<String> granted = new ArrayList<>();
    private final List<String> denied = new ArrayList<>();
    private final List<String> explained = new ArrayList<>();
    /**
     * The rationale callback captures this executor and calls neither of its methods, so the
     * request waits until a test calls cancel on it.
     */
    private RequestExecutor executor;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume before any request is made
        // from it.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    private void request() {
        AndPermission.with(activity).runtime().permission(new String[]{CAMERA})
                .rationale((context, data, exec) -> {
                    explained.addAll(data);
                    executor = exec;
                })
                .onGranted(granted::addAll)
                .onDenied(denied::addAll)
                .start();
    }

    /**
     * Delivers one result, for the single permission of the last request and with that request's
     * code. It throws if nothing was requested, because asked is then null.
     */
    private void answer(int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result});
    }

    @Test
    public void heldPermissionIsGrantedWithoutAsking() {
        // A permission already held goes straight to onGranted, and no system request is made.
        app.grantPermissions(CAMERA);
        request();
        assertEquals(Collections.singletonList(CAMERA), granted);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void missingPermissionIsAskedForAndFollowsTheUsersAnswer() {
        request();
        assertTrue(explained.isEmpty());
        // The shadow is granted before the answer arrives, so the permission state matches the
        // reply.
        app.grantPermissions(CAMERA);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(Collections.singletonList(CAMERA), granted);

        // The second round denies in both the shadow and the reply. With no rationale flag set,
        // the denial counts as always denied.
        app.denyPermissions(CAMERA);
        request();
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals(Collections.singletonList(CAMERA), denied);
        assertTrue(AndPermission.hasAlwaysDeniedPermission(activity, denied));
    }

    @Test
    public void rationaleComesFirstAndItsCancelDenies() {
        // The rationale flag makes the library call the rationale callback before asking the
        // system, so no request exists yet. Cancelling reports the permission as denied, and with
        // the flag still set it is not counted as always denied.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        request();
        assertEquals(Collections.singletonList(CAMERA), explained);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        executor.cancel();
        assertEquals(Collections.singletonList(CAMERA), denied);
        assertFalse(AndPermission.hasAlwaysDeniedPermission(activity, denied));
    }
}
