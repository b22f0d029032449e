/*
 * Shows a bottom-anchored, height-limited list of names and phone numbers; tapping a row opens the
 * phone dialer with that number. setList before show stores the data for the adapter built in
 * onCreate, and setList after show hands the data straight to the adapter. Each row click goes
 * through PhoneAdapter's OnPhoneListener to the dialog, which dismisses itself and starts the dial
 * intent.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.view.MaxHeightRecyclerView;
import com.zenrevo.daas.guard.R;

import java.util.List;

/**
 * 选择拨打电话
 */

public class SelectPhoneDialog extends Dialog implements View.OnClickListener {

    private ImageView imgClose;
    private MaxHeightRecyclerView recyclerView;
    private PhoneAdapter adapter;
    /**
     * Holds the data only until the adapter exists; afterwards setList goes straight to the
     * adapter.
     */
    private List<MyCommunityResponse> list;

    private Context context;

    public SelectPhoneDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_phone);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Gets whatever setList stored before creation, or null if it was never called.
        adapter = new PhoneAdapter(context, list, recyclerView);
        adapter.setOnPhoneListener(new PhoneAdapter.OnPhoneListener() {
            @Override
            public void call(String phone) {
                dismiss();
                // Hyphens are stripped, so "010-1234-5678" becomes "tel:0101235678"-style digits
                // only. ACTION_DIAL opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replaceAll("-", "")));
                // Needed because the Context may not be an Activity, and starting an activity from
                // a non-Activity context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgClose) {
            dismiss();
        }
    }

    public void setList(List<MyCommunityResponse> list) {
        // Picks the path by whether onCreate has already run, since the adapter is created there.
        if (null != adapter) {
            adapter.setNewData(list);
        } else {
            this.list = list;
        }
    }

    static class PhoneAdapter extends MyBaseQuickAdapter<MyCommunityResponse> {

        interface OnPhoneListener {//接口回调，每一行点击监听
            void call(String phone);
        }

        private OnPhoneListener onPhoneListener;

        public PhoneAdapter(Context context, List<MyCommunityResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_select_phone, data, recyclerview);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCommunityResponse item) {
            // Binds name and number to the row, and makes the whole layoutItem area clickable to
            // dial that row's number.
            helper.setText(R.id.textName, item.getName()).setText(R.id.textPhone, item.getPhone())
                    .setOnClickListener(R.id.layoutItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//点击打电话
                            // The listener is read when the row is clicked, not when the row is
                            // bound, so setting it after binding still takes effect.
                            if (null != onPhoneListener) {
                                onPhoneListener.call(item.getPhone());
                            }
                        }
                    });
        }

        public void setOnPhoneListener(OnPhoneListener onPhoneListener) {
            this.onPhoneListener = onPhoneListener;
        }
    }
}
