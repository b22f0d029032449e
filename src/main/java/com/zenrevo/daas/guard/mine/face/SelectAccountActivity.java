/*
 * Shows the residents of one community as a single-choice list and returns the chosen one to the
 * caller. The community id, name and a preselected appUserId arrive as intent extras. initView
 * asks FacePresenter for the residents, and onSucc fills accountList, flags the resident whose
 * appUserId matches and hands the list to SelectAccountAdapter. Row taps come back through
 * OnSelectAccountListener: a resident without a face photo is sent to face collection instead of
 * being selected, and a successful collection reloads the list. The confirm button returns the
 * flagged resident's id, name and phone with RESULT_OK.
 */
package com.zenrevo.daas.guard.mine.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.ResidentAccountResponse;
import com.zenrevo.daas.permission.PermissionManager;
import com.zenrevo.daas.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

public class SelectAccountActivity extends BaseMvpActivity<FacePresenter, FaceContract.V> implements View.OnClickListener, FaceContract.V {


    /**
     * 初始化view
     */
    private ImageView imgBack;
    private RecyclerView recyclerView;
    private TextView textTitle;
    private SelectAccountAdapter adapter;
    private LinearLayout layoutNoData;
    private Button btnSure;

    /**
     * createPresenter returns this same instance, so the loads started here go to the presenter
     * the base activity was given.
     */
    private FacePresenter presenter = new FacePresenter<>();
    /**
     * Backing data for the list. Its select flags are the only record of the current choice, and
     * the confirm button reads them.
     */
    private List<ResidentAccountResponse> accountList = new ArrayList<>();

    //传过来的参数
    private long communityId;
    private String communityName = "";
    /**
     * Resident to preselect after each load; -1 when the extra is missing.
     */
    private long appUserId = -1;

    /**
     * Shared by startActivityForResult in faceCollect and the check in onActivityResult.
     */
    private static final int REQUEST_FACE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_account);
        initView();
    }

    private void initView() {

        //传过来的参数
        communityId = getIntent().getLongExtra("communityId", -1);
        communityName = getIntent().getStringExtra("communityName");
        appUserId = getIntent().getLongExtra("appUserId", -1);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(communityName);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows appear once onSucc calls setNewData.
        adapter = new SelectAccountAdapter(this, null, recyclerView);
        adapter.setOnSelectAccountListener(new SelectAccountAdapter.OnSelectAccountListener() {
            @Override
            public void onSelect(int position, String faceUrl, long appUserId) {

                // Only residents with a face photo can be chosen. An empty or null faceUrl opens a
                // prompt whose action button starts face collection for that resident, and the
                // current selection stays unchanged.
                if (TextUtils.isEmpty(faceUrl)) {

                    PromptDialog promptDialog = new PromptDialog(SelectAccountActivity.this);
                    promptDialog.setTitle("该住户未采集人脸照片，\n请先点击采集图标进行采集");
                    promptDialog.setCancelText("关闭");
                    promptDialog.setClickText("去采集");
                    promptDialog.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            promptDialog.dismiss();

                            faceCollect(appUserId, faceUrl);
                        }
                    });
                    promptDialog.show();
                    return;
                }


                // Clears every flag except the tapped row, so at most one entry is flagged after a
                // tap. For example, tapping position 2 of 4 leaves only index 2 selected.
                if (accountList.size() > 0) {
                    for (int i = 0; i < accountList.size(); i++) {
                        accountList.get(i).setSelect(i == position);
                    }
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void faceCollect(long appUserId, String faceUrl) {
                // Asks for the camera and storage groups first. Only when all are granted is
                // FaceManageActivity started as resident collection (userType 1) for this
                // appUserId, with the current faceUrl. A denial does nothing.
                new PermissionManager() {
                    @Override
                    protected void onGetAllPermissionSuc(List<String> permission) {
                        Intent intent = new Intent(SelectAccountActivity.this, FaceManageActivity.class);
                        intent.putExtra("userType", 1);
                        intent.putExtra("appUserId", appUserId);
                        intent.putExtra("faceUrl", faceUrl);
                        startActivityForResult(intent, REQUEST_FACE);
                    }

                    @Override
                    protected int getRequestCode() {
                        return 0;
                    }

                    @Override
                    protected void onPermissDenied(List<String> permissions) {

                    }
                }.getPermissionGroups(SelectAccountActivity.this, Permission.Group.CAMERA, Permission.Group.STORAGE);
            }
        });
        recyclerView.setAdapter(adapter);

        layoutNoData = findViewById(R.id.layoutNoData);

        btnSure = findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);

        // The load runs after the adapter and the empty view are bound, because onSucc touches
        // both.
        presenter.getAcResidents(communityId);
    }


    @Override
    protected FacePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.btnSure) {

            if (accountList.size() <= 0) {
                return;
            }

            // Scans every entry and keeps the last flagged index. If none is flagged, a toast asks
            // the user to pick an account.
            boolean isSelect = false;
            int index = 0;
            for (int i = 0; i < accountList.size(); i++) {
                if (accountList.get(i).isSelect()) {
                    isSelect = true;
                    index = i;
                }
            }

            if (isSelect) {

                Intent intent = new Intent();
                intent.putExtra("appUserId", accountList.get(index).getAppUserId());
                intent.putExtra("name", accountList.get(index).getName());
                // The phone is returned only when isFictitious is 0; any other value sends an
                // empty string, which matches the adapter hiding the phone in that case.
                intent.putExtra("phone", accountList.get(index).getIsFictitious() == 0 ? accountList.get(index).getPhone() : "");
                setResult(RESULT_OK, intent);
                finish();

            } else {

                showMessage("请选择一个帐号");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A completed collection gives the resident a face photo, so the list is reloaded and that
        // resident can now be selected.
        if (requestCode == REQUEST_FACE && resultCode == RESULT_OK) {
            //刷新列表
            presenter.getAcResidents(communityId);

        }
    }

    @Override
    public void onSucc(BaseResponse response) {

        // Only the residents reply is handled; the request URL attached to the response identifies
        // which call it answers.
        if ("https://api.portal.example/api-app-portal/v1/ac/residents/{communityId}".equals(response.getRequestUrl())) {

            ListResponse listResponse = (ListResponse) response;
            List<ResidentAccountResponse> list = listResponse.getList();

            // A null list keeps the previous entries. An empty list clears them and shows the
            // no-data view.
            if (list != null) {
                accountList.clear();
                accountList.addAll(list);
            }


            // After a reload the entries come from the new list, so the initial choice is
            // reapplied by appUserId, and every matching entry is flagged.
            if (accountList.size() > 0) {
                for (int i = 0; i < accountList.size(); i++) {
                    if (accountList.get(i).getAppUserId() == appUserId) {
                        accountList.get(i).setSelect(true);
                    }
                }
            }


            if (accountList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                adapter.setNewData(accountList);
            } else {
                recyclerView.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }


    /**
     * Binds each resident row: a circular avatar from faceUrl with a default image, the selection
     * icon from isSelect, the name, and the phone, which is shown only for isFictitious 0. Row
     * clicks go to onSelect, while avatar clicks go straight to faceCollect.
     */
    static class SelectAccountAdapter extends MyBaseQuickAdapter<ResidentAccountResponse> {

        private Context context;
        private OnSelectAccountListener onSelectAccountListener;

        public SelectAccountAdapter(Context context, List<ResidentAccountResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_select_account, data, recyclerview);
            this.context = context;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ResidentAccountResponse item) {
            ImageView imgAvatar = helper.getView(R.id.imgAvatar);
            GlideUtil.getInstance().loadUrlCircle(context, item.getFaceUrl(), R.drawable.ic_mine_face_avatar_default, imgAvatar);

            ImageView imgSelect = helper.getView(R.id.imgSelected);
            imgSelect.setSelected(item.isSelect());

            // vBottom is visible only on the last row; with 5 items that is position 4. Click
            // positions are read when the click happens through getAdapterPosition, so they follow
            // later changes to the list.
            helper.setText(R.id.textName, item.getName())
                    .setText(R.id.textPhone, item.getPhone())
                    .setVisible(R.id.textPhone, item.getIsFictitious() == 0)
                    .setVisible(R.id.vBottom, helper.getAdapterPosition() == getItemCount() - 1)
                    .setOnClickListener(R.id.layoutItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (onSelectAccountListener != null) {
                                onSelectAccountListener.onSelect(helper.getAdapterPosition(), item.getFaceUrl(), item.getAppUserId());
                            }
                        }
                    })
                    .setOnClickListener(R.id.imgAvatar, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (onSelectAccountListener != null) {
                                onSelectAccountListener.faceCollect(item.getAppUserId(), item.getFaceUrl());
                            }
                        }
                    });
        }

        public void setOnSelectAccountListener(OnSelectAccountListener onSelectAccountListener) {
            this.onSelectAccountListener = onSelectAccountListener;
        }

        /**
         * Implemented by the activity. Both callbacks carry the resident's appUserId and faceUrl,
         * so the activity needs no lookup of the row.
         */
        interface OnSelectAccountListener {

            void onSelect(int position, String faceUrl, long appUserId);

            void faceCollect(long appUserId, String faceUrl);
        }
    }
}
