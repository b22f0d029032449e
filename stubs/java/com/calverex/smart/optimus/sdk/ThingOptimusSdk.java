// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.optimus.sdk;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.optimus.annotation.ThingOptimusService;

import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

/**
 * Starts the business bundles: the asset {@code optimus_services.json} lists the bundle entry
 * classes (as the bundle build writes it, ["class name", ...]); each is registered with the
 * service registry under the interface its {@link ThingOptimusService} names, then started.
 */
public final class ThingOptimusSdk {
    public static final String OPTIMUS_CONFIG = "optimus_services.json";

    private ThingOptimusSdk() {
    }

    public static void init(Application application) {
        if (SdkStore.get().app == null) SdkStore.get().app = application;
        List<String> entries;
        try (InputStream in = application.getAssets().open(OPTIMUS_CONFIG);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            entries = JSON.parseArray(scanner.hasNext() ? scanner.next() : "[]", String.class);
        } catch (Exception e) {
            return;
        }
        for (String name : entries) {
            try {
                Class<?> type = Class.forName(name);
                ThingOptimusService service = type.getAnnotation(ThingOptimusService.class);
                AbstractOptimusManager manager = (AbstractOptimusManager) type.newInstance();
                MicroServiceManager.getInstance().registerService(service.value().getName(), manager);
                manager.init(application);
            } catch (ReflectiveOperationException | ClassCastException | NullPointerException ignored) {
                // an entry missing from this build starts nothing
            }
        }
    }
}
