// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model.log;

import java.util.ArrayList;
import java.util.List;

public class ExecuteLogList {
    private List<ExecuteLogItem> datas = new ArrayList<>();
    private int totalCount;

    public List<ExecuteLogItem> getDatas() { return datas; }
    public void setDatas(List<ExecuteLogItem> datas) { this.datas = datas; }

    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
}
