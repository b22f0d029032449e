/*
 * Holds one static, process-wide list of activities: addActivity appends to it without checking
 * for duplicates, and getAllActivitys hands back that same live list.
 */
package com.zenrevo.daas.performance.utils;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityUtils {
    private static ArrayList<Activity> allActivitys = new ArrayList<>();

    public static void addActivity(Activity activity) {
        allActivitys.add(activity);
    }

    public ActivityUtils() {
    }

    public static ArrayList<Activity> getAllActivitys() {
        return allActivitys;
    }
}
