/*
 * Covers the property-service screens that open from the unlock management hub, reached through
 * PropertyFlows. signedIn logs in and waits for the account's communities; hub opens the hub and
 * waits for its loading dialog to close. row waits for enough adapter items, lays the list out at
 * 1080×1920 and returns a bound row. Each test submits a form or taps an entry, then checks the
 * records, details or dial intent that follow. The repair and complaint forms share fill, which
 * confirms the community picker dialog before typing the content.
 */
package com.zenrevo.daas.guard.mine;

import static com.zenrevo.daas.guard.mine.PropertyFlows.hub;
import static com.zenrevo.daas.guard.mine.PropertyFlows.open;
import static com.zenrevo.daas.guard.mine.PropertyFlows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.SelectPicDialog;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.guard.mine.complaint.ComplaintActivity;
import com.zenrevo.daas.guard.mine.complaint.ComplaintDetailActivity;
import com.zenrevo.daas.guard.mine.complaint.ComplaintRecordActivity;
import com.zenrevo.daas.guard.mine.repair.RepairActivity;
import com.zenrevo.daas.guard.mine.repair.RepairDetailActivity;
import com.zenrevo.daas.guard.mine.repair.RepairRecordActivity;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import standin.backend.BackendServer;

/** A repair request with a picture, a complaint, phoning the property office. */
@RunWith(AppTestRunner.class)
public class PropertyServicesTest {
    /**
     * A class rule: one back-end rule wraps all three tests together.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The cast is unchecked: a missing id throws a NullPointerException, and an id that is not a
     * TextView throws a ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Fills in the form, picking the first community with the property menu. */
    private static void fill(Activity form, String content) {
        AppRun.tap(form, R.id.layoutCom);
        // btnSure confirms whatever the picker dialog has selected; nothing is scrolled or tapped
        // before it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSure).performClick();
        AppRun.type(form, R.id.etContent, content);
    }

    // a repair request with a picture from the gallery, then its record and details
    @Test
    public void aRepairRequestWithAPictureIsFollowedUp() throws Exception {
        PropertyFlows.signedIn();
        RepairActivity repair = open(hub(), R.id.layoutRepair, RepairActivity.class);
        fill(repair, "厨房水管漏水");
        // Robolectric grants no runtime permissions until told to, so the storage permissions are
        // granted before the add-picture path runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.tap(repair, R.id.imgAdd);
        ((SelectPicDialog) ShadowDialog.getLatestDialog()).getTextPhoto().performClick();
        // peek leaves the recorded start in place, so getNextStartedActivityForResult below can
        // still take it and reply to the same intent.
        AppRun.waitFor("the gallery", () -> shadowOf(repair).peekNextStartedActivityForResult() != null);
        // the picture the user picks in the gallery
        File picture = new File(app.getCacheDir(), "leak.png");
        // A real 8×8 PNG is written so that the path handed back points at a readable image file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The gallery's answer is built by hand: a single LocalMedia carrying the file path,
        // placed in the selection extra with RESULT_OK. It is delivered against the very intent
        // the screen started, so its request code matches.
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(picture.getPath());
        ArrayList<LocalMedia> selection = new ArrayList<>();
        selection.add(picked);
        shadowOf(repair).receiveResult(shadowOf(repair).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, selection));
        // The picked count appears before the slash, so one picture gives (1/3).
        assertEquals("(1/3)", text(repair, R.id.textNum));

        AppRun.tap(repair, R.id.btnSubmit);
        RepairRecordActivity records = AppRun.followTo(RepairRecordActivity.class);
        // Row 0 is the request just submitted; row waits for at least one row before laying the
        // list out.
        View row = row(records.findViewById(R.id.recyclerView), 1, 0);
        assertEquals("未处理", ((TextView) row.findViewById(R.id.textStatus)).getText().toString());
        row.findViewById(R.id.layoutItem).performClick();
        RepairDetailActivity detail = AppRun.followTo(RepairDetailActivity.class);
        AppRun.waitFor("the details", () -> "厨房水管漏水".equals(text(detail, R.id.textDetailContent)));
        // One picture was submitted, so layoutPics must hold one view.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.layoutPics)).getChildCount());
        // all, then at once the handled requests only: none yet, and the late list of all is not shown
        assertEquals(View.GONE, records.findViewById(R.id.layoutNoData).getVisibility());
        records.findViewById(R.id.textAll).performClick();
        AppRun.tap(records, R.id.textProcessed);
        // The wait needs both the empty view and no thread named "OkHttp http…", the name OkHttp
        // gives a thread while it runs a call, so no reply is still on its way.
        AppRun.waitFor("no handled requests", () -> records.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        // Idling the main looper delivers any posted late result of the list-all request. The two
        // asserts then show that it did not replace the empty processed list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, records.findViewById(R.id.layoutNoData).getVisibility());
        assertEquals(0, ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    // a complaint, then its record and details
    @Test
    public void aComplaintIsFollowedUp() {
        PropertyFlows.signedIn();
        ComplaintActivity complaint = open(hub(), R.id.layoutComplaint, ComplaintActivity.class);
        // Submitting the empty form shows the content prompt as a toast and leaves the app on the
        // form.
        AppRun.tap(complaint, R.id.btnSubmit);
        assertEquals("请填写投诉内容", AppRun.toast());
        fill(complaint, "夜间施工噪音太大");
        AppRun.tap(complaint, R.id.btnSubmit);

        ComplaintRecordActivity records = AppRun.followTo(ComplaintRecordActivity.class);
        // The new complaint is row 0; its layoutItem opens the details.
        row(records.findViewById(R.id.recyclerView), 1, 0).findViewById(R.id.layoutItem).performClick();
        ComplaintDetailActivity detail = AppRun.followTo(ComplaintDetailActivity.class);
        AppRun.waitFor("the details", () -> "夜间施工噪音太大".equals(text(detail, R.id.textDetailContent)));
        // The detail must name the community that fill picked.
        assertEquals("阳光花园", text(detail, R.id.textComName));
    }

    // the property office of a community, dialled from the list of its phone numbers
    @Test
    public void thePropertyOfficeIsDialled() {
        PropertyFlows.signedIn();
        OpenControlManagerActivity hub = hub();
        // The phone list opens in a dialog, not an activity, so its RecyclerView is taken from the
        // dialog below.
        AppRun.tap(hub, R.id.layoutPropertyPhone);
        Dialog phones = ShadowDialog.getLatestDialog();
        View first = row(phones.findViewById(R.id.recyclerView), 1, 0);
        String phone = ((TextView) first.findViewById(R.id.textPhone)).getText().toString();
        // The phone must both match the first stored community's phone and be non-empty, so an
        // empty row cannot match an empty stored phone.
        assertTrue(phone, phone.equals(UserDb.getCommunityList(app).get(0).getPhone()) && !phone.isEmpty());
        first.findViewById(R.id.layoutItem).performClick();

        Intent dial = AppRun.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Dashes are removed before dialling: a row showing 010-1234 dials tel:0101234.
        assertEquals("tel:" + phone.replace("-", ""), dial.getDataString());
    }
}
