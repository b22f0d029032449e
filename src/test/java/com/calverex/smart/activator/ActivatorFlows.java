/*
 * Shared set-up and helpers for the pairing flow tests. startApp initialises the SDK, the router
 * and the launcher modules, fills home 77 with two rooms and makes it the current family. The
 * other helpers act as a user would: they scan, route to a page, lay out a list and find views by
 * their text. Each helper that starts asynchronous work idles the main looper before it returns,
 * so callers see finished results. room, scan and route depend on what startApp sets up, so
 * startApp runs first.
 */
package com.calverex.smart.activator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit;
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean;
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean;
import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder;
import com.calverex.smart.activator.core.kit.callback.ThingActivatorScanCallback;
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.wrapper.api.ThingWrapper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the pairing flows start from, set up the way the application does it (SDK, router, modules of
 * module_app.json, the current home with its rooms), and the user's hands: route, find, tap.
 */
public final class ActivatorFlows {
    /**
     * The id of the home every flow pairs into. Room lookups and result checks read the home back
     * from the store by this id.
     */
    public static final long HOME = 77;

    private ActivatorFlows() {
    }

    public static void startApp() {
        Application app = RuntimeEnvironment.getApplication();
        ThingHomeSdk.init(app);
        ThingWrapper.init(app, (error, builder) -> { }, name -> { });
        LauncherApplicationAgent.getInstance().onCreate(app);
        // The home is updated with a name, two coordinates, a city and two room names. Both
        // callbacks are empty, so a failure only shows later, when room or device checks find
        // nothing.
        ThingHomeSdk.newHomeInstance(HOME).updateHome("Flat", 116.4, 39.9, "Beijing",
                Arrays.asList("Living room", "Bedroom"), true, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
        // An empty anonymous subclass of the family service is enough to make the home set up
        // above the current family.
        new AbsBizBundleFamilyService() {
        }.shiftCurrentFamily(HOME, "Flat");
        // Lets the home update and the family switch finish before any test step runs.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static RoomBean room(String name) {
        for (RoomBean room : SdkStore.get().findHome(HOME).getRooms()) {
            if (room.getName().equals(name)) return room;
        }
        // A missing room fails the test at once and names the room, instead of returning null.
        throw new AssertionError("no room " + name);
    }

    /** The devices a scan finds, as the discovery step hands them to the result page. */
    public static ArrayList<ThingDisplayActiveBean> scan() {
        ArrayList<ThingDisplayActiveBean> found = new ArrayList<>();
        ThingActivatorScanBuilder builder = new ThingActivatorScanBuilder();
        builder.setMillisTimeOut(1000);
        ThingActivatorCoreKit.getScanDeviceManager().startScan(builder, new ThingActivatorScanCallback() {
            @Override
            public void deviceFound(ThingActivatorScanDeviceBean deviceBean) {
                // Only deviceFound adds to the list. Repeats, updates, failure and finish are
                // ignored.
                found.add(new ThingDisplayActiveBean(deviceBean));
            }

            @Override
            public void deviceRepeat(ThingActivatorScanDeviceBean deviceBean) {
            }

            @Override
            public void deviceUpdate(ThingActivatorScanDeviceBean deviceBean) {
            }

            @Override
            public void scanFailure(ThingActivatorScanFailureBean failureBean) {
            }

            @Override
            public void scanFinish() {
            }
        });
        // Drains the main looper, so callbacks posted to it have run before found is returned.
        idle();
        return found;
    }

    /** Routes {@code target} from a page of the app and returns the intent of the page it opened. */
    public static Intent route(String target, Bundle extras) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router starts the target page from the host. Robolectric records that start instead
        // of launching the page, so the intent is read back from the host below.
        UrlRouter.execute(UrlRouter.makeBuilder(host, target, extras, -1));
        Intent next = shadowOf(host).getNextStartedActivity();
        if (next == null) throw new AssertionError("route " + target + " opened nothing");
        return next;
    }

    /** Lays out a list the way the screen would, so its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        // EXACTLY specs give the list a fixed area of 1080 by 1920 pixels. A RecyclerView that has
        // not been measured and laid out has no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The texts a view shows, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view's own text comes before its children's, in child order, so the list follows
        // depth-first order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The first view under {@code root} showing {@code text}. */
    public static View withText(View root, String text) {
        // Returns the first exact match in depth-first order, or null when no view shows the text.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
