package com.zenrevo.daas.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrevo.daas.common.db.SqliteHelper;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.BaseHandleMessage;
import com.zenrevo.daas.guard.dialog.PripolicyDialog;
import com.zenrevo.daas.guard.Utils.FastClickUtil;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.database.DbDaoBase;
import com.zenrevo.daas.guard.database.DbHelper;
import com.zenrevo.daas.guard.device.DeviceManagerUtil;
import com.zenrevo.daas.guard.web.WebActivity;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.SSLUtils;
import com.zenrevo.daas.guard.abbTuyaLogin.ABBTuyaLoginActivity;
import com.zenrevo.daas.guard.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import sun.misc.Unsafe;

/**
 * The app run from its start as a user runs it: the launcher activity, then every screen the
 * current one opens, with the main looper turned while the back-end stand-in answers on its own
 * threads. Tests of every area boot the app with it.
 */
public final class AppRun {
    private static final long TIMEOUT_MS = 20_000;
    /** The last screen built for each activity class. */
    private static final Map<Class<?>, ActivityController<? extends Activity>> screens = new HashMap<>();
    /** Every screen built, in order. */
    private static final List<ActivityController<? extends Activity>> built = new ArrayList<>();
    /** The account the back-end stand-in is seeded with. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "Test1234";

    private AppRun() {
    }

    /**
     * A new process: the app's singletons that outlive an Application in the shared sandbox (the
     * local database session and handles, the keystore handles, the back-end client, the event
     * bus's subscribers, the local broadcasts, the main screen's flag, the double-tap guard's last
     * tap) start empty.
     * AppTestRunner calls this before each test's Application.
     */
    public static void freshProcess() throws Exception {
        screens.clear();
        built.clear();
        set(SqliteHelper.class, "instance", null);
        set(KeyStoreUtil.class, "keyStore", null);
        set(KeyStoreUtil.class, "storeFile", null);
        // the last test's calls land before this test's server state is made (a new process has none)
        long end = System.currentTimeMillis() + 5000;
        while (callsRunning() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        set(NetHelper.class, "mRetrofit", null);
        set(DbHelper.class, "INSTANCE", null);
        set(DbDaoBase.class, "daoSession", null);
        // Robolectric ends each test's Application (onTerminate), which shuts the devices' shared pool
        running((ThreadPoolExecutor) field(DeviceManagerUtil.class, "executorService").get(null));
        set(DeviceManagerUtil.class, "instance", null);
        // the local broadcasts (the consent's start-up tasks) reach this Application's receivers
        set(LocalBroadcastManager.class, "mInstance", null);
        HomeUtils.setInstance(null);
        // the reload relay's handlers of earlier tests' screens (held weakly, so until a GC)
        ((List<?>) field(BaseHandleMessage.class, "handlers").get(BaseHandleMessage.getInstance())).clear();
        set(FastClickUtil.class, "lastClickTime", -1000L);
        SSLUtils.setNeedCert(true);
        ((Map<?, ?>) field(RxBus.class, "subjects").get(RxBus.get())).clear();
        MainActivity.live = 0;
        WebActivity.webActivity = null;
    }

    /**
     * Whether a call of the app is on its way: on the current client's dispatcher, or on a client
     * the app has since dropped (NetHelper.clear), whose dispatcher thread carries the call's URL
     * in its name while the call runs.
     */
    private static boolean callsRunning() throws Exception {
        Object retrofit = field(NetHelper.class, "mRetrofit").get(null);
        if (retrofit != null && ((retrofit2.Retrofit) retrofit).callFactory() instanceof okhttp3.OkHttpClient) {
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit).callFactory()).dispatcher();
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) return true;
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) return true;
        }
        return false;
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * A shut pool running again, as a new process has it: the same pool (compiled code keeps a static
     * final field's value), once its last tasks are done, set back to running with no threads.
     */
    private static void running(ThreadPoolExecutor pool) throws Exception {
        if (!pool.isShutdown()) return;
        pool.awaitTermination(5, TimeUnit.SECONDS);
        Unsafe unsafe = (Unsafe) field(Unsafe.class, "theUnsafe").get(null);
        long ctl = unsafe.objectFieldOffset(ThreadPoolExecutor.class.getDeclaredField("ctl"));
        ((AtomicInteger) unsafe.getObject(pool, ctl)).set(-1 << (Integer.SIZE - 3));
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        field(owner, name).set(null, value);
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
        KeyStoreUtil.saveCa(); // TEMP until ABBAppliciation is the application
        KeyStoreUtil.saveCa_abbAbility();
        KeyStoreUtil.saveCa_IssuerCa();
        Application app = RuntimeEnvironment.getApplication();
        // a late task of the last test may have reopened the app's store on that test's files
        try {
            set(SqliteHelper.class, "instance", null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /**
     * Builds and shows the activity the intent names; an intent with CLEAR_TOP for a screen that
     * still runs goes to that screen (onNewIntent), as the system does.
     */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> running = screens.get(cls);
            if (running != null && !running.get().isFinishing() && !running.get().isDestroyed()
                    && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                running.newIntent(intent);
                shadowOf(Looper.getMainLooper()).idle();
                return running.get();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup().visible();
            screens.put(cls, controller);
            built.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user leaves the app (the home button): every started screen is paused and stopped. */
    public static void toBackground() {
        for (ActivityController<? extends Activity> screen : built) {
            Lifecycle.State state = ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user comes back to the app: its screen {@code top} starts and resumes again. */
    public static void toForeground(Activity top) {
        for (ActivityController<? extends Activity> screen : built) {
            if (screen.get() == top) screen.restart().resume();
        }
        shadowOf(Looper.getMainLooper()).idle();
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

    /**
     * First run up to the login page: the launcher, the privacy consent (tapped "agree"), the main
     * screen, which opens the login screen as there is no session.
     */
    public static ABBTuyaLoginActivity firstRunToLogin() {
        launch();
        Dialog consent = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof PripolicyDialog && shown.isShowing()) consent = shown;
        }
        if (consent == null) throw new AssertionError("no privacy consent on first run");
        consent.findViewById(R.id.btnAgree).performClick();
        return followTo(ABBTuyaLoginActivity.class);
    }

    /**
     * Signs in on the account centre's page the login screen shows (types the phone number and
     * password, taps the button) and follows the app to its main screen.
     */
    public static MainActivity signIn(ABBTuyaLoginActivity login, String phone, String password) {
        final AccountCentrePage page = new AccountCentrePage((WebView) login.findViewById(R.id.webView));
        waitFor("the account centre's sign-in form", page::pump);
        page.signIn(phone, password);
        final Intent[] next = new Intent[1];
        waitFor("the main screen after the login", () -> {
            page.pump();
            next[0] = nextStarted();
            return next[0] != null && MainActivity.class.getName().equals(next[0].getComponent().getClassName());
        });
        return (MainActivity) start(next[0]);
    }

    /**
     * The app from its first run, logged in with the seeded account against the back-end stand-in
     * (which the test class must run: {@code @ClassRule BackendServer.rule()}); its main screen on
     * the home tab.
     */
    public static MainActivity loggedIn() {
        return loggedIn(PHONE, PASSWORD);
    }

    /** The same, logged in with another account of the back-end stand-in. */
    public static MainActivity loggedIn(String phone, String password) {
        return signIn(firstRunToLogin(), phone, password);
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

    /** Taps the view {@code id} of the screen. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) throw new AssertionError("no view " + id + " on " + activity.getClass().getSimpleName());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types {@code text} into the field {@code id} of the screen. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast shown. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * What the user reads off a captcha picture: the picture at {@code url} is fetched and the
     * back-end stand-in's outbox tells its digits.
     */
    public static String captcha(String url) {
        try (okhttp3.Response picture = AccountCentrePage.client().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            if (!picture.isSuccessful()) throw new AssertionError("no captcha picture at " + url);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return lastInOutbox("captcha " + url.substring(url.lastIndexOf('/') + 1) + " ");
    }

    /** The SMS code the back-end stand-in last "sent" to {@code phone}. */
    public static String sms(String phone) {
        return lastInOutbox("sms " + phone + " ");
    }

    private static String lastInOutbox(String prefix) {
        try {
            List<String> lines = Files.readAllLines(new File(System.getProperty("standin.dir", "target/stand-in"), "outbox.log").toPath());
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (lines.get(i).startsWith(prefix)) return lines.get(i).substring(prefix.length()).trim();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("nothing in the outbox for \"" + prefix + "\"");
    }

    /** Taps the visible view that shows {@code text}. */
    public static void tapText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
