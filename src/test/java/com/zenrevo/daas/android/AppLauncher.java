package com.zenrevo.daas.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.zenrevo.daas.testsupport.AppRun;
import standin.backend.BackendServer;

/**
 * Starts the app as a user would: Robolectric boots the Application named in the manifest, then the
 * LAUNCHER activity; the first-run consent and the login are done as a user does them (see AppRun);
 * prints the visible view tree of the main screen and writes a PNG of the window.
 * Not named *Test, so `mvn test` skips it. Run: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    public static void main(String[] args) {
        // NATIVE graphics needs librobolectric-nativeruntime for this OS/arch inside nativeruntime-dist-compat
        // (1.0.19 ships linux/x86_64 but not linux/aarch64); otherwise fall back to LEGACY (no pixels).
        String arch = System.getProperty("os.arch").replace("amd64", "x86_64").replace("arm64", "aarch64");
        String lib = "native/linux/" + arch + "/librobolectric-nativeruntime.so";
        boolean nativeGraphics = AppLauncher.class.getClassLoader().getResource(lib) != null
                && !"LEGACY".equals(System.getProperty("launcher.graphics"));
        System.setProperty("robolectric.graphicsMode", nativeGraphics ? "NATIVE" : "LEGACY");
        System.out.println("Host: " + System.getProperty("os.name") + " " + arch
                + ", graphics " + System.getProperty("robolectric.graphicsMode"));
        BackendServer.start(); // the app's back end: stand-in (stubs/server)
        Result r = new JUnitCore().run(AppLauncher.class);
        BackendServer.stop();
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Application: " + app.getClass().getName());
        if (launch == null) {
            System.out.println("Activity:    none (no LAUNCHER activity in the build yet)");
            return;
        }
        // first run as a user does it: the privacy consent (tap "agree"), the main screen, the login
        // screen it opens, the account centre's page (type the seeded account, tap sign in), the
        // main screen again, logged in; then whatever the app still opens on its own
        Activity activity = AppRun.loggedIn();
        System.out.println("Logged in:   " + AppRun.PHONE);
        Activity next;
        while ((next = AppRun.nextScreen(3_000)) != null) {
            activity = next;
        }
        System.out.println("Activity:    " + activity.getClass().getName()
                + "  title=\"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        dump(root, 0);

        // (the test runs in Robolectric's sandbox class loader: read the system property, not a static)
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("Screenshot:  skipped (no native graphics runtime for this host)");
            return;
        }
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("launcher.png", "target/launcher.png")).getAbsoluteFile();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot:  " + out + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
