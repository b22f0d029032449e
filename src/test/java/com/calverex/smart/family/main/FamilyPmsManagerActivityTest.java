/*
 * Walks the family permission pages in Robolectric, handing each page's started intent to the next
 * page by hand. Home 6 is seeded with a name, a device and a stored account password, then made
 * the current family. The test moves from the manage page to the permission page and enables role
 * rights through the password dialog. It then creates a role, picks the lamp for it and saves.
 * Results between pages are passed with `receiveResult`. The helpers lay the role list out,
 * collect the text of every view depth-first and find the row that holds a given text.
 */
package com.calverex.smart.family.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.ModuleStart;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.family.main.view.R;
import com.calverex.smart.family.main.view.activity.FamilyManageActivity;
import com.calverex.smart.family.main.view.activity.FamilyPmsManagerActivity;
import com.calverex.smart.family.main.view.activity.FamilyPmsSetActivity;
import com.calverex.smart.family.main.view.activity.FamilyPmsSetDeviceOrSceneActivity;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.bean.CustomRoleBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The family permission and role pages, reached from the family_manage route: the owner
 * turns role rights on with the account password, makes a custom role and gives it a device.
 */
@RunWith(AppTestRunner.class)
public class FamilyPmsManagerActivityTest {
    /**
     * The home id shared by the store fixture, the family switch and the `family.roles.` record
     * key read back at the end.
     */
    private static final long HOME = 6;

    @Test
    public void ownerOpensRoleRightsAndGivesANewRoleADevice() {
        ModuleStart.start();
        SdkStore.get().home(HOME).setName("Town flat");
        DeviceBean lamp = new DeviceBean();
        lamp.devId = "lamp1";
        lamp.name = "Desk lamp";
        SdkStore.get().bindDevice(HOME, lamp);
        // The password dialog below is checked against this stored value, so the text typed there
        // must match it.
        SdkStore.get().records.put("user.password", "secret");
        ((AbsBizBundleFamilyService) MicroContext.findServiceByInterface(AbsBizBundleFamilyService.class.getName()))
                .shiftCurrentFamily(HOME, "Town flat");

        // A plain activity serves only as the context for the route, so the started manage page
        // can be captured from its shadow.
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.execute(start, "family_manage");
        FamilyManageActivity manage = Robolectric.buildActivity(FamilyManageActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        idle();
        manage.findViewById(R.id.tv_perms_manage).performClick();
        FamilyPmsManagerActivity perms = Robolectric.buildActivity(FamilyPmsManagerActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        idle();
        // While role rights are off, the "add role" row must not be shown; it only appears after
        // the password is confirmed.
        assertFalse(texts(perms).contains(perms.getString(R.string.family_perms_add_role)));

        // The first laid-out view carrying the `sbtn` id in the role list is the rights switch;
        // tapping it opens the password dialog instead of toggling it straight away.
        cells(perms).findViewById(R.id.sbtn).performClick();
        AlertDialog password = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(password).getView()).setText("secret");
        password.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The manager-role row appears only once the right password has enabled role rights.
        assertTrue(texts(perms).contains(perms.getString(R.string.thing_manager)));

        cell(perms, perms.getString(R.string.family_perms_add_role)).performClick();
        // The role page is started for a result, so its request intent is kept in order to deliver
        // that result back to the permission page later.
        ShadowActivity.IntentForResult toRole = shadowOf(perms).getNextStartedActivityForResult();
        FamilyPmsSetActivity role = Robolectric.buildActivity(FamilyPmsSetActivity.class, toRole.intent).setup().get();
        idle();
        Button save = role.findViewById(R.id.btn_done);
        // A new role cannot be saved until at least one resource is chosen for it.
        assertFalse(save.isEnabled());

        cell(role, role.getString(R.string.device_title)).performClick();
        ShadowActivity.IntentForResult toDevices = shadowOf(role).getNextStartedActivityForResult();
        FamilyPmsSetDeviceOrSceneActivity devices = Robolectric.buildActivity(FamilyPmsSetDeviceOrSceneActivity.class,
                toDevices.intent).setup().get();
        idle();
        cell(devices, "Desk lamp").performClick();
        devices.findViewById(R.id.btn_done).performClick();
        // Robolectric does not route a finished activity's result to its caller, so the device
        // page's result code and intent are delivered to the role page by hand.
        shadowOf(role).receiveResult(toDevices.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        assertTrue(save.isEnabled());

        save.performClick();
        idle();
        // Saved roles are read straight from the store record keyed by home id; the empty list is
        // the fallback when nothing was saved.
        List<CustomRoleBean> roles = SdkStore.get().record("family.roles." + HOME, new ArrayList<CustomRoleBean>());
        assertEquals(1, roles.size());
        assertEquals("lamp1", roles.get(0).getResourceList().get(0).getResId());
        assertEquals(Activity.RESULT_OK, shadowOf(role).getResultCode());

        // The permission page reloads its list when it receives `RESULT_OK` from the role page;
        // only then does the custom role section show.
        shadowOf(perms).receiveResult(toRole.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertTrue(texts(perms).contains(perms.getString(R.string.family_perms_custom_role)));
    }

    /**
     * A `RecyclerView` creates no child views until it is measured and laid out. The 1000 by 5000
     * bounds are tall enough for every role row to be bound.
     */
    private static RecyclerView cells(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_role_cells);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /**
     * Returns the texts of every `TextView` in the role list, in depth-first order.
     */
    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(cells(activity), texts);
        return texts;
    }

    /**
     * Visits the view itself before its children, so a row's own text comes before the texts
     * nested in it; a view is checked both as text and as group.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** The row of the list that shows the text. */
    private static View cell(Activity activity, String text) {
        // Scans only the direct rows of the list and returns the first row whose subtree holds the
        // text, even when that text is nested deep inside it.
        RecyclerView list = cells(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            if (texts.contains(text)) return list.getChildAt(i);
        }
        // Failing with the list's current texts shows which rows were on screen when the wanted
        // one was missing.
        throw new AssertionError("no cell " + text + " in " + texts(activity));
    }

    /**
     * Runs every task queued on the main looper, which is how the async page loads and dialog
     * callbacks finish before each assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
