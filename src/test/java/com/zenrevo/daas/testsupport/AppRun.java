package com.zenrevo.daas.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The app run from its start as a user runs it: the launcher activity, then every screen the
 * current one opens, with the main looper turned while the back-end stand-in answers on its own
 * threads. Tests of every area boot the app with it.
 */
public final class AppRun {
    private static final long TIMEOUT_MS = 20_000;

    private AppRun() {
    }

    /** Turns the main looper (posted work, due delays) until {@code done} holds or the time is up. */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the LAUNCHER activity of the manifest. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** Builds and shows the activity the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the app asked to start, or null when it asked for none. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Follows the screens the app opens, waiting for each until one of type {@code target} shows.
     */
    public static <T extends Activity> T followTo(Class<T> target) {
        final Intent[] next = new Intent[1];
        while (true) {
            waitFor("a screen to open on the way to " + target.getSimpleName(), () -> (next[0] = nextStarted()) != null);
            Activity shown = start(next[0]);
            if (target.isInstance(shown)) return target.cast(shown);
        }
    }

    /** Starts the screen the app opens within {@code ms}, or returns null when it opens none. */
    public static Activity nextScreen(long ms) {
        long end = System.currentTimeMillis() + ms;
        Intent next;
        while ((next = nextStarted()) == null) {
            if (System.currentTimeMillis() > end) return null;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return start(next);
    }

    /** The first visible view whose text is {@code text}, under {@code root}. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the visible view that shows {@code text}. */
    public static void tapText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
