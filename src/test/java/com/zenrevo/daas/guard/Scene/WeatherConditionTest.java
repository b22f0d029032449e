/*
 * Drives the scene editor through the weather screens with the SceneFlows helpers, saves a weather
 * or temperature automation for the test home, then reads the first condition of the first scene
 * back from SdkStore to check what was stored. Each test walks the same chain of screens in order:
 * the editor, the condition list, the weather list, and then the condition screen or the
 * temperature screen. The city comes from the city list or from the located position. Two tests
 * then reopen the saved automation from the scene tab, confirm it again and check that the edit
 * keeps or changes what it should.
 */
package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.scene.model.condition.LocationCity;
import com.calverex.smart.scene.model.condition.SceneCondition;
import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.permission.runtime.Permission;

import com.zenrevo.daas.testsupport.AppTestRunner;
import org.junit.ClassRule;
import org.junit.rules.TestRule;
import standin.backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** An automation on the weather or temperature of a city, picked from the list or located. */
@RunWith(AppTestRunner.class)
public class WeatherConditionTest {
    /**
     * One backend server rule serves every test of the class.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void cloudyInTheHomesCityIsTheCondition() {
        homeWithLamp();
        startLoggedIn();
        SdkStore.get().home(HOME).setGeoName("上海");
        ActivityController<CreateScenenActivity> create = newScene(1);
        click(create.get(), R.id.tvAmIf);
        ImplementActivity conditions = follow(create.get(), ImplementActivity.class).get();
        click(conditions, R.id.tvWeather);
        SceneWeatherActivity weather = follow(conditions, SceneWeatherActivity.class).get();
        // Row 2 of the weather list leads to SceneConditionActivity, while row 0, used in the next
        // test, leads to SceneTemperatureActivity.
        tapRow(weather.findViewById(R.id.myRecy), 2);
        SceneConditionActivity condition = follow(weather, SceneConditionActivity.class).get();
        // The assertions below expect the circle of row 1 in the condition list to save as cloudy.
        tapInRow(condition.findViewById(R.id.myRecy), 1, R.id.ivCircle);
        click(condition, R.id.llCity);
        CityAChoicectivity cities = follow(condition, CityAChoicectivity.class).get();
        // Row 0 of the city list; the assertions expect it to be the first entry of cityList,
        // giving both its city id and the name 上海.
        tapRow(cities.findViewById(R.id.myRecy), 0);
        // Hands the city screen's result back to the condition screen before its confirm is
        // tapped.
        returnResult(condition, cities);
        click(condition, R.id.btnConfirm);
        backTo(create, condition);
        addMessageAction(create);
        saveAs(create, "Cloudy");

        SceneCondition saved = SdkStore.get().scenes(HOME).get(0).getConditions().get(0);
        // Each expression entry is a three-item list of variable, operator and value, here
        // $condition, == and cloudy.
        assertEquals(Arrays.asList("$condition", "==", "cloudy"), saved.getExpr().get(0));
        assertEquals("上海", saved.getExtraInfo().getCityName());
        assertEquals(BaseApplication.getInstance().cityList.get(0).getCityId(), saved.getEntityId());
    }

    @Test
    public void theLocatedCityIsTakenAndTheConditionCanBeEditedAgain() {
        // The property carries the latitude, longitude and city the test expects the app to
        // locate; the finally block clears it so later tests run without it.
        System.setProperty("baidu.location", "31.2304,121.4737,上海市");
        try {
            homeWithLamp();
            startLoggedIn();
            SdkStore.get().home(HOME).setGeoName("上海");
            Application app = RuntimeEnvironment.getApplication();
            // The network provider is enabled and the location permission group granted so that
            // the temperature screen can locate the phone.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            shadowOf(app).grantPermissions(Permission.Group.LOCATION);
            ActivityController<CreateScenenActivity> create = newScene(1);
            click(create.get(), R.id.tvAmIf);
            ImplementActivity conditions = follow(create.get(), ImplementActivity.class).get();
            click(conditions, R.id.tvWeather);
            SceneWeatherActivity weather = follow(conditions, SceneWeatherActivity.class).get();
            tapRow(weather.findViewById(R.id.myRecy), 0);
            SceneTemperatureActivity temperature = follow(weather, SceneTemperatureActivity.class).get();
            // Idles the main looper so the located city reaches tvCity; the property holds 上海市,
            // while the screen is expected to show 上海.
            shadowIdleFor(1);
            assertEquals("上海", ((TextView) temperature.findViewById(R.id.tvCity)).getText().toString());
            click(temperature, R.id.tvSymbol);
            // tv3 of the symbol popup is the option that, once the condition is reopened below,
            // shows as R.string.greater.
            popup().findViewById(R.id.tv3).performClick();
            click(temperature, R.id.btnConfirm);
            backTo(create, temperature);
            addMessageAction(create);
            saveAs(create, "Warm");

            SceneManagerFragment tab = sceneTab();
            // Pulling the refresh layout reloads the scene tab, so the saved automation is listed
            // at row 0.
            pull(tab.getView().findViewById(R.id.mRefreshLayout), false);
            tapRow(automationList(tab), 0);
            ActivityController<CreateScenenActivity> edit = follow(main(), CreateScenenActivity.class);
            // Tapping the content of condition row 0 reopens the saved temperature condition for
            // editing.
            tapInRow(edit.get().findViewById(R.id.myConditionRecy), 0, R.id.ll_content);
            SceneTemperatureActivity again = follow(edit.get(), SceneTemperatureActivity.class).get();
            assertEquals(res(R.string.greater), ((TextView) again.findViewById(R.id.tvSymbol)).getText().toString());
            click(again, R.id.tvSymbol);
            // tv1 is picked here; the last assertion expects it to be saved as the operator <.
            popup().findViewById(R.id.tv1).performClick();
            click(again, R.id.btnConfirm);
            returnResult(edit.get(), again);
            click(edit.get(), R.id.btnConfirm);
            // Index 1 of the expression list is the operator, as in the first test's triple.
            assertEquals("<", ((List<?>) SdkStore.get().scenes(HOME).get(0).getConditions().get(0).getExpr().get(0)).get(1));
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    /** A condition for another city keeps that city when edited, wherever the phone is located. */
    @Test
    public void aConditionForAnotherCityKeepsItsCityWhenLocatedElsewhere() {
        System.setProperty("baidu.location", "31.2304,121.4737,上海市");
        try {
            homeWithLamp();
            startLoggedIn();
            SdkStore.get().home(HOME).setGeoName("上海");
            // A second home, HOME + 1, gets 北京 as its geo name, while the location still reports
            // 上海.
            SdkStore.get().home(HOME + 1).setGeoName("北京");
            Application app = RuntimeEnvironment.getApplication();
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            shadowOf(app).grantPermissions(Permission.Group.LOCATION);
            ActivityController<CreateScenenActivity> create = newScene(1);
            click(create.get(), R.id.tvAmIf);
            ImplementActivity conditions = follow(create.get(), ImplementActivity.class).get();
            click(conditions, R.id.tvWeather);
            SceneWeatherActivity weather = follow(conditions, SceneWeatherActivity.class).get();
            tapRow(weather.findViewById(R.id.myRecy), 2);
            SceneConditionActivity condition = follow(weather, SceneConditionActivity.class).get();
            // Idles so that any located city has arrived before the pick is made.
            shadowIdleFor(1);
            tapInRow(condition.findViewById(R.id.myRecy), 1, R.id.ivCircle);
            click(condition, R.id.llCity);
            CityAChoicectivity cities = follow(condition, CityAChoicectivity.class).get();
            List<LocationCity> known = BaseApplication.getInstance().cityList;
            // Finds the index of 北京 in cityList and taps the city row with that same index, so the
            // city screen must list cityList in the same order; if 北京 is absent, get throws
            // IndexOutOfBoundsException.
            int beijing = 0;
            while (!"北京".equals(known.get(beijing).getCity())) beijing++;
            tapRow(cities.findViewById(R.id.myRecy), beijing);
            returnResult(condition, cities);
            click(condition, R.id.btnConfirm);
            backTo(create, condition);
            addMessageAction(create);
            saveAs(create, "Cloudy in Beijing");

            SceneManagerFragment tab = sceneTab();
            pull(tab.getView().findViewById(R.id.mRefreshLayout), false);
            tapRow(automationList(tab), 0);
            ActivityController<CreateScenenActivity> edit = follow(main(), CreateScenenActivity.class);
            tapInRow(edit.get().findViewById(R.id.myConditionRecy), 0, R.id.ll_content);
            SceneConditionActivity again = follow(edit.get(), SceneConditionActivity.class).get();
            // Waits again for the location before confirming, so a located 上海 would have had its
            // chance to replace the stored city.
            shadowIdleFor(1);
            click(again, R.id.btnConfirm);
            returnResult(edit.get(), again);
            click(edit.get(), R.id.btnConfirm);

            SceneCondition saved = SdkStore.get().scenes(HOME).get(0).getConditions().get(0);
            // Both the name and the entity id must still be those of the 北京 entry, not of the
            // located city.
            assertEquals("北京", saved.getExtraInfo().getCityName());
            assertEquals(known.get(beijing).getCityId(), saved.getEntityId());
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    /**
     * Resolves a string resource through the Robolectric application, for comparison with the text
     * shown.
     */
    private static String res(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
