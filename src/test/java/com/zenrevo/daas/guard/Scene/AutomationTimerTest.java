/*
 * Builds automations through the scene screens as a user does: open a new automation, add a timer
 * condition, a message action and an effective period with a city, then name and save it. Each
 * screen is reached with click plus follow and left with returnResult or backTo, which hands its
 * result to the calling activity, so the steps must run in this order. The saved scene is then
 * read from SdkStore to check its timer loops, period, city and action executor.
 */
package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.edit.PreConditionExpr;
import com.zenrevo.daas.guard.R;

import com.zenrevo.daas.testsupport.AppTestRunner;
import org.junit.ClassRule;
import org.junit.rules.TestRule;
import standin.backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** An automation on a weekday timer, effective in the daytime in the home's city. */
@RunWith(AppTestRunner.class)
public class AutomationTimerTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void aWeekdayTimerInTheDaytimeIsSavedAndEnabled() {
        homeWithLamp();
        startLoggedIn();
        // The home's geo name is changed in the store after login, and the final assertion expects
        // 北京 as the saved period's city.
        SdkStore.get().home(HOME).setGeoName("北京");
        // newScene(1) opens the editor for an automation, while the scene tests use 0 for a
        // tap-to-run scene.
        ActivityController<CreateScenenActivity> create = newScene(1);
        click(create.get(), R.id.tvAmIf);
        ImplementActivity conditions = follow(create.get(), ImplementActivity.class).get();
        click(conditions, R.id.tvTiming);
        SceneTimingActivity timing = follow(conditions, SceneTimingActivity.class).get();
        click(timing, R.id.llRepeat);
        SceneRepeatActivity repeat = follow(timing, SceneRepeatActivity.class).get();
        // Rows 1 to 5 of the repeat list are ticked. The saved loops value is expected as
        // "0111110": seven characters with positions 1 to 5 set and positions 0 and 6 clear.
        for (int day = 1; day <= 5; day++) tapInRow(repeat.findViewById(R.id.myRecy), day, R.id.ivCircle);
        click(repeat, R.id.btnConfirm);
        // returnResult hands the repeat screen's choice back to the timing screen before it is
        // confirmed.
        returnResult(timing, repeat);
        click(timing, R.id.btnConfirm);
        backTo(create, timing);

        click(create.get(), R.id.tvConditionImplement);
        ImplementActivity actions = follow(create.get(), ImplementActivity.class).get();
        click(actions, R.id.tvMessage);
        SceneMessageActivity message = follow(actions, SceneMessageActivity.class).get();
        click(message, R.id.tvConditionImplement);
        backTo(create, message);

        click(create.get(), R.id.tvterm);
        ScenenTimeIntervalActivity period = follow(create.get(), ScenenTimeIntervalActivity.class).get();
        // Row 1 of the period list is the pick the test expects to be saved as "daytime".
        tapRow(period.findViewById(R.id.myRecy), 1);
        pickFirstCity(period);
        click(period, R.id.btnConfirm);
        backTo(create, period);

        // The first confirm opens the name popup. The name is typed and accepted there, and the
        // second confirm saves the scene.
        click(create.get(), R.id.btnConfirm);
        ((EditText) popup().findViewById(R.id.et_name)).setText("Workday lights");
        popup().findViewById(R.id.tv_right).performClick();
        click(create.get(), R.id.btnConfirm);

        NormalScene saved = SdkStore.get().scenes(HOME).get(0);
        assertEquals("Workday lights", saved.getName());
        assertTrue(saved.isEnabled());
        // The first element of the timer condition's expression is a map, and its loops entry
        // holds the weekday mask.
        Map<?, ?> timer = (Map<?, ?>) saved.getConditions().get(0).getExpr().get(0);
        assertEquals("0111110", timer.get("loops"));
        assertEquals("daytime", saved.getPreConditions().get(0).getExpr().getTimeInterval());
        assertEquals("北京", saved.getPreConditions().get(0).getExpr().getCityName());
        // The message action is saved with the executor appPushTrigger.
        assertEquals("appPushTrigger", saved.getActions().get(0).getActionExecutor());
    }

    /** A period picked again replaces the first one. */
    @Test
    public void aPeriodPickedAgainReplacesTheFirst() {
        ActivityController<CreateScenenActivity> create = timedMessageAutomation();

        click(create.get(), R.id.tvterm);
        ScenenTimeIntervalActivity period = follow(create.get(), ScenenTimeIntervalActivity.class).get();
        // Row 2 is picked first, with a city. Row 1 is then picked again without one, and only one
        // precondition may remain, holding daytime.
        tapRow(period.findViewById(R.id.myRecy), 2);
        pickFirstCity(period);
        click(period, R.id.btnConfirm);
        backTo(create, period);
        click(create.get(), R.id.tvterm);
        period = follow(create.get(), ScenenTimeIntervalActivity.class).get();
        tapRow(period.findViewById(R.id.myRecy), 1);
        click(period, R.id.btnConfirm);
        backTo(create, period);
        saveAs(create, "Day lights");

        NormalScene saved = SdkStore.get().scenes(HOME).get(0);
        assertEquals(1, saved.getPreConditions().size());
        assertEquals("daytime", saved.getPreConditions().get(0).getExpr().getTimeInterval());
    }

    /** A custom period set again from its first times keeps the minutes the new hour does not change. */
    @Test
    public void aCustomPeriodSetAgainKeepsItsMinutes() {
        ActivityController<CreateScenenActivity> create = timedMessageAutomation();

        click(create.get(), R.id.tvterm);
        ScenenTimeIntervalActivity period = follow(create.get(), ScenenTimeIntervalActivity.class).get();
        // The start is set to 07:30, then only the hour is turned to 8 and the minute is left
        // alone, so the start is expected to be saved as 08:30.
        customStart(period, 7, 30);
        customStart(period, 8, -1);
        pickFirstCity(period);
        click(period, R.id.btnConfirm);
        backTo(create, period);
        saveAs(create, "Morning lights");

        PreConditionExpr expr = SdkStore.get().scenes(HOME).get(0).getPreConditions().get(0).getExpr();
        assertEquals("custom", expr.getTimeInterval());
        assertEquals("08:30", expr.getStart());
    }

    /** Picks "custom", turns the start hour (and the minute, unless negative) and confirms. */
    private static void customStart(ScenenTimeIntervalActivity period, int hour, int minute) {
        // Row 3 of the period list opens the custom time popup.
        tapRow(period.findViewById(R.id.myRecy), 3);
        View popup = popup();
        // The test does not spin the pickers, so it calls their listener directly with an old
        // value of 0. picker1 carries the hour and picker2 the minute.
        period.customTimePopup.onValueChange(popup.findViewById(R.id.picker1), 0, hour);
        if (minute >= 0) period.customTimePopup.onValueChange(popup.findViewById(R.id.picker2), 0, minute);
        popup.findViewById(R.id.tvConfirm).performClick();
    }

    /** A new automation on a timer (confirmed as it opens) that sends a message, in a home in 北京. */
    private static ActivityController<CreateScenenActivity> timedMessageAutomation() {
        homeWithLamp();
        startLoggedIn();
        SdkStore.get().home(HOME).setGeoName("北京");
        ActivityController<CreateScenenActivity> create = newScene(1);
        click(create.get(), R.id.tvAmIf);
        ImplementActivity conditions = follow(create.get(), ImplementActivity.class).get();
        click(conditions, R.id.tvTiming);
        SceneTimingActivity timing = follow(conditions, SceneTimingActivity.class).get();
        // The timing screen is confirmed without choosing any repeat days.
        click(timing, R.id.btnConfirm);
        backTo(create, timing);
        addMessageAction(create);
        return create;
    }

    private static void pickFirstCity(ScenenTimeIntervalActivity period) {
        // Opens the city list from the period screen, taps its first row and returns that choice
        // to the period screen.
        click(period, R.id.tvCity);
        CityAChoicectivity cities = follow(period, CityAChoicectivity.class).get();
        tapRow(cities.findViewById(R.id.myRecy), 0);
        returnResult(period, cities);
    }
}
