/*
 * Shows a bottom-anchored, full-width dialog that lists the name of each RoomBean passed to the
 * constructor, one RecyclerView row per bean. The list goes to the inner RoomAdapter when onCreate
 * builds the views. The adapter reads the dialog's roomItemClickListener at tap time, so the
 * listener can be set before or after show. A row tap reports only the row's layout position, and
 * the caller maps it back to its own list. Tapping viewTop dismisses the dialog.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.calverex.smart.home.sdk.bean.RoomBean;

import java.util.List;

public class SelectRoomDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View viewTop;
    private RecyclerView recyclerView;
    private RoomAdapter mRoomAdapter;
    private RoomItemClickListener roomItemClickListener;
    /**
     * Held by reference and passed to the adapter, so rows follow this same list object; it may be
     * null, which gives an empty list.
     */
    private List<RoomBean> mList;

    public SelectRoomDialog(Context context, List<RoomBean> list) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.mList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_floor);
        Window dialogWindow = getWindow();
        // Setting the layout after setContentView makes the window span the screen width and only
        // as tall as its content; with BOTTOM gravity it sits at the screen's bottom edge.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        initView();

    }

    private void initView() {
        viewTop = findViewById(R.id.viewTop);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        mRoomAdapter = new RoomAdapter(context, mList);
        recyclerView.setAdapter(mRoomAdapter);

        // viewTop acts as a tap-to-close area, on top of the cancel behaviour turned on by
        // setCancelable(true).
        viewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setOnItemClickListener(RoomItemClickListener roomItemClickListener) {
        this.roomItemClickListener = roomItemClickListener;
    }

    public interface RoomItemClickListener {
        void onItemClick(int postion);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.MyHolder> {

        private Context context;
        private List<RoomBean> mList;
        public RoomAdapter(Context context, List<RoomBean> list) {
            this.context = context;
            this.mList = list;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_select_floor, parent, false);
            return new MyHolder(view);
        }

        @Override
        public int getItemCount() {
            // A null list is shown as zero rows instead of failing here.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, int position) {
            holder.tvFloorNum.setText(mList.get(position).getName());
            holder.llSelectFloor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (roomItemClickListener != null) {
                        // getLayoutPosition is read when the tap happens, not captured at bind
                        // time, so the reported index matches the row's current place in the
                        // layout; with no listener set, the tap is ignored.
                        roomItemClickListener.onItemClick(holder.getLayoutPosition());
                    }
                }
            });

        }

        public class MyHolder extends RecyclerView.ViewHolder {
            LinearLayout llSelectFloor;
            TextView tvFloorNum;

            public MyHolder(View view) {
                super(view);
                llSelectFloor = (LinearLayout) view.findViewById(R.id.ll_select_floor);
                tvFloorNum = (TextView) view.findViewById(R.id.tv_floor_num);
            }
        }
    }
}
