/*
 * Binds merged alarm and message rows and keeps the positions selected for deletion. The activity
 * switches between browse and select mode through setType, which also clears the selection and
 * rebinds every row. It reads the selected positions back through getSelectList11.
 */
package com.zenrevo.daas.guard.mine.message;

import android.graphics.Color;
import android.view.View;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

import java.util.ArrayList;

public class MessageDetailsActivityAdapter extends SelectedAdapter<MergedAlarmBean> {
    /**
     * Adapter positions of the selected rows, not the items themselves.
     */
    private ArrayList<Integer> selectList = new ArrayList<>();
    private int msgType ;
    /**
     * 1 is browse mode and 2 is select mode, matching the activity's own type field.
     */
    private int type = 1;   //修改和删除状态

    public MessageDetailsActivityAdapter(int msgType) {
        super(R.layout.adapter_messagedetailsactivity);
        this.msgType = msgType;

    }

    @Override
    public void onBindVH(BaseRVHolder holder, MergedAlarmBean item, int position) {
        //判断是否是最后一条数据，如果是，去掉底部线
        if(getData().size()-1==position){
            holder.getView(R.id.iv).setVisibility(View.INVISIBLE);

        }else {
            holder.getView(R.id.iv).setVisibility(View.VISIBLE);
        }
        if (selectList.contains(position)){
            holder.setImageResource(R.id.ivCircle,R.drawable.icon_rangle_checked);
        }else {
            holder.setImageResource(R.id.ivCircle,R.drawable.icon_rangle_unchecked);
        }
        holder.setText(R.id.tvDateTime, item.getalarmDate());
        holder.setText(R.id.tvMsgTypeContent, item.getAlarmTitle());
        holder.setText(R.id.tvMsgContent, item.getAlarmContent());

   ///对于daas 获取的安全监控数据 需要显示处理状态
        if(item.isDaasAlarm()){
            holder.setVisible(R.id.tvOperateStatus, true);
            // Status 1 shows the processed label in black; any other value shows the unprocessed
            // label in red.
            if(1 == item.getAlarmOperateStatus()){
                holder.setText(R.id.tvOperateStatus, "已处理");
                holder.setTextColor(R.id.tvOperateStatus,  Color.BLACK);
            } else {
                holder.setText(R.id.tvOperateStatus, "未处理");
                holder.setTextColor(R.id.tvOperateStatus,  Color.RED);
            }
        }  else {
            holder.setVisible(R.id.tvOperateStatus, false);
        }





        // Check circles appear only in select mode and never on secure alarms, which cannot be
        // deleted.
        if (type == 2) {
            if(!item.isDaasAlarm()) {///安防监控报警不可删除
                holder.setVisible(R.id.ivCircle, true);

            }else {
                holder.setVisible(R.id.ivCircle, false);
            }


        } else {
            holder.setVisible(R.id.ivCircle, false);
        }

        // The right-hand marker shows only for SDK alarms on the alarm list, the rows that open a
        // details page when tapped.
        if (msgType == 1) {
            if(!item.isDaasAlarm()) {
                holder.setVisible(R.id.tv_right, true);
            }else {
                holder.setVisible(R.id.tv_right, false);
            }
        } else {
            holder.setVisible(R.id.tv_right, false);
        }
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;

        // Each mode change drops the selection, so positions picked in one edit session never
        // carry into the next.
        if(this.selectList!=null)
            this.selectList.clear();

        notifyDataSetChanged();
    }

    /**
     * 点击选中与未选中
     */
    public void setClickSelectState1(int position){
        if (selectList.contains(position)){
            // The Integer cast removes the value rather than an index: with selectList [3] and
            // position 3, remove(3) taken as an int would look for index 3 and throw.
            selectList.remove((Integer) position);
        }else {
            selectList.add(position);
        }
        notifyItemChanged(position);
    }

    /**
     * Returns the live list rather than a copy, so a later setType clears what the caller holds.
     */
    public ArrayList<Integer> getSelectList11() {
        return selectList;
    }

    public void setSelectList(ArrayList<Integer> selectList) {
        this.selectList = selectList;
    }
}
