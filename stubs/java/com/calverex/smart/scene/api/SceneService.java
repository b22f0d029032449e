// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.api;

import com.calverex.smart.scene.api.service.BaseService;
import com.calverex.smart.scene.api.service.ConditionService;
import com.calverex.smart.scene.api.service.DeviceService;
import com.calverex.smart.scene.api.service.ExecuteService;
import com.calverex.smart.scene.api.service.ExtService;
import com.calverex.smart.scene.api.service.IExtService;
import com.calverex.smart.scene.api.service.LogService;

/** The scene services. */
public final class SceneService {
    public static final SceneService INSTANCE = new SceneService();

    private final ExtService ext = new ExtService();

    private SceneService() {
    }

    public BaseService baseService() {
        return new BaseService();
    }

    public DeviceService deviceService() {
        return new DeviceService();
    }

    public ConditionService conditionService() {
        return new ConditionService();
    }

    public IExtService extService() {
        return ext;
    }

    public ExecuteService executeService() {
        return new ExecuteService();
    }

    public LogService logService() {
        return new LogService();
    }
}
