/*
 * Lets the user pick one room from the locally stored room list and hands the choice back to the
 * calling screen. When the screen is set up, it loads the rooms from UserDb and marks the room
 * whose id came in as the "roomId" extra. Each tap in SelectRoomAdapter goes through onSelect,
 * which moves the single selected flag and records the index in rPosition. The confirm button
 * turns that index into a RESULT_OK result holding the room id and a display name.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.guard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view callbacks; onSucc and dismissDialog do nothing here, and only
 * onFail shows the message.
 */
public class SelectHolderRoomActivity extends BaseMvpActivity<AuthorityPresenter, AuthorityContract.V> implements AuthorityContract.V, View.OnClickListener {
    private ImageView imgBack;
    private TextView textTitle;
    private RecyclerView recyclerView;
    private Button btnSure;
    private LinearLayout layoutNoData;
    private SelectRoomAdapter adapter;

    private AuthorityPresenter presenter = new AuthorityPresenter();
    private List<MyCommunityResponse.AccessRooms> roomList = new ArrayList<>();
    /**
     * Index into roomList of the chosen room; -1 means nothing is chosen yet, which the confirm
     * button rejects.
     */
    private int rPosition = -1;
    /**
     * Id passed in by the caller so an earlier choice can be shown as selected; -1 when the extra
     * is absent.
     */
    private long roomId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_holder_room);

        initView();
    }

    @Override
    protected AuthorityPresenter createPresenter() {
        return presenter;
    }

    private void initView(){
        roomId = getIntent().getLongExtra("roomId", -1);

        imgBack = (ImageView)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = (TextView)findViewById(R.id.textTitle);
        textTitle.setText("选择房间");
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the list is supplied through setNewData only when UserDb returns
        // rooms.
        adapter = new SelectRoomAdapter(this, null, recyclerView);
        adapter.setOnSelectListener(new SelectRoomAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Guards against taps arriving before any rooms are loaded.
                if(roomList == null || roomList.size() <= 0){
                    return;
                }
                rPosition = position;
                // Clears every other flag so at most one room shows as selected. For example,
                // tapping index 2 in a four-room list leaves only item 2 set.
                for(int i = 0;i < roomList.size();i++){
                    if(i == position){
                        roomList.get(i).setSelect(true);
                    } else {
                        roomList.get(i).setSelect(false);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        btnSure = (Button)findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);
        layoutNoData = (LinearLayout)findViewById(R.id.layoutNoData);

        // UserDb.getRoomList is called twice, once for the null check and once to copy the rooms.
        roomList.clear();
        if(UserDb.getRoomList(this) != null){
            roomList.addAll(UserDb.getRoomList(this));
        }
        // If more than one room has the incoming id, rPosition ends on the last match.
        if(roomList.size() > 0 && roomId != -1){
            for(int i = 0;i < roomList.size();i++){
                if(roomList.get(i).getId() == roomId){
                    roomList.get(i).setSelect(true);
                    rPosition = i;
                }
            }
        }
        // With no rooms, the list and confirm button are hidden in favour of the empty-state
        // layout, so confirm can't be pressed.
        if(roomList == null || roomList.size() <= 0){
            recyclerView.setVisibility(View.GONE);
            btnSure.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            btnSure.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
            adapter.setNewData(roomList);
        }
    }

    @Override
    public void onSucc(BaseResponse response) {

    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if(resId == R.id.imgBack){
            finish();
        } else if(resId == R.id.btnSure){
            // Stops the user from confirming when no room was preselected or tapped.
            if(rPosition == -1){
                showMessage("请选择房间");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("roomId", roomList.get(rPosition).getId());
            // The name joins unit and room name with a full-width space, the same separator the
            // list rows use.
            intent.putExtra("roomName", roomList.get(rPosition).getUnit() + "　" + roomList.get(rPosition).getName());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Binds each room to a row with its select state, name, community and building line, and
     * reports row taps to the listener.
     */
    static class SelectRoomAdapter extends MyBaseQuickAdapter<MyCommunityResponse.AccessRooms>{
        private OnSelectListener onSelectListener;

        public SelectRoomAdapter(Context context, List<MyCommunityResponse.AccessRooms> data, RecyclerView recyclerview) {
            super(context, R.layout.item_select_room, data, recyclerview);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCommunityResponse.AccessRooms item) {
            ImageView imgSelect = helper.getView(R.id.imgSelect);
            imgSelect.setSelected(item.isSelect());
            helper.setText(R.id.textRoom, item.getName())
                    .setText(R.id.textCom, item.getCommunity())
                    .setText(R.id.textBuild, item.getPartition() + "　" + item.getTenement() + "　" + item.getUnit())
                    .setVisible(R.id.vBottom, helper.getAdapterPosition() == getItemCount() - 1)
                    .setOnClickListener(R.id.layoutItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onSelectListener != null){
                                // Passes the holder's current adapter position rather than a
                                // captured index, so the position reflects where the row sits when
                                // it is tapped.
                                onSelectListener.onSelect(helper.getAdapterPosition());
                            }
                        }
                    });
        }

        public void setOnSelectListener(OnSelectListener onSelectListener){
            this.onSelectListener = onSelectListener;
        }

        interface OnSelectListener{
            void onSelect(int position);
        }
    }
}
