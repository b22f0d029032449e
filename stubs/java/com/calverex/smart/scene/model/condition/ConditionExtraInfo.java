// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model.condition;

import java.io.Serializable;
import java.util.Map;

public class ConditionExtraInfo implements Serializable {
    private String calType;
    private String cityName;
    private String delayTime;
    private int dpScale;
    private String originTempUnit;
    private String tempUnit;
    private long timeWindow;
    private long maxSeconds;
    private Map<String, String> percent;
    private Map<String, String> percent1;

    public String getCalType() { return calType; }
    public void setCalType(String calType) { this.calType = calType; }

    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }

    public String getDelayTime() { return delayTime; }
    public void setDelayTime(String delayTime) { this.delayTime = delayTime; }

    public int getDpScale() { return dpScale; }
    public void setDpScale(int dpScale) { this.dpScale = dpScale; }

    public String getOriginTempUnit() { return originTempUnit; }
    public void setOriginTempUnit(String originTempUnit) { this.originTempUnit = originTempUnit; }

    public String getTempUnit() { return tempUnit; }
    public void setTempUnit(String tempUnit) { this.tempUnit = tempUnit; }

    public long getTimeWindow() { return timeWindow; }
    public void setTimeWindow(long timeWindow) { this.timeWindow = timeWindow; }

    public long getMaxSeconds() { return maxSeconds; }
    public void setMaxSeconds(long maxSeconds) { this.maxSeconds = maxSeconds; }

    public Map<String, String> getPercent() { return percent; }
    public void setPercent(Map<String, String> percent) { this.percent = percent; }

    public Map<String, String> getPercent1() { return percent1; }
    public void setPercent1(Map<String, String> percent1) { this.percent1 = percent1; }
}
