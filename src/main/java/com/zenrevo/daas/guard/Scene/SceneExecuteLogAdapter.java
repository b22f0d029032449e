/*
 * Binds each execution log item to an adapter_sceneexecutelog row, showing the full execution date
 * and time, the rule name, and the result message prefixed with the hour and minute of that same
 * time.
 */
package com.zenrevo.daas.guard.Scene;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.scene.model.log.ExecuteLogItem;

import java.text.SimpleDateFormat;

public class SceneExecuteLogAdapter extends SelectedAdapter<ExecuteLogItem> {

    public SceneExecuteLogAdapter() {
        super(R.layout.adapter_sceneexecutelog);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ExecuteLogItem item, int position) {
        // Both formatters are built on every bind and use the default locale and time zone. For
        // example, an execution at 14:05 produces a message line of "14:05 " followed by the
        // result text.
        String time1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.getExecTime());
        String time2 = new SimpleDateFormat("HH:mm").format(item.getExecTime());
        holder.setText(R.id.tvExecTime,time1);
        holder.setText(R.id.tvRuleName,item.getRuleName());
        holder.setText(R.id.tvExecResultMsg,time2+" "+item.getExecResultMsg());
    }
}
