package com.calverex.smart;

import android.app.Application;

import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.optimus.sdk.ThingOptimusSdk;
import com.calverex.smart.wrapper.api.ThingWrapper;

import org.robolectric.RuntimeEnvironment;

/**
 * The module start ABBAppliciation.onCreate makes (SDK, router, bundle entries, the app's family
 * service, the modules' routes and services), for tests of the module code.
 */
public final class ModuleStart {
    private ModuleStart() {
    }

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        ThingHomeSdk.init(app);
        ThingWrapper.init(app, (error, urlBuilder) -> {
        }, serviceName -> {
        });
        ThingOptimusSdk.init(app);
        ThingWrapper.registerService(AbsBizBundleFamilyService.class, new AbsBizBundleFamilyService() {
        });
        LauncherApplicationAgent.getInstance().onCreate(app);
        return app;
    }
}
