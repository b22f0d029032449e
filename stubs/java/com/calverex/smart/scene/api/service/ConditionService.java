// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.api.service;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingErrors;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.condition.ConditionInnerProperty;
import com.calverex.smart.scene.model.condition.ConditionItemDetail;
import com.calverex.smart.scene.model.condition.ConditionItemList;
import com.calverex.smart.scene.model.condition.ConditionOuterProperty;
import com.calverex.smart.scene.model.condition.LocationCity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Environment conditions of automations (type 3): the kinds the app offers; no city data stands behind it. */
public final class ConditionService {
    /** No city list is available to the stand-in. */
    public void getLocalCityAll(String countryCode, IResultCallback<List<LocationCity>> callback) {
        SdkStore.post(() -> callback.onError(ThingErrors.UNSUPPORTED, "no city data"));
    }

    public void getConditionAll(long homeId, boolean showFahrenheit, String windSpeedUnit,
                                IResultCallback<ConditionItemList> callback) {
        ConditionItemList list = new ConditionItemList();
        list.getEnvConds().add(value("temp", "temperature", showFahrenheit ? "\u2109" : "\u2103", -40, 50));
        list.getEnvConds().add(choice("humidity", "humidity", "dry", "comfort", "wet"));
        list.getEnvConds().add(choice("condition", "weather", "sunny", "cloudy", "rainy", "snowy"));
        list.getEnvConds().add(choice("pm25", "PM2.5", "good", "fine", "polluted"));
        list.getEnvConds().add(choice("sunsetrise", "sunrise/sunset", "sunrise", "sunset"));
        SdkStore.post(() -> callback.onSuccess(list));
    }

    private static ConditionItemDetail item(String subId, String name) {
        ConditionItemDetail item = new ConditionItemDetail();
        item.setEntitySubId(subId);
        item.setEntityName(name);
        item.setEntityType(3);
        ConditionOuterProperty outer = new ConditionOuterProperty();
        outer.setName(name);
        outer.setProperty(new ConditionInnerProperty());
        item.setProperty(outer);
        return item;
    }

    private static ConditionItemDetail value(String subId, String name, String unit, int min, int max) {
        ConditionItemDetail item = item(subId, name);
        item.setOperators("<,==,>");
        ConditionInnerProperty p = item.getProperty().getProperty();
        p.setType("value");
        p.setUnit(unit);
        p.setMin(min);
        p.setMax(max);
        p.setStep(1);
        return item;
    }

    private static ConditionItemDetail choice(String subId, String name, String... values) {
        ConditionItemDetail item = item(subId, name);
        item.setOperators("==");
        item.getProperty().getProperty().setType("enum");
        List<List<Object>> range = new ArrayList<>();
        for (String v : values) range.add(new ArrayList<Object>(Arrays.asList(v, v)));
        item.setValueRangeJson(range);
        return item;
    }
}
