// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model.condition;

import java.util.ArrayList;
import java.util.List;

public class ConditionItemList {
    private List<ConditionItemDetail> envConds = new ArrayList<>();
    private List<ConditionItemDetail> devConds = new ArrayList<>();

    public List<ConditionItemDetail> getEnvConds() { return envConds; }
    public void setEnvConds(List<ConditionItemDetail> envConds) { this.envConds = envConds; }

    public List<ConditionItemDetail> getDevConds() { return devConds; }
    public void setDevConds(List<ConditionItemDetail> devConds) { this.devConds = devConds; }
}
