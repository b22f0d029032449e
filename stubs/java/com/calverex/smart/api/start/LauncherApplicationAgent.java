// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.api.start;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.api.router.UrlRouter;

import java.io.InputStream;
import java.util.Map;
import java.util.Scanner;

/**
 * Starts the modules of the app: the asset {@code module_app.json} maps each route target to the
 * ModuleApp class that serves it, as the module build writes it ({"target": "class name"}).
 */
public final class LauncherApplicationAgent {
    public static final String MODULE_CONFIG = "module_app.json";
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    private LauncherApplicationAgent() {
    }

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public void onCreate(Application application) {
        JSONObject config;
        try (InputStream in = application.getAssets().open(MODULE_CONFIG);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            config = JSON.parseObject(scanner.hasNext() ? scanner.next() : "{}");
        } catch (Exception e) {
            return;
        }
        for (Map.Entry<String, Object> e : config.entrySet()) {
            try {
                ModuleApp module = (ModuleApp) Class.forName(e.getValue().toString()).newInstance();
                UrlRouter.registerModule(e.getKey(), module);
            } catch (ReflectiveOperationException | ClassCastException ignored) {
                // a module missing from this build serves no route
            }
        }
    }
}
