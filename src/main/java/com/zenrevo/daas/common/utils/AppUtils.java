/*
 * Static helpers about the app and the device: build flavour and OS brand, language and phone
 * calling code, package version, process name and foreground state, launching another app, raising
 * the app's task and ending its processes. Most lookups go through system services and give a
 * fixed answer instead of failing. That answer is an empty name or zero code for missing package
 * info, "86" for an unknown country, true for background without a process list, and a null
 * process name when nothing helps.
 */
package com.zenrevo.daas.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zenrevo.daas.common.BuildConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppUtils {

    /**
     * Country calling codes of the regions the app is offered in, keyed by ISO country.
     */
    private static final Map<String, String> COUNTRY_CODES = new HashMap<>();

    static {
        // Keys must be upper-case, because getCountryZipCode upper-cases the ISO code before the
        // lookup.
        COUNTRY_CODES.put("CN", "86");
        COUNTRY_CODES.put("HK", "852");
        COUNTRY_CODES.put("MO", "853");
        COUNTRY_CODES.put("TW", "886");
        COUNTRY_CODES.put("US", "1");
        COUNTRY_CODES.put("GB", "44");
        COUNTRY_CODES.put("DE", "49");
        COUNTRY_CODES.put("FR", "33");
        COUNTRY_CODES.put("IT", "39");
        COUNTRY_CODES.put("ES", "34");
        COUNTRY_CODES.put("SE", "46");
        COUNTRY_CODES.put("CH", "41");
    }

    /**
     * The overseas build is chosen at build time.
     */
    public static boolean isOverseasVersion() {
        return BuildConfig.IS_OVERSEAS;
    }

    public static boolean isHarmonyOs() {
        try {
            // The class is reached by reflection. Any missing class or method, or anything the
            // call throws, is caught below and counts as not HarmonyOS.
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Language code of the system locale, e.g. "zh" or "en".
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Calling code of the SIM's country, else of the locale's; "86" when unknown.
     */
    public static String getCountryZipCode(Context context) {
        String iso = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // The SIM's country wins, and an empty or absent value, as with no SIM, falls through
            // to the locale's country.
            iso = tm.getSimCountryIso();
        }
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        // Example: SIM iso "hk" becomes "HK" and gives "852". With no SIM and a locale country of
        // "JP", which is not in the table, the result is "86".
        String code = COUNTRY_CODES.get(iso == null ? "" : iso.toUpperCase(Locale.US));
        return code == null ? "86" : code;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Any failure, such as the package not being found, yields null, which the callers turn into
     * "" or 0.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // On API 28 and later, the platform call gives the name of the calling process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * True when no process of the app is in the foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named exactly like the package is checked, so no secondary process
            // ever decides the answer.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * Starts the given package's launcher activity with the bundle as extras.
     */
    public static void RunApp(Context context, String packageName, Bundle bundle) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            // A package that is missing or has no launcher activity gives no intent, and nothing
            // is started.
            return;
        }
        // NEW_TASK is required when the context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Brings the app's task to the front.
     */
    public static void moveTaskToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            tasks.get(0).moveToFront();
        }
    }

    /**
     * Ends the app's other processes, then its own.
     */
    public static void killAllProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Matching the uid limits the loop to the app's own processes, and skipping the
                // current pid keeps the loop running until every other process is ended.
                if (info.uid == Process.myUid() && info.pid != Process.myPid()) {
                    Process.killProcess(info.pid);
                }
            }
        }
        // The current process goes last because killing it stops this code.
        Process.killProcess(Process.myPid());
    }
}
