// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.api.service;

import android.text.TextUtils;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.condition.ConditionInnerProperty;
import com.calverex.smart.scene.model.condition.ConditionItemDetail;
import com.calverex.smart.scene.model.condition.ConditionItemList;
import com.calverex.smart.scene.model.condition.ConditionOuterProperty;
import com.calverex.smart.scene.model.condition.LocationCity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Environment conditions of automations (type 3): the kinds the app offers, for the cities the homes are in. */
public final class ConditionService {
    /** The cities the store knows: where its homes are (their geo names), each with an id kept from its first sight. */
    public void getLocalCityAll(String countryCode, IResultCallback<List<LocationCity>> callback) {
        SdkStore store = SdkStore.get();
        List<LocationCity> list = new ArrayList<>();
        synchronized (store) {
            Map<String, String> ids = store.record("scene.cityIds", new LinkedHashMap<String, String>());
            for (HomeBean home : store.homes.values()) {
                String name = home.getGeoName();
                if (TextUtils.isEmpty(name) || contains(list, name)) continue;
                if (!ids.containsKey(name)) ids.put(name, String.valueOf(store.nextId()));
                LocationCity city = new LocationCity();
                city.setCity(name);
                city.setCityId(ids.get(name));
                list.add(city);
            }
        }
        SdkStore.post(() -> callback.onSuccess(list));
    }

    private static boolean contains(List<LocationCity> list, String name) {
        for (LocationCity city : list) {
            if (city.getCity().equals(name)) return true;
        }
        return false;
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
