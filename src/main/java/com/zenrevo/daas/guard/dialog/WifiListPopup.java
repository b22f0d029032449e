/*
 * Dialog that lists Wi-Fi scan results by SSID and reports the tapped row's position to a
 * WifiItemClickListener. The result list is given at construction and shared by reference with the
 * inner adapter. The views are built in onCreate, so the list is rendered on first show. The
 * adapter reads the outer listener field at tap time, so setOnItemClickListener may be called
 * before or after showing.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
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

import java.util.List;

public class WifiListPopup extends Dialog implements View.OnClickListener {

    private RecyclerView recyclerView;

    private Context context;
    private WifiAdapter mWifiAdapter;
    private List<ScanResult> mList;

    private View tvReturn;

    private WifiItemClickListener wifiItemClickListener;

    /**
     * Applies the CustomDialog style. mList may be null, which the adapter treats as an empty
     * list.
     */
    public WifiListPopup(@NonNull Context context, List<ScanResult> mList) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.mList = mList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_wifi_list);

        //设置ContentView宽度填满屏幕
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置居中显示
        getWindow().setGravity(Gravity.CENTER);
        //设置可以取消
        setCancelable(true);

        initView();

    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mWifiAdapter = new WifiAdapter(context, mList);
        recyclerView.setAdapter(mWifiAdapter);
    }

    public interface WifiItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The listener is only stored; passing null silences row taps, since the adapter checks for
     * null before calling it.
     */
    public void setOnItemClickListener(WifiItemClickListener wifiItemClickListener) {
        this.wifiItemClickListener = wifiItemClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    //适配器
    public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.MyHolder> {

        private Context context;
        private List<ScanResult> mList;

        public WifiAdapter(Context context, List<ScanResult> mList) {
            this.context = context;
            this.mList = mList;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the row RecyclerView
            // layout params without adding it to the parent twice.
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_wifi, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // The position is captured when the row is bound, so the index reported on tap is the
            // binding-time index into mList.
            final int finalPosition = position;

            final ScanResult wifiInfo = mList.get(position);

            holder.tvWifiName.setText(wifiInfo.SSID);
            holder.llItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wifiItemClickListener != null) {
                        wifiItemClickListener.onItemClick(finalPosition);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the dialog shows an empty list rather than
            // failing.
            return mList != null ? mList.size() : 0;
        }

        public class MyHolder extends RecyclerView.ViewHolder {

            private TextView tvWifiName;
            private LinearLayout llItemLayout;


            /**
             * Looks up the name text and the clickable row container once per holder, so binding
             * only has to set text and a listener.
             */
            public MyHolder(@NonNull View itemView) {
                super(itemView);
                tvWifiName = itemView.findViewById(R.id.tvWifiName);
                llItemLayout = itemView.findViewById(R.id.llItemLayout);
            }
        }
    }
}
