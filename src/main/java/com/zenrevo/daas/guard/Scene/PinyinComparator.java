/*
 * Orders cities by their pinyin string and pins the two marker strings to the ends.
 */
package com.zenrevo.daas.guard.Scene;

import com.calverex.smart.scene.model.condition.LocationCity;

import java.util.Comparator;

public class PinyinComparator implements Comparator<LocationCity> {


    // "@" sorts first, "#" sorts last, the rest alphabetically
    @Override
    public int compare(LocationCity o1, LocationCity o2) {

        // The equality check comes first, so two "@" or two "#" entries compare as 0.
        if (o1.getPinyin().equals(o2.getPinyin())) {
            return 0;
        } else if (o1.getPinyin().equals("@")
                || o2.getPinyin().equals("#")) {
            return -1;
        } else if (o1.getPinyin().equals("#")
                || o2.getPinyin().equals("@")) {
            return 1;
        } else {
            // Plain String.compareTo compares by char value, so upper case sorts before lower
            // case.
            return o1.getPinyin().compareTo(o2.getPinyin());
        }
    }
}
