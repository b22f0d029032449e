/*
 * Shows the rooms the user holds as one list built from a per-community response, opens household
 * management for a tapped room, and asks for confirmation before removing a key. The fragment
 * creates a MyRoomsPresenter with itself as the view, and the presenter reports back through
 * onSucc, onFail and dismissDialog. Rooms are requested with the holder type when the view is
 * built and again on every resume. onSucc flattens each community's rooms into the adapter list,
 * tagging each room with its community's name and index. The loading dialog is created on first
 * use and is shown or dismissed on the UI thread.
 */
package com.zenrevo.daas.guard.mine.myrooms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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

public class HolderFragment extends Fragment implements View.OnClickListener, MyRoomsContract.V {
    private RecyclerView recyclerView;
    private MyRoomAdapter adapter;
    private RelativeLayout layoutNoData;
    /**
     * Resident-type values for the room request; this fragment only ever sends the holder one.
     */
    final String RESIDENT_TYPE_NORMAL = "NORMAL_RESIDENT";
    final String RESIDENT_TYPE_HOLDER = "ROOM_HOLDER";
    private Button btnKeyApply;
    private final String REFRESH_PAGE = "REFRESH_PAGE";

    private MyRoomsPresenter myRoomsPresenter;
    private LoadingDialog loadingDialog;
    private ImageView imgBack;
    private TextView textTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_holder_and_resident, container, false);
        initView(view);
        return view;
    }

    /**
     * Must run before onResume, because it creates the presenter and adapter that onResume and
     * onSucc rely on.
     */
    private void initView(View view) {
        myRoomsPresenter = new MyRoomsPresenter(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with null data; the rows arrive later through setNewData in onSucc.
        adapter = new MyRoomAdapter(getActivity(), null, recyclerView);
        adapter.setOnMyRoomListener(new MyRoomAdapter.OnMyRoomListener() {
            @Override
            public void onHolderClick(String title, long roomId) {

                Intent intent = new Intent(getActivity(), HouseholdManageActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("roomId", roomId);
                intent.putExtra("from", "HolderFragment");
                startActivity(intent);
            }

            @Override
            public void onDelete(String build, final long residentId) {
                final PromptDialog promptDialog = new PromptDialog(getActivity());

                promptDialog.setTitle("您将删除“" + build + "”的钥匙权限");
                promptDialog.setCancelText("取消");
                promptDialog.setClickText("确定");
                promptDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        btnKeyApply.setOnClickListener(this);
        // First request; the result comes back asynchronously in onSucc.
        myRoomsPresenter.getAccessRooms(RESIDENT_TYPE_HOLDER);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from household management or from the key
        // application screen reloads the list.
        myRoomsPresenter.getAccessRooms(RESIDENT_TYPE_HOLDER);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnKeyApply) {
            Intent intent = new Intent(getActivity(), SelectComActivity.class);
            startActivity(intent);

        }
    }

    /**
     * Binds each AccessRooms item to one item_my_rooms_new row. Taps on the row's resident area go
     * to onMyRoomListener, and they do nothing while no listener has been set.
     */
    static class MyRoomAdapter extends MyBaseQuickAdapter<MyCommunityResponse.AccessRooms> {

        public MyRoomAdapter(Context mContext, List<MyCommunityResponse.AccessRooms> data, RecyclerView recyclerView) {
            super(mContext, R.layout.item_my_rooms_new, data, recyclerView);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCommunityResponse.AccessRooms item) {
            ImageView imgFaceBuy = helper.getView(R.id.imgFaceBuy);
            ImageView imgVideoBuy = helper.getView(R.id.imgVideoBuy);
            // Both purchase icons are drawn selected for every item.
            imgFaceBuy.setSelected(true);
            imgVideoBuy.setSelected(true);

            // Joins community, tenement, unit and name with hyphens and cuts anything over 24
            // characters. For example, a 30-character name keeps its first 24 characters plus
            // "...", giving 27 characters. The community part is filled in by onSucc before the
            // list is handed to the adapter.
            String roomName = item.getCommunity() + "-" + item.getTenement() + "-" + item.getUnit() + "-" + item.getName();
            if (roomName.length() > 24) {
                roomName = roomName.substring(0, 24) + "...";
            }
            // Both counts must be non-null, because toString is called on them directly.
            helper.setText(R.id.textRoom, roomName)
                    .setText(R.id.TextCountAppUser, item.getNormalResidentCount().toString())
                    .setText(R.id.TextCountVirtualUser, item.getVirtualResidentCount().toString())
                    .setOnClickListener(R.id.layoutResident, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMyRoomListener != null) {
                                // The title holds only unit and name, without community and
                                // tenement, so it is shorter than the row text.
                                onMyRoomListener.onHolderClick(item.getUnit() + "-" + item.getName(), item.getId());
                            }

                        }

                    });

        }

        private OnMyRoomListener onMyRoomListener;

        public void setOnMyRoomListener(OnMyRoomListener onMyRoomListener) {
            this.onMyRoomListener = onMyRoomListener;
        }

        /**
         * onDelete carries the building label shown in the prompt and the resident id sent to the
         * removal request.
         */
        interface OnMyRoomListener {
            void onHolderClick(String title, long roomId);

            void onDelete(String build, long residentId);
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        if ("https://api.portal.example/api-app-portal/v1/ac/access-rooms".equals(response.getRequestUrl())) {
            List<MyCommunityResponse> comList = new ArrayList<>();
            // The cast holds because the model wraps the room list in a ListResponse whenever it
            // sets this URL.
            ListResponse<MyCommunityResponse> listResponse = (ListResponse<MyCommunityResponse>) response;
            comList.clear();
            // A null or empty list leaves comList empty, which leads to the no-data layout below.
            if (listResponse.getList() != null && listResponse.getList().size() > 0) {
                comList.addAll(listResponse.getList());
            }
            List<MyCommunityResponse.AccessRooms> holderRoomList = new ArrayList<>();
            if (comList.size() > 0) {
                // Each community's getAccessRooms must be non-null. Example: community A with 2
                // rooms and B with 1 give three rows; the first two are tagged index 0 with A's
                // name, the third index 1 with B's name. The tags are set after addAll but still
                // show, because the list holds the same room objects.
                for (int i_com = 0; i_com < comList.size(); i_com++) {
                    if (comList.get(i_com).getAccessRooms().size() > 0) {
                        holderRoomList.addAll(comList.get(i_com).getAccessRooms());
                        for (int i_room = 0; i_room < comList.get(i_com).getAccessRooms().size(); i_room++) {
                            comList.get(i_com).getAccessRooms().get(i_room).setCommunityIndex(i_com);

                            comList.get(i_com).getAccessRooms().get(i_room).setCommunity(comList.get(i_com).getName());
                        }

                    }
                }
            }


            // When no rooms come back, the list is hidden but the adapter keeps its previous rows.
            if (holderRoomList.size() > 0) {
                adapter.setNewData(holderRoomList);
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onFail(String msg) {
        // Failures appear as a short toast.
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    /**
     * Does nothing when the fragment has no activity or the activity is finishing. Otherwise it
     * posts to the UI thread and shows the single dialog instance, creating it on first use.
     */
    protected void showLoading() {
        synchronized (this) {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            if (loadingDialog == null) {
                                loadingDialog = new LoadingDialog(activity);
                            }
                            loadingDialog.show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling this before any showLoading,
     * or twice, does nothing.
     */
    protected void dismissLoading() {
        synchronized (this) {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
        }
    }

    private void showMessage(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }
}
