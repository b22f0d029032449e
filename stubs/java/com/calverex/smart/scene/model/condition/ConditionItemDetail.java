// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model.condition;

import java.io.Serializable;
import java.util.List;

public class ConditionItemDetail implements Serializable {
    private String entityId;
    private String entityName;
    private String entitySubId;
    private int entityType;
    private String operators;
    private ConditionExtraInfo condCalExtraInfo;
    private ConditionOuterProperty property;
    private List<List<Object>> valueRangeJson;

    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }

    public String getEntityName() { return entityName; }
    public void setEntityName(String entityName) { this.entityName = entityName; }

    public String getEntitySubId() { return entitySubId; }
    public void setEntitySubId(String entitySubId) { this.entitySubId = entitySubId; }

    public int getEntityType() { return entityType; }
    public void setEntityType(int entityType) { this.entityType = entityType; }

    public String getOperators() { return operators; }
    public void setOperators(String operators) { this.operators = operators; }

    public ConditionExtraInfo getCondCalExtraInfo() { return condCalExtraInfo; }
    public void setCondCalExtraInfo(ConditionExtraInfo condCalExtraInfo) { this.condCalExtraInfo = condCalExtraInfo; }

    public ConditionOuterProperty getProperty() { return property; }
    public void setProperty(ConditionOuterProperty property) { this.property = property; }

    public List<List<Object>> getValueRangeJson() { return valueRangeJson; }
    public void setValueRangeJson(List<List<Object>> valueRangeJson) { this.valueRangeJson = valueRangeJson; }
}
