// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model.action;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SceneAction implements Serializable {
    private String id;
    private String entityId;
    private String entityName;
    private String actionExecutor;
    private String actionDisplay;
    private Map<String, List<String>> actionDisplayNew;
    private Map<String, Object> executorProperty;
    private Map<String, Object> extraProperty;
    private boolean devDelMark;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }

    public String getEntityName() { return entityName; }
    public void setEntityName(String entityName) { this.entityName = entityName; }

    public String getActionExecutor() { return actionExecutor; }
    public void setActionExecutor(String actionExecutor) { this.actionExecutor = actionExecutor; }

    public String getActionDisplay() { return actionDisplay; }
    public void setActionDisplay(String actionDisplay) { this.actionDisplay = actionDisplay; }

    public Map<String, List<String>> getActionDisplayNew() { return actionDisplayNew; }
    public void setActionDisplayNew(Map<String, List<String>> actionDisplayNew) { this.actionDisplayNew = actionDisplayNew; }

    public Map<String, Object> getExecutorProperty() { return executorProperty; }
    public void setExecutorProperty(Map<String, Object> executorProperty) { this.executorProperty = executorProperty; }

    public Map<String, Object> getExtraProperty() { return extraProperty; }
    public void setExtraProperty(Map<String, Object> extraProperty) { this.extraProperty = extraProperty; }

    public boolean isDevDelMark() { return devDelMark; }
    public void setDevDelMark(boolean devDelMark) { this.devDelMark = devDelMark; }
}
