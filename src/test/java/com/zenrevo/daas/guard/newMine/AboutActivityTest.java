/*
 * Exercises the screens reached from the about page and the settings. It covers the service
 * agreement link, log upload with and without log files, the device check menu, and the
 * installer's project configuration. The project configuration flow runs from a construction code
 * and room through gateway binding to completion and the history list. Most tests open the about
 * page through the mine tab on the default login, then follow each started activity or dialog. A
 * successful log upload is checked against the zip archive it leaves on external storage. The
 * construction tests rely on the back end accepting one code and room number pair and refusing
 * another.
 */
package com.zenrevo.daas.guard.newMine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.interior.api.IAppDpParserPlugin;
import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.device.DeviceFlows;
import com.zenrevo.daas.guard.mine.MineTab;
import com.zenrevo.daas.guard.mine.setting.SettingActivity;
import com.zenrevo.daas.guard.web.WebActivity;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;

import standin.backend.BackendServer;

/**
 * The about screen: the legal pages, the log upload (also offered in the settings)
 * and the installer's construction mode behind "project configuration".
 */
@RunWith(AppTestRunner.class)
public class AboutActivityTest {
    /**
     * Shared across the class, so the construction started in one test stays recorded in the back
     * end for later ones.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the mine tab on the default login and taps its about entry.
     */
    private Activity about() {
        return MineTab.tap(MineTab.open(), R.id.tvAbout, AboutActivity.class);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void serviceAgreementOpensOnTheWebPage() {
        Activity about = about();
        AppRun.tap(about, R.id.layoutServiceAgreement);
        // The intent is checked before it is launched, so its target and extra are verified
        // without depending on the web page itself.
        Intent page = AppRun.nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://static.portal.example/agreements/Service-Agreement.html", page.getStringExtra("webUrl"));
        Activity web = AppRun.start(page);
        assertEquals(app.getString(R.string.software_license_service_agreement), text(web, R.id.textTitle));
    }

    @Test
    public void logsAreZippedAndUploaded() throws Exception {
        Activity about = about();
        // Writes one file into the app's log folder and one into the SDK's log folder; the archive
        // check below needs both file names.
        File logs = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "log");
        logs.mkdirs();
        Files.write(new File(logs, "app.log").toPath(), "started\n".getBytes(StandardCharsets.UTF_8));
        File sdkLogs = new File(app.getExternalFilesDir("lzmh"), "zmtsdk_log");
        sdkLogs.mkdirs();
        Files.write(new File(sdkLogs, "sdk.log").toPath(), "registered\n".getBytes(StandardCharsets.UTF_8));
        // Storage permissions are granted up front, because the upload reads and writes external
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        AppRun.tap(about, R.id.llLournal);
        // The upload is confirmed in a popup window whose right-hand text view is the confirming
        // action.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_right).performClick();
        String reported = app.getString(R.string.me_successfully_reported);
        AppRun.waitFor("the upload", () -> reported.equals(AppRun.toast()));
        // the archive handed to the upload holds the app's and the SDK's logs
        java.util.Set<String> entries = new java.util.HashSet<>();
        // Only entry names are compared; collecting them in a set makes order irrelevant, and
        // containsAll lets other entries pass.
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "portal_app_log.zip"))) {
            zip.stream().forEach(entry -> entries.add(entry.getName()));
        }
        // The entry set is the failure message, so a failing run shows what the archive actually
        // held.
        assertTrue(entries.toString(), entries.containsAll(java.util.Set.of("app.log", "sdk.log")));
    }

    /** From the settings before anything was logged: the upload says it failed, not that the logs were reported. */
    @Test
    public void settingsUploadWithoutLogsSaysItFailed() throws Exception {
        Activity settings = MineTab.tap(MineTab.open(), R.id.imgSetting, SettingActivity.class);
        File appLogs = new File(app.getFilesDir(), "log");
        // Deletes the log tree deepest path first, because File.delete cannot remove a directory
        // that still holds files.
        if (appLogs.exists()) Files.walk(appLogs.toPath()).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        AppRun.tap(settings, R.id.layoutUpload);
        // Waits for any toast that starts with the report prefix, then asserts the failure toast,
        // so a success toast fails the assertion instead of leaving the wait to time out.
        AppRun.waitFor("the upload", () -> String.valueOf(AppRun.toast()).startsWith("上报"));
        assertEquals("上报失败", AppRun.toast());
    }

    /** The device check's "⋯" menu of a home with Wi-Fi devices only offers room and device management. */
    @Test
    public void deviceCheckMenuOfAHomeWithoutGatewaysOffersBothEntries() {
        // Starts the app through DeviceFlows, adds a single Wi-Fi plug and opens the device check
        // screen for that home.
        DeviceFlows.startApp();
        DeviceFlows.device("Plug", "p3", "cz", null);
        CheckDeviceActivity check = DeviceFlows.open(CheckDeviceActivity.class,
                new Intent(app, CheckDeviceActivity.class).putExtra("familyId", DeviceFlows.HOME));
        AppRun.tap(check, R.id.ivMore);
        View menu = DeviceFlows.dialog().getWindow().getDecorView();
        // Both entries are located by their visible text in the menu dialog's view tree.
        assertTrue(AppRun.findText(menu, app.getString(R.string.device_room_management)) != null);
        assertTrue(AppRun.findText(menu, app.getString(R.string.device_management)) != null);
    }

    @Test
    public void installerConfiguresARoomAndCompletesItsConstruction() {
        Activity about = about();
        // the application's data point parser, which the gateway tiles use
        BaseApplication.getInstance().plugin = PluginManager.service(IAppDpParserPlugin.class);
        AppRun.tap(about, R.id.project_configuration);
        ProjectConfigRoomActivity room = AppRun.followTo(ProjectConfigRoomActivity.class);
        // The confirming checkbox stays hidden until the code and room have been accepted.
        assertFalse(room.findViewById(R.id.checkbox).isShown()); // one step at a time: the code first
        AppRun.type(room, R.id.construction_code_edit, "CC202501");
        AppRun.type(room, R.id.room_code_edit, "201");
        AppRun.tap(room, R.id.next_step_bt1);
        // Waits until the room looked up from the code is shown, then checks its building and that
        // the code field has been hidden.
        AppRun.waitFor("the room of the code", () -> "201".equals(text(room, R.id.room_code_text)));
        assertEquals("1栋", text(room, R.id.building_text));
        assertFalse(room.findViewById(R.id.construction_code_edit).isShown());
        AppRun.tap(room, R.id.checkbox);
        AppRun.tap(room, R.id.next_step_bt);
        // Confirming the room opens a notice dialog; agreeing leads on to the gateway
        // configuration.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.notice), text(confirm, R.id.tv_title));
        confirm.findViewById(R.id.btnAgree).performClick();
        ProjectGatewayConfigActivity gateways = AppRun.followTo(ProjectGatewayConfigActivity.class);
        // The header ends with the building, unit and room that the code resolved to.
        assertTrue(text(gateways, R.id.tvHomeName2).endsWith("1栋1单元201"));

        // a gateway joins the room's new home; the room is in construction, so the about
        // screen's entry goes straight to its gateways
        DeviceBean gateway = new DeviceBean();
        gateway.setProductId("bpgj56fqmj9wjxim");
        gateway.setName("网关");
        // The gateway screen receives the new home's id as a string extra, so it is parsed as a
        // long before the gateway is bound there.
        SdkStore.get().bindDevice(Long.parseLong(gateways.getIntent().getStringExtra("familyId")), gateway);
        // With the room now in construction, the same about entry opens the gateway screen
        // directly and skips the room step.
        AppRun.tap(about, R.id.project_configuration);
        ProjectGatewayConfigActivity again = AppRun.followTo(ProjectGatewayConfigActivity.class);
        AppRun.tap(again, R.id.next_step_bt);
        // Clicks the cancel view of the latest dialog, then the click view of whichever dialog is
        // latest after that, and waits for the screen to finish with the completion toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.textCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textClick).performClick();
        AppRun.waitFor("the completion", again::isFinishing);
        assertEquals("施工完成", AppRun.toast());

        // The history is opened from the first gateway screen's right-hand title view.
        AppRun.tap(gateways, R.id.tv_right);
        Activity history = AppRun.followTo(ProjectConfigHistoryActivity.class);
        // Waits for the room's row to appear in the history, then expects it to be marked as
        // completed.
        AppRun.waitFor("the history", () -> AppRun.findText(history.getWindow().getDecorView(), "1栋1单元201") != null);
        assertTrue(AppRun.findText(history.getWindow().getDecorView(), "已完成") != null);
    }

    @Test
    public void aWrongConstructionCodeIsRefused() {
        AppRun.tap(about(), R.id.project_configuration);
        ProjectConfigRoomActivity room = AppRun.followTo(ProjectConfigRoomActivity.class);
        AppRun.type(room, R.id.construction_code_edit, "CC202501");
        // Same construction code but a room the back end does not pair with it, so it is refused
        // and the code entry layout stays visible.
        AppRun.type(room, R.id.room_code_edit, "202");
        AppRun.tap(room, R.id.next_step_bt1);
        AppRun.waitFor("the refusal", () -> "施工码或房间号不正确".equals(AppRun.toast()));
        assertEquals(View.VISIBLE, room.findViewById(R.id.config_layout).getVisibility());
    }

    /**
     * Dialog counterpart of text(Activity, int), for reading the confirmation title.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
