// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model.log;

public class ExecuteLogItem {
    private String eventId;
    private String ruleName;
    private String execResultMsg;
    private long execTime;

    public String getEventId() { return eventId; }
    public void setEventId(String eventId) { this.eventId = eventId; }

    public String getRuleName() { return ruleName; }
    public void setRuleName(String ruleName) { this.ruleName = ruleName; }

    public String getExecResultMsg() { return execResultMsg; }
    public void setExecResultMsg(String execResultMsg) { this.execResultMsg = execResultMsg; }

    public long getExecTime() { return execTime; }
    public void setExecTime(long execTime) { this.execTime = execTime; }
}
