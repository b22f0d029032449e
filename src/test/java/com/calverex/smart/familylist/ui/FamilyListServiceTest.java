/*
 * Finds the family switcher through `MicroContext`, shows it over a bare activity, and checks the
 * popup both as a list of homes and as a control for the current family. Two homes are seeded and
 * the first is made current before the popup opens. The test lays out the popup's list, checks the
 * row order and taps the second home. It then reads the current home back from the family service
 * and checks that the popup has been dismissed.
 */
package com.calverex.smart.familylist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.ModuleStart;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.familylist.api.AbsFamilyListService;
import com.calverex.smart.home.sdk.SdkStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The family switcher, found as the family-list service: it lists the homes, marks the current
 * one and makes the tapped one current.
 */
@RunWith(AppTestRunner.class)
public class FamilyListServiceTest {

    @Test
    public void switcherListsHomesAndMakesTheTappedOneCurrent() {
        // Starts the app modules so that `findServiceByInterface` can return the family services
        // used below.
        ModuleStart.start();
        SdkStore.get().home(1).setName("Lake house");
        SdkStore.get().home(2).setName("Town flat");
        AbsBizBundleFamilyService family = MicroContext.findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        // Home 1 is made current first, so that tapping the other home is a real change.
        family.shiftCurrentFamily(1, "Lake house");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        AbsFamilyListService service = MicroContext.findServiceByInterface(AbsFamilyListService.class.getName());
        service.show(activity, activity.getWindow().getDecorView());
        // Showing the popup posts work to the main looper, which has to run before the popup can
        // be read.
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_func);
        list.measure(0, 0);
        // The list creates its rows only after measure and layout; 500 by 1000 is large enough for
        // both home rows.
        list.layout(0, 0, 500, 1000);
        assertEquals(2, list.getChildCount());
        // Rows follow the home order in the store, so index 1 is "Town flat", the home that is not
        // current.
        TextView townFlat = (TextView) list.getChildAt(1);
        assertEquals("Town flat", townFlat.getText().toString());

        townFlat.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The switch must take effect in the common family service that other modules read, not
        // only in the popup.
        assertEquals(2, ((AbsFamilyService) MicroContext.findServiceByInterface(AbsFamilyService.class.getName())).getCurrentHomeId());
        assertTrue(!popup.isShowing());
    }
}
