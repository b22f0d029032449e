/*
 * Shows every accessible room across the user's communities as a single-choice list and returns
 * the chosen room to the caller. The caller may pass a roomId extra to preselect a room. onSucc
 * flattens each community's rooms into roomList, tags each room with its community and marks the
 * match. rPosition holds the selected index in roomList: taps update it, and the confirm button
 * returns the room's id and display name with RESULT_OK.
 */
package com.zenrevo.daas.guard.visitor;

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
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectRoomActivity extends BaseMvpActivity<VisitorPresenter, VisitorContract.V> implements VisitorContract.V, View.OnClickListener {

    private VisitorPresenter presenter = new VisitorPresenter();
    private LinearLayout layoutNoData;
    private Button btnSure;
    private ImageView imgBack;
    private TextView textTitle;
    private RecyclerView recyclerView;
    private SelectRoomAdapter adapter;
    /**
     * The rooms of all communities, flattened in reply order; cleared and rebuilt on each reply.
     */
    private List<MyCommunityResponse.AccessRooms> roomList = new ArrayList<>();

    /**
     * -1 means nothing is selected, and the confirm button refuses to finish while it stays -1.
     */
    private int rPosition = -1;//原列表中选中位置
    /**
     * The room id from the caller, or -1 when absent; -1 skips the match in onSucc, so nothing is
     * preselected.
     */
    private long roomId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_room);
        initView();
    }

    private void initView() {
        roomId = getIntent().getLongExtra("roomId", -1);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("选择房间");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectRoomAdapter(this, null, recyclerView);
        adapter.setOnSelectListener(new SelectRoomAdapter.OnSelectListener() {

            @Override
            public void onSelect(int position) {
                // Sets the flag only on the tapped row and clears the rest, giving a single
                // selection. For example, tapping index 2 in four rooms yields false, false, true,
                // false and rPosition 2. An empty list is ignored.
                if (roomList != null && roomList.size() > 0) {
                    rPosition = position;
                    for (int i = 0; i < roomList.size(); i++) {
                        if (i == position) {
                            roomList.get(i).setSelect(true);
                        } else {
                            roomList.get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        btnSure = findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);

        layoutNoData = findViewById(R.id.layoutNoData);

        presenter.getMyCommunities();
    }

    @Override
    protected VisitorPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Every reply is treated as the community list, the only request this screen sends.
        ListResponse<MyCommunityResponse> listResponse = (ListResponse<MyCommunityResponse>) response;
        roomList.clear();
        if (listResponse.getList() != null && listResponse.getList().size() > 0) {
            List<MyCommunityResponse> comList = listResponse.getList();
            for (int i_com = 0; i_com < comList.size(); i_com++) {
                // Communities without rooms add nothing. The rooms are tagged after addAll, which
                // still reaches the rows in roomList because addAll stores the same object
                // references.
                if (comList.get(i_com).getAccessRooms().size() > 0) {
                    roomList.addAll(comList.get(i_com).getAccessRooms());
                    for (int i_room = 0; i_room < comList.get(i_com).getAccessRooms().size(); i_room++) {
                        // The index and community name stored on each room let the row show which
                        // community it belongs to.
                        comList.get(i_com).getAccessRooms().get(i_room).setCommunityIndex(i_com);//所属小区序号
                        comList.get(i_com).getAccessRooms().get(i_room).setCommunity(comList.get(i_com).getName());//所属小区名称
                    }
                }
            }
            if (roomList.size() > 0) {
                // With roomId 42 and the third room's id 42, that room alone is flagged and
                // rPosition becomes 2.
                for (int i = 0; i < roomList.size(); i++) {
                    if (roomId != -1 && roomList.get(i).getId() == roomId) {
                        roomList.get(i).setSelect(true);
                        rPosition = i;
                    } else {
                        roomList.get(i).setSelect(false);
                    }
                }
            }
        }
        // A non-empty list is shown; otherwise the placeholder replaces the recycler.
        if (roomList != null && roomList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
            adapter.setNewData(roomList);
        } else {
            recyclerView.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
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
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.btnSure) {
            // The returned name joins the room's unit and name with a full-width space, and roomId
            // is the selected room's id.
            if (rPosition == -1) {
                showMessage("请选择房间");
            } else {
                Intent intent = new Intent();
                intent.putExtra("roomId", roomList.get(rPosition).getId());
                intent.putExtra("roomName", roomList.get(rPosition).getUnit() + "　" + roomList.get(rPosition).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Binds one room per row; the row's selected state and click come from the room's flag and the
     * listener the activity sets.
     */
    static class SelectRoomAdapter extends MyBaseQuickAdapter<MyCommunityResponse.AccessRooms> {
        interface OnSelectListener {
            void onSelect(int position);
        }

        private OnSelectListener onSelectListener;

        public void setOnSelectListener(OnSelectListener onSelectListener) {
            this.onSelectListener = onSelectListener;
        }

        public SelectRoomAdapter(Context context, List<MyCommunityResponse.AccessRooms> data, RecyclerView recyclerview) {
            super(context, R.layout.item_select_room, data, recyclerview);
        }

        @Override
        protected void convert(final BaseViewHolder helper, MyCommunityResponse.AccessRooms item) {
            // The icon's selected state reflects the room's flag, and vBottom shows only on the
            // last row. The click reads getAdapterPosition when tapped, so it reports the row's
            // current index.
            ImageView imgSelect = helper.getView(R.id.imgSelect);
            imgSelect.setSelected(item.isSelect());
            helper.setText(R.id.textRoom, item.getName())
                    .setText(R.id.textCom, item.getCommunity())
                    .setText(R.id.textBuild, item.getPartition() + "　" + item.getTenement() + "　" + item.getUnit())
                    .setVisible(R.id.vBottom, helper.getAdapterPosition() == getItemCount() - 1)
                    .setOnClickListener(R.id.layoutItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onSelectListener != null) {
                                onSelectListener.onSelect(helper.getAdapterPosition());
                            }
                        }
                    });
        }


    }
}
