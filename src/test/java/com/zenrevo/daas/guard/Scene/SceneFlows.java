package com.zenrevo.daas.guard.Scene;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.scene.model.condition.SceneCondition;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.guard.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The user's hands in the scene screens: a home with a lamp in the SDK stand-in, the screen each tap opens, rows and
 * popups to tap.
 */
public final class SceneFlows {
    public static final long HOME = 1001;
    /** The main screen of the app started by {@link #startLoggedIn()}. */
    private static com.zenrevo.daas.guard.main.MainActivity main;

    private SceneFlows() {
    }

    /**
     * The app from its start, logged in against the back-end stand-in (the test class runs it), whose home "我的家"
     * (vendor home 1001, seeded before with {@link #homeWithLamp()}) is the current home. Gives the main screen.
     */
    public static com.zenrevo.daas.guard.main.MainActivity startLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(app, "CurrentHomeId", 0L, true); // a first run: the login chooses the home
        com.zenrevo.daas.guard.main.MainActivity started = com.zenrevo.daas.testsupport.AppRun.loggedIn();
        com.zenrevo.daas.testsupport.AppRun.waitFor("the current home",
                () -> (long) SharedPreferencesUtils.getParam(app, "CurrentHomeId", 0L) == HOME);
        main = started;
        return main;
    }

    /** The scenes tab of the main screen (tab 2: SceneManagerFragment), tapped. */
    public static SceneManagerFragment sceneTab() {
        click(main, R.id.layoutVisitor);
        for (androidx.fragment.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SceneManagerFragment) return (SceneManagerFragment) tab;
        }
        throw new AssertionError("no scenes tab");
    }

    public static com.zenrevo.daas.guard.main.MainActivity main() {
        return main;
    }

    /** The tap-to-run list of the scenes tab (its page shown), once the home's scenes are in it. */
    public static RecyclerView sceneList(SceneManagerFragment tab) {
        return listOnPage(tab, 0);
    }

    /** The automation list of the scenes tab (its page shown), once the home's automations are in it. */
    public static RecyclerView automationList(SceneManagerFragment tab) {
        return listOnPage(tab, 1);
    }

    private static RecyclerView listOnPage(SceneManagerFragment tab, int page) {
        ((com.google.android.material.tabs.TabLayout) tab.getView().findViewById(R.id.tab_layout)).getTabAt(page).select();
        idle();
        androidx.fragment.app.Fragment fragment = tab.getChildFragmentManager().getFragments().get(page);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        com.zenrevo.daas.testsupport.AppRun.waitFor("the list on page " + page + " of the scenes tab",
                () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** A home with one lamp (data point 1, off) as the current home. */
    public static DeviceBean homeWithLamp() {
        Application app = RuntimeEnvironment.getApplication();
        ThingHomeSdk.init(app);
        DeviceBean lamp = new DeviceBean();
        lamp.devId = "lamp1";
        lamp.name = "Lamp";
        lamp.productId = "lamp-pid";
        lamp.deviceCategory = "dj";
        lamp.dps.put("1", false);
        SdkStore.get().bindDevice(HOME, lamp);
        SharedPreferencesUtils.setParam(app, "CurrentHomeId", HOME, true);
        idle();
        return lamp;
    }

    /**
     * A scene saved in the cloud (by this or another phone) that switches the lamp on (data point 1); with
     * {@code automation} it has a condition too (the lamp switched off).
     */
    public static NormalScene cloudScene(String name, boolean automation) {
        return cloudScene(name, automation, "lamp1");
    }

    /** The same for the device {@code devId}. */
    public static NormalScene cloudScene(String name, boolean automation, String devId) {
        NormalScene scene = new NormalScene();
        scene.setName(name);
        SceneAction on = new SceneAction();
        on.setEntityId(devId);
        on.setEntityName(SdkStore.get().device(devId).name);
        on.setActionExecutor("dpIssue");
        on.setExecutorProperty(new HashMap<String, Object>(Collections.singletonMap("1", true)));
        on.setExtraProperty(new HashMap<String, Object>());
        scene.getActions().add(on);
        if (automation) {
            SceneCondition off = new SceneCondition();
            off.setEntityId(devId);
            off.setEntityType(1);
            off.setExpr(new ArrayList<Object>(Collections.singletonList(Arrays.asList("$dp1", "==", false))));
            scene.getConditions().add(off);
        }
        List<NormalScene> saved = new ArrayList<>();
        ThingHomeSdk.getSceneServiceInstance().baseService().saveScene(HOME, scene, new IResultCallback<NormalScene>() {
            @Override
            public void onSuccess(NormalScene result) {
                saved.add(result);
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        idle();
        return saved.get(0);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's network calls and callbacks run until {@code done} holds (10 s at most). */
    public static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Starts the screen {@code from} opened last; it must be a {@code type}. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened " + next + ", not " + type.getSimpleName());
        }
        return start(type, next);
    }

    /** Lets {@code seconds} pass on the main looper. */
    public static void shadowIdleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Taps a view of the screen, a second after whatever came before (as a hand would). */
    public static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        idle();
    }

    /** Lays out a list the way the screen would, so its rows exist, and taps row {@code position}. */
    public static void tapRow(RecyclerView list, int position) {
        laidOut(list).getChildAt(position).performClick();
        idle();
    }

    /**
     * Drags a refreshing list up from its bottom (a finger asking for more) or, with {@code up} false, down from its
     * top (asking for a refresh), and lets go.
     */
    public static void pull(View refreshLayout, boolean up) {
        long t = android.os.SystemClock.uptimeMillis();
        int x = refreshLayout.getWidth() / 2;
        int y = up ? refreshLayout.getHeight() - 10 : 10;
        int step = up ? -60 : 60;
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y + 10 * step, 0));
        idle();
    }

    /** Taps the view {@code id} inside row {@code position} of a list. */
    public static void tapInRow(RecyclerView list, int position, int id) {
        laidOut(list).getChildAt(position).findViewById(id).performClick();
        idle();
    }

    /** Hands what {@code child} finished with back to the screen that started it for a result. */
    public static void returnResult(Activity parent, Activity child) {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(child);
        if (!child.isFinishing()) throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** The screen {@code from} opened last, when it is CreateScenenActivity again: delivered to the one open. */
    public static void backTo(ActivityController<? extends Activity> open, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(open.get().getClass().getName())) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened " + next);
        }
        open.newIntent(next);
        idle();
    }

    /** Names the scene open in the editor and saves it: the name popup comes up on the first confirm. */
    public static void saveAs(ActivityController<CreateScenenActivity> create, String name) {
        click(create.get(), R.id.btnConfirm);
        ((EditText) popup().findViewById(R.id.et_name)).setText(name);
        popup().findViewById(R.id.tv_right).performClick();
        click(create.get(), R.id.btnConfirm);
    }

    /** Adds the message-centre notification as the automation's action. */
    public static void addMessageAction(ActivityController<CreateScenenActivity> create) {
        click(create.get(), R.id.tvConditionImplement);
        ImplementActivity actions = follow(create.get(), ImplementActivity.class).get();
        click(actions, R.id.tvMessage);
        SceneMessageActivity message = follow(actions, SceneMessageActivity.class).get();
        click(message, R.id.tvConditionImplement);
        backTo(create, message);
    }

    /**
     * A new scene ({@code sceneType} 0) or automation (1) in the editor. From the start: the scenes tab, its page
     * for the type, "+", and for a scene the type picker's "cloud" choice.
     */
    public static ActivityController<CreateScenenActivity> newScene(int sceneType) {
        if (sceneType == 0) {
            CreateScenenTypeActivity type = typePicker();
            click(type, R.id.tvAmIf);
            return follow(type, CreateScenenActivity.class);
        }
        tapAdd(sceneType);
        return follow(main, CreateScenenActivity.class);
    }

    /** The scene type picker, opened by the "+" of the scenes tab's page of scenes. */
    public static CreateScenenTypeActivity typePicker() {
        tapAdd(0);
        return follow(main, CreateScenenTypeActivity.class).get();
    }

    private static void tapAdd(int sceneType) {
        SceneManagerFragment tab = sceneTab();
        com.google.android.material.tabs.TabLayout pages = tab.getView().findViewById(R.id.tab_layout);
        pages.getTabAt(sceneType).select();
        shadowIdleFor(1);
        tab.getView().findViewById(R.id.iv_add_device).performClick();
        idle();
    }

    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The window of the popup shown last (a PopupWindow's views live in the window manager). */
    @SuppressWarnings("unchecked")
    public static View popup() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> list = (List<View>) views.get(instance);
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getClass().getName().contains("PopupDecorView")) return list.get(i);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no popup is showing");
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
