// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.api.start;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;

import java.io.InputStream;
import java.util.Map;
import java.util.Scanner;

/**
 * Starts the modules of the app: the asset {@code module_app.json} maps each route target to the
 * ModuleApp class that serves it, as the module build writes it ({"target": "class name"}), and
 * {@code module_services.json} maps each service class name to the module class that implements it
 * ({"service class name": "class name"}), registered with the service registry.
 */
public final class LauncherApplicationAgent {
    public static final String MODULE_CONFIG = "module_app.json";
    public static final String SERVICE_CONFIG = "module_services.json";
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    private LauncherApplicationAgent() {
    }

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public void onCreate(Application application) {
        for (Map.Entry<String, Object> e : read(application, MODULE_CONFIG).entrySet()) {
            try {
                ModuleApp module = (ModuleApp) Class.forName(e.getValue().toString()).newInstance();
                UrlRouter.registerModule(e.getKey(), module);
            } catch (ReflectiveOperationException | ClassCastException ignored) {
                // a module missing from this build serves no route
            }
        }
        for (Map.Entry<String, Object> e : read(application, SERVICE_CONFIG).entrySet()) {
            try {
                Object service = Class.forName(e.getValue().toString()).newInstance();
                MicroServiceManager.getInstance().registerService(e.getKey(), service);
            } catch (ReflectiveOperationException ignored) {
                // a service missing from this build is not found
            }
        }
    }

    private static JSONObject read(Application application, String asset) {
        try (InputStream in = application.getAssets().open(asset);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(scanner.hasNext() ? scanner.next() : "{}");
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
