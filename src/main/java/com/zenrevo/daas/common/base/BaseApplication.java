package com.zenrevo.daas.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.calverex.smart.interior.api.IAppDpParserPlugin;
import com.calverex.smart.scene.model.condition.LocationCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Application of the app. Keeps the application context for static access and the values
 * several screens share (login flag, current home, located city), and counts started activities
 * so that subclasses hear when the app as a whole comes to the foreground (activityResume) or
 * goes to the background (activityStop).
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private static Context context;
    /**
     * Id of the home the device screens show.
     */
    public static long app_homeId;
    private static boolean isFront;

    /**
     * Started and not yet stopped activities.
     */
    private int activityCount;

    public boolean isLogin;
    public IAppDpParserPlugin plugin;
    public List<LocationCity> cityList = new ArrayList<>();
    public String city;
    public String cityId;
    public double latitude;
    public double longitude;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * True while at least one activity of the app is started.
     */
    public static boolean isFront() {
        return isFront;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                if (activityCount == 1) {
                    isFront = true;
                    activityResume();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                if (activityCount == 0) {
                    isFront = false;
                    activityStop();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The first activity of the app was started: the app came to the foreground.
     */
    public void activityResume() {
    }

    /**
     * The last started activity was stopped: the app went to the background.
     */
    public void activityStop() {
    }
}
