// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model.condition;

import java.io.Serializable;
import java.util.List;

public class SceneCondition implements Serializable {
    private String id;
    private String entityId;
    private String entityName;
    private String entitySubIds;
    private int entityType;
    private List<Object> expr;
    private String exprDisplay;
    private ConditionExtraInfo extraInfo;
    private boolean devDelMark;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }

    public String getEntityName() { return entityName; }
    public void setEntityName(String entityName) { this.entityName = entityName; }

    public String getEntitySubIds() { return entitySubIds; }
    public void setEntitySubIds(String entitySubIds) { this.entitySubIds = entitySubIds; }

    public int getEntityType() { return entityType; }
    public void setEntityType(int entityType) { this.entityType = entityType; }

    public List<Object> getExpr() { return expr; }
    public void setExpr(List<Object> expr) { this.expr = expr; }

    public String getExprDisplay() { return exprDisplay; }
    public void setExprDisplay(String exprDisplay) { this.exprDisplay = exprDisplay; }

    public ConditionExtraInfo getExtraInfo() { return extraInfo; }
    public void setExtraInfo(ConditionExtraInfo extraInfo) { this.extraInfo = extraInfo; }

    public boolean isDevDelMark() { return devDelMark; }
    public void setDevDelMark(boolean devDelMark) { this.devDelMark = devDelMark; }
}
