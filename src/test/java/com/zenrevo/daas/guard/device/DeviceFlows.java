package com.zenrevo.daas.guard.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import org.robolectric.shadows.ShadowDialog;

/**
 * The devices a test seeds in the SDK stand-in (bound into the home and a room, as a finished
 * pairing leaves them) and the user's hands on the device pages: idle, tap a dialog or list row.
 */
public final class DeviceFlows {
    /** The vendor home id of the back-end stand-in's home "我的家". */
    public static final long HOME = 1001;

    private DeviceFlows() {
    }

    /**
     * A signed-in account whose current home is the stand-in's "我的家" (the application has set up
     * the SDK, the router and its URL interceptor, the family service and the data point parser).
     */
    public static void startApp() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.calverex.smart.android.user.bean.User user = new com.calverex.smart.android.user.bean.User();
        user.setUid("u-13800000001");
        user.setSid("sid");
        com.calverex.smart.home.sdk.ThingHomeSdk.getUserInstance().loginSuccess(user);
        com.zenrevo.daas.guard.apiTest.FamilyBean family = new com.zenrevo.daas.guard.apiTest.FamilyBean();
        family.setFamilyId("5001");
        family.setName("我的家");
        family.setTuyaFamilyId(HOME);
        com.zenrevo.daas.guard.Utils.HomeUtils.getInstance().setFamilyBeanList(new java.util.ArrayList<>(java.util.Arrays.asList(family)));
        com.zenrevo.daas.common.utils.SharedPreferencesUtils.setParam(app, "CurrentHomeId", HOME, false);
    }

    public static RoomBean room(String name) {
        for (RoomBean room : SdkStore.get().home(HOME).getRooms()) {
            if (room.getName().equals(name)) return room;
        }
        return SdkStore.get().addRoom(HOME, name);
    }

    /** A device bound into the home and put into {@code room} (none when null). */
    public static DeviceBean device(String name, String productId, String category, String room) {
        DeviceBean device = new DeviceBean();
        device.name = name;
        device.productId = productId;
        device.deviceCategory = category;
        device.categoryCode = category;
        SdkStore.get().bindDevice(HOME, device);
        if (room != null) SdkStore.get().moveDevice(device.devId, room(room).getRoomId());
        return device;
    }

    /** Starts a screen as the system would, and lets it settle. */
    public static <T extends android.app.Activity> T open(Class<T> type, android.content.Intent intent) {
        T activity = org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the previous one started, opened. */
    @SuppressWarnings("unchecked")
    public static <T extends android.app.Activity> T next(Class<T> type) {
        android.content.Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing was started");
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return open(type, intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the main looper until {@code done} holds (answers of the back end come from other threads). */
    public static void waitFor(java.util.function.BooleanSupplier done) {
        com.zenrevo.daas.testsupport.AppRun.waitFor("the device page", done);
    }

    /** Lets {@code millis} pass on the main looper (the screens' delayed steps). */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The popup window shown last. */
    public static android.widget.PopupWindow popup() {
        idle();
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The names of the rows a list shows, in {@code id}. */
    public static java.util.List<String> texts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((android.widget.TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    public static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view {@code id} in row {@code position} of a list, laid out as on a screen. */
    public static void tapRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }
}
