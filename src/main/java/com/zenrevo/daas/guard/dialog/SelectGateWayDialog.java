/*
 * Shows a bottom-anchored, full-width dialog that lists device names and reports the tapped row's
 * position to a GatewayItemClickListener. The list given to the constructor goes to DeviceAdapter
 * in onCreate, which runs on the first show(), and the adapter keeps that same list reference. The
 * dialog does not close itself when a row is tapped; the listener decides what happens.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public class SelectGateWayDialog extends Dialog implements View.OnClickListener {

    private GatewayItemClickListener gatewayItemClickListener;

    private Context context;
    /**
     * May be null; the adapter then shows zero rows.
     */
    private List<DeviceBean> mList;
    private RecyclerView recyclerView;
    private DeviceAdapter mDeviceAdapter;
    public SelectGateWayDialog(@NonNull Context context, List<DeviceBean> mList) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.mList = mList;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_floor);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Lets the back key cancel the dialog.
        setCancelable(true);
        initView();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mDeviceAdapter = new DeviceAdapter(context, mList);
        recyclerView.setAdapter(mDeviceAdapter);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }


    public void setOnItemClickListener(GatewayItemClickListener gatewayItemClickListener){
        this.gatewayItemClickListener = gatewayItemClickListener;
    }

    public interface GatewayItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The class is inner, not static, so row clicks read the outer listener field at tap time, and
     * a listener set after show still works.
     */
    public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.MyHolder> {

        private Context context;
        private List<DeviceBean> mList;

        public DeviceAdapter(Context context, List<DeviceBean> list) {
            this.context = context;
            this.mList = list;
        }

        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_select_floor, parent, false));
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // The DeviceBean's getName() is the only value shown per row.
            holder.tvFloorNum.setText(mList.get(position).getName());
            holder.llSelectFloor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (gatewayItemClickListener != null){
                        // getLayoutPosition is read when the click happens instead of capturing
                        // position, so the index matches the row's current place in the layout.
                        gatewayItemClickListener.onItemClick(holder.getLayoutPosition());
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty instead of failing.
            return mList == null ? 0 : mList.size();
        }

        public class MyHolder extends RecyclerView.ViewHolder {
            LinearLayout llSelectFloor;
            TextView tvFloorNum;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                llSelectFloor = itemView.findViewById(R.id.ll_select_floor);
                tvFloorNum = itemView.findViewById(R.id.tv_floor_num);
            }
        }
    }
}
