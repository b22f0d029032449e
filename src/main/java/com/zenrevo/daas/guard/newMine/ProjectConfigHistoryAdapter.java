/*
 * Binds each construction history record to an item_projectconfig_history row, showing room info,
 * state and the update time in local time. MyBaseQuickAdapter calls convert for each row, and the
 * history activity supplies the rows through addData and setNewData.
 */
package com.zenrevo.daas.guard.newMine;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.utils.TimeConverterUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.network.response.ConstructHistoryResponse;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProjectConfigHistoryAdapter extends MyBaseQuickAdapter<ConstructHistoryResponse.Record> {

    private WeakReference<Activity> weakReference;

    public ProjectConfigHistoryAdapter(Activity context, List<ConstructHistoryResponse.Record> data, RecyclerView mrecyclerView) {
        super(context, R.layout.item_projectconfig_history, data, mrecyclerView);
        weakReference = new WeakReference<>(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConstructHistoryResponse.Record item) {
        // Room info and state are shown exactly as the record holds them.
        helper.setText(R.id.room_text,item.getRoomInfo());
        helper.setText(R.id.state_text,item.getState());
        // When updateTime is empty, time_text is cleared for this row.
        if (!TextUtils.isEmpty(item.getUpdateTime())){
            // The server time gets a trailing Z, the ISO 8601 UTC designator, before utc2Local4
            // turns it into local display text.
            String time = TimeConverterUtil.utc2Local4(item.getUpdateTime()+"Z");
            helper.setText(R.id.time_text,time);
        } else {
            helper.setText(R.id.time_text,"");
        }
    }
}
