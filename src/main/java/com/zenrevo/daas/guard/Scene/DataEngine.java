/*
 * Tags each city with an uppercase index letter and sorts the list with PinyinComparator; it
 * modifies and returns the same list that was passed in, not a copy.
 */
package com.zenrevo.daas.guard.Scene;

import com.calverex.smart.scene.model.condition.LocationCity;

import java.util.Collections;
import java.util.List;

public class DataEngine {
    public static List<LocationCity> loadIndexModelData(List<LocationCity> allCitys) {
        PinyinComparator cityComparator = new PinyinComparator();
        List<LocationCity> list = allCitys;
        CharacterParser instance = CharacterParser.getInstance();
        for (LocationCity next : list) {
            next.setPinyin(instance.getSelling(next.getCity()).substring(0, 1).toUpperCase());
            // Replaces whatever initial getSelling produced for this one city name, so that city
            // is always indexed under C.
            if (next.getCity().equals("重庆")){
                next.setPinyin("C");
            }
        }
        Collections.sort(list, cityComparator);
        return list;
    }

}
