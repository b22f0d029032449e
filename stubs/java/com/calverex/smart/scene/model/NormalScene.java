// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model;

import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.scene.model.condition.SceneCondition;
import com.calverex.smart.scene.model.edit.PreCondition;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NormalScene implements Serializable {
    private String id;
    private long homeId;
    private String name;
    private String coverIcon;
    private String displayColor;
    private String gwId;
    private int linkageType;
    private int matchType = 1;
    private int outOfWork;
    private boolean enabled = true;
    private List<SceneAction> actions = new ArrayList<>();
    private List<SceneCondition> conditions = new ArrayList<>();
    private List<PreCondition> preConditions = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public long getHomeId() { return homeId; }
    public void setHomeId(long homeId) { this.homeId = homeId; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getCoverIcon() { return coverIcon; }
    public void setCoverIcon(String coverIcon) { this.coverIcon = coverIcon; }

    public String getDisplayColor() { return displayColor; }
    public void setDisplayColor(String displayColor) { this.displayColor = displayColor; }

    public String getGwId() { return gwId; }
    public void setGwId(String gwId) { this.gwId = gwId; }

    public int getLinkageType() { return linkageType; }
    public void setLinkageType(int linkageType) { this.linkageType = linkageType; }

    public int getMatchType() { return matchType; }
    public void setMatchType(int matchType) { this.matchType = matchType; }

    public int getOutOfWork() { return outOfWork; }
    public void setOutOfWork(int outOfWork) { this.outOfWork = outOfWork; }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public List<SceneAction> getActions() { return actions; }
    public void setActions(List<SceneAction> actions) { this.actions = actions; }

    public List<SceneCondition> getConditions() { return conditions; }
    public void setConditions(List<SceneCondition> conditions) { this.conditions = conditions; }

    public List<PreCondition> getPreConditions() { return preConditions; }
    public void setPreConditions(List<PreCondition> preConditions) { this.preConditions = preConditions; }
}
