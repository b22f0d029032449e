/*
 * Drives face enrolment through the screens against the backend. An account that has paid for the
 * face service opens the face screen and checks the door list of its first community. It then
 * takes a photo with the camera screen and waits for the label to change, and repeats the capture
 * for a tenant picked from the account list. The camera.image system property points the camera at
 * a small JPEG written to a temporary folder. Each step acts on the screen the previous click
 * started, so the calls must keep this order.
 */
package com.zenrevo.daas.guard.access;

import static com.zenrevo.daas.guard.access.AccessFlows.follow;
import static com.zenrevo.daas.guard.access.AccessFlows.open;
import static com.zenrevo.daas.guard.access.AccessFlows.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.guard.dialog.SelectPicDialog;
import com.zenrevo.daas.guard.mine.face.DeviceListActivity;
import com.zenrevo.daas.guard.mine.face.FaceActivity;
import com.zenrevo.daas.guard.mine.face.FaceCollectActivity;
import com.zenrevo.daas.guard.mine.face.FaceManageActivity;
import com.zenrevo.daas.guard.mine.face.FacePayActivity;
import com.zenrevo.daas.guard.mine.face.SelectAccountActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import com.zenrevo.daas.testsupport.AppTestRunner;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowHandedInCamera.class)
public class FaceEnrolmentTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();
    /**
     * A fresh directory for each test holds the picture file, so runs never share it.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * System properties are global to the JVM, so the picture path is cleared after every test,
     * failed ones too, and later tests start without a camera image.
     */
    @After
    public void noPicture() {
        System.clearProperty("camera.image");
    }

    @Test
    public void faceTakenByTheCameraIsEnrolledForTheCommunitiesWithTheService() throws Exception {
        AccessFlows.logIn(AccessFlows.PHONE);
        AccessFlows.payFaceService(1);
        OpenControlManagerActivity hub = AccessFlows.hub(AccessFlows.PHONE);
        Application app = hub.getApplication();
        File picture = folder.newFile("face.jpg");
        // A plain 64 by 64 RGB image is enough; the test asserts nothing about what it shows.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        System.setProperty("camera.image", picture.getPath());
        // Camera and storage permissions are granted before any screen opens, so none of them
        // stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        FaceActivity face = open(hub, R.id.layoutFace, FaceActivity.class);
        TextView collected = face.findViewById(R.id.textCollect);
        RecyclerView communities = face.findViewById(R.id.recyclerView);
        // userIdentity is private and never shown on screen, so it is read by reflection to know
        // that its reply has arrived before the test goes on.
        Field identity = FaceActivity.class.getDeclaredField("userIdentity");
        identity.setAccessible(true);
        // both replies in: the page's (label, list) and the identity's, which the screen keeps unseen
        waitFor(() -> communities.getAdapter().getItemCount() > 0 && "未采集".contentEquals(collected.getText())
                && identity.get(face) != null);
        // The first community row opens its door list, where exactly two doors are expected from
        // the backend.
        AccessFlows.row(communities, 0).findViewById(R.id.layoutDevice).performClick();
        RecyclerView doors = follow(DeviceListActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> doors.getAdapter().getItemCount() == 2);

        face.findViewById(R.id.layoutCollect).performClick();
        FaceManageActivity manage = follow(FaceManageActivity.class);
        // Save brings up the picture dialog, whose take-photo option then starts the camera
        // screen.
        manage.findViewById(R.id.btnSave).performClick();
        ((SelectPicDialog) ShadowDialog.getLatestDialog()).getTextTakePic().performClick();
        FaceCollectActivity camera = follow(FaceCollectActivity.class);
        TextureView preview = camera.findViewById(R.id.mytextureview);
        // The surface callback is fired by hand with a 480 by 640 size, since Robolectric draws
        // nothing, so the camera screen goes on as if its preview were ready.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        camera.findViewById(R.id.btnSure).performClick();
        waitFor(camera::isFinishing);
        assertEquals("采集成功", AccessFlows.toast());
        // Robolectric does not pass results between activities by itself, so the camera's result
        // intent is handed to the manage screen with RESULT_OK. The face screen's label then
        // changes, which the wait below checks.
        Intent result = shadowOf(camera).getResultIntent();
        shadowOf(manage).receiveResult(new Intent(manage, FaceCollectActivity.class), Activity.RESULT_OK, result);
        waitFor(() -> "已采集".contentEquals(collected.getText()));

        // the service for the tenant of my room, who has no face photo: collected from the account
        // list, which then shows the tenant with it, so the tenant can be chosen
        AccessFlows.row(communities, 0).findViewById(R.id.layoutItem).performClick();
        // The first community row leads to the service screen, whose account entry opens the
        // resident list.
        SelectAccountActivity accounts = open(follow(FacePayActivity.class), R.id.layoutAccount, SelectAccountActivity.class);
        RecyclerView residents = accounts.findViewById(R.id.recyclerView);
        // Two residents are expected, with the tenant at position 1.
        waitFor(() -> residents.getAdapter().getItemCount() == 2);
        AccessFlows.row(residents, 1).findViewById(R.id.layoutItem).performClick();
        // A tenant without a photo gets a dialog first, and its confirm view opens the manage
        // screen for that tenant.
        ShadowDialog.getLatestDialog().findViewById(R.id.textClick).performClick();
        FaceManageActivity tenant = follow(FaceManageActivity.class);
        tenant.findViewById(R.id.btnSave).performClick();
        ((SelectPicDialog) ShadowDialog.getLatestDialog()).getTextTakePic().performClick();
        FaceCollectActivity tenantCamera = follow(FaceCollectActivity.class);
        ((TextureView) tenantCamera.findViewById(R.id.mytextureview)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        tenantCamera.findViewById(R.id.btnSure).performClick();
        waitFor(tenantCamera::isFinishing);
        shadowOf(tenant).receiveResult(new Intent(tenant, FaceCollectActivity.class), Activity.RESULT_OK,
                shadowOf(tenantCamera).getResultIntent());
        // Leaving the manage screen sets its result code and intent, which are passed to the
        // account list further down.
        tenant.findViewById(R.id.imgBack).performClick();
        // An array lets the anonymous observer count reloads; it is registered before the result
        // is delivered so that a reload caused by it cannot be missed.
        int[] reloads = {0};
        residents.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        shadowOf(accounts).receiveResult(new Intent(accounts, FaceManageActivity.class), shadowOf(tenant).getResultCode(),
                shadowOf(tenant).getResultIntent());
        waitFor(() -> reloads[0] > 0);
        AccessFlows.row(residents, 1).findViewById(R.id.layoutItem).performClick();
        // After the reload the tenant row can be selected, which shows as the selected state of
        // its check image.
        assertTrue(AccessFlows.row(residents, 1).findViewById(R.id.imgSelected).isSelected());
    }
}
