/*
 * Drives the mine tab's screens in Robolectric against the back end that BACKEND serves for the
 * class. Each test reaches its screen through real taps via MineTab or AppRun, and follows every
 * started activity with AppRun.followTo. It then checks what the screen shows, what it copies to
 * the clipboard, or the dial intent it starts. The service centre is the exception: it is started
 * by an explicit intent after AppRun.loggedIn. The helpers text and tapRow read a TextView by id,
 * and climb from a shown text up to the view that takes the click.
 */
package com.zenrevo.daas.guard.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.authority.FurnishingMangaeActivity;
import com.zenrevo.daas.guard.mine.service.ServiceCenterActivity;
import com.zenrevo.daas.guard.newMine.HelpPageActivity;
import com.zenrevo.daas.guard.newMine.HomeProblemActivity;
import com.zenrevo.daas.guard.newMine.HomeProblemItemActivity;
import com.zenrevo.daas.guard.newMine.MyCodeActivity;
import com.zenrevo.daas.guard.newMine.ProblemsAndFeedbackActivity;
import com.zenrevo.daas.guard.newMine.ThirdDetailsActivity;
import com.zenrevo.daas.guard.newMine.ThirdPartyActivity;
import com.zenrevo.daas.guard.newMine.XiaoAiDetailsActivity;
import com.zenrevo.daas.guard.web.PageWebActivity;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import java.util.Collections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

/**
 * The screens the mine tab opens, each after the login from the app's start: FAQ, home management
 * and its voice assistants, the certificate and my QR code; the OLD mine tab's service centre,
 * which nothing hosts any more, opened by itself.
 */
@RunWith(AppTestRunner.class)
public class MineScreensTest {
    /**
     * A class rule wraps the whole class in one back-end rule, not each test separately.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    /**
     * The Robolectric application, used for string resources, the clipboard service and the
     * explicit intent to the service centre.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The cast is unchecked: a missing id fails with a NullPointerException, and an id that is not
     * a TextView fails with a ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the list row that shows {@code text}. */
    private static void tapRow(Activity screen, String text) {
        // The text must already be on screen, because a null from findText fails on the loop's
        // first check. The loop walks up the parents until one has a click listener, since a row's
        // listener can sit on a container above the TextView that shows the text.
        View view = AppRun.findText(screen.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void faqListsTheHelpSectionsAndOpensAnAnswer() {
        // MineTab.open waits until the tab shows the account's phone number, so the FAQ entry is
        // tapped on a tab whose profile has loaded.
        Activity faq = MineTab.tap(MineTab.open(), R.id.tvProblem, ProblemsAndFeedbackActivity.class);
        AppRun.tap(faq, R.id.tvSmartHome);
        Activity sections = AppRun.followTo(HomeProblemActivity.class);
        // The sections arrive asynchronously, so the test polls for one known section title before
        // it reads the title bar or taps a row.
        AppRun.waitFor("the help sections", () -> AppRun.findText(sections.getWindow().getDecorView(), "设备配网") != null);
        assertEquals("智能家居", text(sections, R.id.textTitle));
        // Each tap opens the next level: a section, then its question list, then the answer in
        // PageWebActivity, whose title is the question that was tapped.
        tapRow(sections, "设备配网");
        Activity questions = AppRun.followTo(HomeProblemItemActivity.class);
        tapRow(questions, "子设备添加失败怎么办？");
        Activity answer = AppRun.followTo(PageWebActivity.class);
        assertEquals("子设备添加失败怎么办？", text(answer, R.id.textTitle));
    }

    @Test
    public void oldServiceCentreShowsTheHelpPagesAndDialsThePhone() {
        AppRun.loggedIn();
        // No current tab leads here, so the screen is started directly once AppRun.loggedIn has
        // put a session in place.
        Activity centre = AppRun.start(new Intent(app, ServiceCenterActivity.class));
        AppRun.tap(centre, R.id.layoutHolderHelp);
        Activity help = AppRun.followTo(PageWebActivity.class);
        assertEquals("户主帮助", text(help, R.id.textTitle));
        assertEquals(4, ((ViewGroup) help.findViewById(R.id.layoutDot)).getChildCount());
        // The centre stays alive under the help screen, so it can still be tapped. Its phone entry
        // shows a dialog, and that dialog's call button starts the intent that nextStarted
        // returns.
        AppRun.tap(centre, R.id.layoutCusumerPhone);
        ShadowDialog.getLatestDialog().findViewById(R.id.textCall).performClick();
        Intent dial = AppRun.nextStarted();
        // ACTION_DIAL only fills in the dialer, so no call permission has to be granted in the
        // test.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01001234567", dial.getDataString());
    }

    @Test
    public void homeManagementLeadsToXiaoAiWhichGetsAPinCodeToCopy() {
        // Home management leads to the list of voice assistants. The first assistant's details
        // lead to a how-to page, and the test then goes back to the still-open list to choose the
        // second assistant.
        Activity hub = MineTab.tap(MineTab.open(), R.id.tvFurnishing, FurnishingMangaeActivity.class);
        AppRun.tap(hub, R.id.tvThirdParty);
        Activity assistants = AppRun.followTo(ThirdPartyActivity.class);
        AppRun.tap(assistants, R.id.tvXiaoDu);
        // The details screen reuses the id tvXiaoDu for its how-to entry.
        AppRun.tap(AppRun.followTo(ThirdDetailsActivity.class), R.id.tvXiaoDu);
        Activity howTo = AppRun.followTo(HelpPageActivity.class);
        assertEquals(app.getString(R.string.how_to_connect_xiaodu), text(howTo, R.id.textTitle));
        assertEquals(2, ((ViewGroup) howTo.findViewById(R.id.layoutDot)).getChildCount());
        AppRun.tap(assistants, R.id.tvXiaoAi);
        Activity xiaoAi = AppRun.followTo(XiaoAiDetailsActivity.class);
        AppRun.tap(xiaoAi, R.id.bt_get);
        // The pin code comes back from a request, so the dialog only appears after the reply.
        // getLatestDialog is null until some dialog has been created, which is why the wait checks
        // for null before asking isShowing.
        AppRun.waitFor("the pin code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String code = ((TextView) dialog.findViewById(R.id.verification_code_tx)).getText().toString();
        // The code passes the test only as exactly six digits. Passing code as the message puts
        // the actual text into any failure report.
        assertTrue(code, code.matches("\\d{6}"));
        dialog.findViewById(R.id.bt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying must put exactly the shown code into the first item of the primary clip.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void certificateScreenShowsTheLoginCertificateAndCopiesIt() {
        Activity certificate = MineTab.tap(MineTab.open(), R.id.imgSetting1, CertificateActivity.class);
        String shown = text(certificate, R.id.tvCertificate);
        // The expected text has a label line followed by a PEM certificate header, so it fails on
        // an empty field or on a field that shows only the label.
        assertTrue(shown, shown.contains("tuyaanthenticationcert\n-----BEGIN CERTIFICATE-----"));
        AppRun.tap(certificate, R.id.tvCopy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must copy the whole shown text, label line included.
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void myQrCodeCarriesThePhoneAndUserNameThatSharingReads() throws Exception {
        // The tab is kept so the name on the code screen can be compared with the name the tab
        // shows.
        Mine2Fragment tab = MineTab.open();
        Activity myCode = MineTab.tap(tab, R.id.tvCode, MyCodeActivity.class);
        assertEquals(((TextView) tab.getView().findViewById(R.id.tvName)).getText().toString(), text(myCode, R.id.tvName));
        // The QR image is read back from the ImageView's bitmap. Its ARGB pixels feed ZXing's
        // RGBLuminanceSource, and PURE_BARCODE tells the reader that the image holds only an
        // unrotated code, which suits a generated bitmap.
        Bitmap code = ((BitmapDrawable) ((ImageView) myCode.findViewById(R.id.ivCOde)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The content is three comma-separated fields: the second is the phone and the third the
        // SDK user's name. FamilyFlowsTest hands a scan result of the same shape, such as
        // share,13800000002,13800000002, to the share screen.
        String[] parts = content.split(",");
        assertEquals(3, parts.length);
        assertEquals(AppRun.PHONE, parts[1]);
        assertNotNull(parts[2]);
        assertEquals(ThingHomeSdk.getUserInstance().getUser().getUsername(), parts[2]);
    }
}
