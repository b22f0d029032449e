// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.adv.api.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceSearchConditionsBean {
    private Map<String, String> categoryIds = new LinkedHashMap<>();
    private List<String> modeIds = new ArrayList<>();
    private List<String> roomIds = new ArrayList<>();
    private boolean noRoomFilter;
    private int conditionCount;

    public Map<String, String> getCategoryIds() { return categoryIds; }
    public void setCategoryIds(Map<String, String> categoryIds) { this.categoryIds = categoryIds; }

    public List<String> getModeIds() { return modeIds; }
    public void setModeIds(List<String> modeIds) { this.modeIds = modeIds; }

    public List<String> getRoomIds() { return roomIds; }
    public void setRoomIds(List<String> roomIds) { this.roomIds = roomIds; }

    public boolean getNoRoomFilter() { return noRoomFilter; }
    public void setNoRoomFilter(boolean noRoomFilter) { this.noRoomFilter = noRoomFilter; }

    public int getConditionCount() { return conditionCount; }
    public void setConditionCount(int conditionCount) { this.conditionCount = conditionCount; }
}
