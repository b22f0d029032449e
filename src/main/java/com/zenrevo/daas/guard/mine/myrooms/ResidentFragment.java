/*
 * Lists the rooms where the current user has NORMAL_RESIDENT key access, taken from the
 * communities the presenter returns. Each time the fragment is created and each time it resumes,
 * it asks MyRoomsPresenter for these rooms. onSucc merges every community's rooms into one list
 * and tags each room with its community name and index. It then fills the adapter, or shows the
 * no-data layout when nothing is left. Tapping a row opens HouseholdManageActivity for that room,
 * the apply button opens SelectComActivity, and key removal is confirmed in a dialog before the
 * presenter is called.
 */
package com.zenrevo.daas.guard.mine.myrooms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.view.LoadingDialog;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.com.SelectComActivity;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.guard.mine.authority.HouseholdManageActivity;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 住户的房间
 */
public class ResidentFragment extends Fragment implements View.OnClickListener,
        MyRoomsContract.V {

    private ImageView imgBack;
    private TextView textTitle;
    private RecyclerView recyclerView;
    private RelativeLayout layoutNoData;
    private Button btnKeyApply;
    private MyRoomAdapter adapter;
    /**
     * Created on the first showLoading and reused after that, so show and dismiss always work on
     * the same dialog object.
     */
    private LoadingDialog loadingDialog;
    private MyRoomsPresenter myRoomsPresenter;
    /**
     * Residence type sent to getAccessRooms to choose which rooms this screen lists.
     */
    final String RESIDENT_TYPE_NORMAL = "NORMAL_RESIDENT";
    final String RESIDENT_TYPE_HOLDER = "ROOM_HOLDER";

    public ResidentFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_holder_and_resident, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The presenter gets this fragment as its view, so onSucc, onFail and dismissDialog come
        // back here. It must exist before the listener below and the first request use it.
        myRoomsPresenter = new MyRoomsPresenter(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data. Rows appear only when onSucc calls setNewData.
        adapter = new MyRoomAdapter(getActivity(), null, recyclerView);
        adapter.setOnMyRoomListener(new MyRoomAdapter.OnMyRoomListener() {
            @Override
            public void onHolderClick(String title, long roomId) {
                Intent intent = new Intent(getActivity(), HouseholdManageActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("roomId", roomId);
                // Tells HouseholdManageActivity which screen opened it, next to the room's title
                // and id.
                intent.putExtra("from", "ResidentFragment");
                startActivity(intent);
            }

            @Override
            public void onDelete(String build, long residentId) {
                //确认后收回钥匙权限
                PromptDialog promptDialog = new PromptDialog(getActivity());
                promptDialog.setTitle("您将删除“" + build + "”的钥匙权限");
                promptDialog.setCancelText("取消");
                promptDialog.setClickText("确定");
                promptDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The prompt closes first, then the loading dialog covers the removal
                        // request until the presenter calls dismissDialog.
                        promptDialog.dismiss();
                        showLoading();
                        myRoomsPresenter.accessRemoveKey(residentId);
                    }
                });
                promptDialog.show();
            }
        });
        recyclerView.setAdapter(adapter);
        layoutNoData = (RelativeLayout) view.findViewById(R.id.layoutNoData);

        btnKeyApply = (Button) view.findViewById(R.id.btnKeyApply);
        // Clicks go to this fragment's onClick, which picks the action by view id.
        btnKeyApply.setOnClickListener(this);

        //请求NORMAL_RESIDENT类型的房间信息，显示在这个界面
        myRoomsPresenter.getAccessRooms(RESIDENT_TYPE_NORMAL);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The rooms are requested again on every resume, so the list shows changes made in
        // activities opened from here. On first display, initView and onResume each send a
        // request.
        myRoomsPresenter.getAccessRooms(RESIDENT_TYPE_NORMAL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnKeyApply:
                Intent intent = new Intent(getActivity(), SelectComActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Only responses for the access-rooms URL change the list. Any other successful response,
        // such as a key removal, passes through without changes.
        if ("https://api.portal.example/api-app-portal/v1/ac/access-rooms".equals(response.getRequestUrl())) {
            List<MyCommunityResponse> comList = new ArrayList<MyCommunityResponse>();
            ListResponse listResponse = (ListResponse) response;
            comList.clear();
            // A null or empty list leaves comList empty, which ends in the no-data layout below.
            if (listResponse.getList() != null && listResponse.getList().size() > 0) {
                comList.addAll(listResponse.getList());
            }
            List<MyCommunityResponse.AccessRooms> residentRoomList = new ArrayList<MyCommunityResponse.AccessRooms>();
            if (comList.size() > 0) {
                for (int i_com = 0; i_com < comList.size(); i_com++) {
                    if (comList.get(i_com).getAccessRooms().size() > 0) {
                        // The same room objects are added and then tagged, so the tags set in the
                        // loop also show in residentRoomList. For example, communities with 2 and
                        // 1 rooms give 3 rows with community indexes 0, 0, 1.
                        residentRoomList.addAll(comList.get(i_com).getAccessRooms());
                        for (int i_room = 0; i_room < comList.get(i_com).getAccessRooms().size(); i_room++) {
                            comList.get(i_com).getAccessRooms().get(i_room).setCommunityIndex(i_com);
                            comList.get(i_com).getAccessRooms().get(i_room).setCommunity(comList.get(i_com).getName());
                        }

                    }
                }
            }
            // An empty result hides the list and shows layoutNoData instead.
            if (residentRoomList.size() > 0) {
                adapter.setNewData(residentRoomList);
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onFail(String errCode) {
        // The error code is shown as a short toast exactly as received.
        showMessage(errCode);
    }


    @Override
    public void dismissDialog() {
        // The presenter calls this to close the loading dialog opened by showLoading.
        dismissLoading();
    }

    protected void showLoading() {
        synchronized (this) {
            // The work is posted to the UI thread, so the dialog is created and shown there
            // whatever thread called this.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Nothing is shown once the host activity is finishing.
                    if (!getActivity().isFinishing()) {
                        if (loadingDialog == null)
                            loadingDialog = new LoadingDialog(getActivity());
                        loadingDialog.show();
                    }
                }
            });
        }

    }

    protected void dismissLoading() {
        synchronized (this) {
            // getActivity() returns null after the fragment is detached, so a late callback then
            // does nothing.
            if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!getActivity().isFinishing()) {
                            // Only a dialog that exists and is currently showing gets dismissed.
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                });
        }
    }


    private void showMessage(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }


    /**
     * Binds each AccessRooms item to an item_my_rooms_new row and passes row clicks to the
     * listener the fragment sets.
     */
    static class MyRoomAdapter extends MyBaseQuickAdapter<MyCommunityResponse.AccessRooms> {

        /**
         * 删除，查看住户列表
         */
        interface OnMyRoomListener {
            void onDelete(String build, long residentId);

            void onHolderClick(String title, long roomId);
        }

        /**
         * Stays null until setOnMyRoomListener is called, and row clicks are ignored while it is
         * null.
         */
        private OnMyRoomListener onMyRoomListener;

        public MyRoomAdapter(Context context, List<MyCommunityResponse.AccessRooms> data, RecyclerView recyclerview) {
            super(context, R.layout.item_my_rooms_new, data, recyclerview);
        }


        @Override
        protected void convert(BaseViewHolder helper, final MyCommunityResponse.AccessRooms item) {
            ImageView imgFaceBuy = (ImageView) helper.getView(R.id.imgFaceBuy);
            ImageView imgVideoBuy = (ImageView) helper.getView(R.id.imgVideoBuy);
            // Both service icons are always shown in their selected state.
            imgFaceBuy.setSelected(true);
            imgVideoBuy.setSelected(true);
            // The label is community-tenement-unit-name. Anything longer than 24 characters keeps
            // its first 24 and gets "..." added, so a 30-character label becomes 27 characters.
            String roomName = item.getCommunity() + "-" + item.getTenement() + "-" + item.getUnit() + "-" + item.getName();
            if (roomName.length() > 24) {
                roomName = roomName.substring(0, 24) + "...";
            }
            // The app-user count is hidden, and only the virtual resident count is written into
            // the row.
            helper.setText(R.id.textRoom, roomName)
                    .setVisible(R.id.layoutCountAppUser, false)
                    .setText(R.id.TextCountVirtualUser, item.getVirtualResidentCount().toString())
                    .setOnClickListener(R.id.layoutResident, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMyRoomListener != null) {
                                // The title passed on holds only unit and room name, not community
                                // or tenement, along with the room id.
                                onMyRoomListener.onHolderClick(item.getUnit() + "-" + item.getName(), item.getId());
                            }
                        }
                    });
        }

        public void setOnMyRoomListener(OnMyRoomListener onMyRoomListener) {
            this.onMyRoomListener = onMyRoomListener;
        }
    }


}
