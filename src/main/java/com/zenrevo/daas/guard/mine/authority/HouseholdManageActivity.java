/*
 * Shows the people who hold door-access rights for one room and lets the user edit each person's
 * access. onStart asks the presenter for the room's residents. onSucc flattens the reply into
 * rows, with each app user followed by the elderly or child accounts they created, and passes them
 * to the nested adapter. The adapter normalizes each row's validity dates and times in place,
 * binds them, and forwards taps to the listener built in initView. That listener opens a date or
 * time dialog, face capture, a status toggle or a delete prompt. A successful update or removal
 * triggers a fresh residents request, so the list is rebuilt from a new reply rather than patched
 * locally.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.zenrevo.daas.guard.dialog.SelectDateDialog;
import com.zenrevo.daas.guard.dialog.SelectTimeDialog;
import com.zenrevo.daas.guard.mine.face.FaceManageActivity;
import com.zenrevo.daas.network.request.AccessUpdateParam;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.RoomResidentResponse;
import com.zenrevo.daas.permission.PermissionManager;
import com.zenrevo.daas.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * 户籍管理
 */

public class HouseholdManageActivity extends BaseMvpActivity<AuthorityPresenter, AuthorityContract.V> implements View.OnClickListener, AuthorityContract.V
{
    private TextView      textTitle;
    private ImageView     imgBack;
    private RecyclerView  recyclerView;
    private LinearLayout  layoutNoData;
    private Button        btnInvite;
    /**
     * Room whose residents are listed; it is read from the launching intent and reused for every
     * reload and for the invite screen.
     */
    private long          roomId;
    private HouseholdManageActivity.HouseHoldManageAdapter adapter;
    /**
     * Request codes that onActivityResult matches against; REQUEST_INVITE is the code passed when
     * the invite screen is started.
     */
    private static final int REQUEST_FACE  = 0;
    private static final int REQUEST_INVITE = 1;
    /**
     * Static so the static nested adapter can read it when binding rows; when true, every row's
     * phone text is hidden.
     */
    private static boolean isFromRoomResident = false;
    /**
     * Created eagerly so the same instance is both returned by createPresenter and called directly
     * by the listeners below.
     */
    private AuthorityPresenter presenter = new AuthorityPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_household_manage);
        initView();
    }

    private void initView()
    {
        // Defaults to 0 when the caller passes no room id.
        roomId = getIntent().getLongExtra("roomId", 0);
        // True only when the caller's "from" extra is exactly "ResidentFragment".
        isFromRoomResident = getIntent().getStringExtra("from").equals("ResidentFragment");
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getIntent().getStringExtra("title"));
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive later through setNewData in onSucc.
        adapter = new HouseholdManageActivity.HouseHoldManageAdapter(this, null, recyclerView);
        // The adapter only decides whether a tap is allowed, for example by checking status or the
        // face flag; this listener does the actual work for each action.
        adapter.setOnHouseManageListener(new HouseholdManageActivity.HouseHoldManageAdapter.OnHouseManageListener()
        {
            @Override
            public void faceCollect(final RoomResidentResponse item)
            {
                // Face capture opens only after both the camera and storage permission groups are
                // granted.
                new PermissionManager()
                {
                    @Override
                    protected void onGetAllPermissionSuc(List<String> permission)
                    {
                        Intent intent = new Intent(HouseholdManageActivity.this, FaceManageActivity.class);
                        // The target screen gets user type 1, the resident's app user id and
                        // current face URL, so it can show or replace the existing face.
                        intent.putExtra("userType", 1);
                        intent.putExtra("appUserId", item.getAppUserId());
                        intent.putExtra("faceUrl", item.getFaceUrl());
                        startActivity(intent);
                    }

                    // A denial leaves the screen as it is, with no message and no retry.
                    @Override
                    protected void onPermissDenied(List<String> permissions)
                    {

                    }

                    @Override
                    protected int getRequestCode()
                    {
                        // Request code handed to the permission helper, separate from this
                        // activity's own request codes.
                        return 0;
                    }
                }.getPermissionGroups(HouseholdManageActivity.this, Permission.Group.CAMERA, Permission.Group.STORAGE);

            }

            @Override
            public void onChangeStatus(RoomResidentResponse item)
            {
                showLoading();
                AccessUpdateParam param = new AccessUpdateParam();
                param.setNickName(item.getName());
                param.setId(item.getId());
                // Flips the key status: a resident at status 1 is sent 0, and any other status is
                // sent 1.
                param.setKeyStatus(item.getStatus() == 1 ? 0 : 1);
                presenter.accessUpdate(param);
            }

            @Override
            public void onTermEdit(final RoomResidentResponse item)
            {
                // Any parse failure in the preset or dialog setup is caught and printed, so the
                // dialog simply does not open.
                try
                {
                    final SelectDateDialog dialog = new SelectDateDialog(HouseholdManageActivity.this);
                    String[] startTerms = item.getVaildDate().getBegin().split("-");
                    // The dialog's start date is preset only when the stored begin has three
                    // dash-separated parts; the adapter may have replaced a far-future end with
                    // the permanent label, which splits into one part and leaves the end preset
                    // untouched.
                    if (startTerms != null && startTerms.length == 3)
                    {
                        dialog.setmStartYear(Integer.parseInt(startTerms[0]));
                        dialog.setmStartMonth(Integer.parseInt(startTerms[1]));
                        dialog.setmStartDay(Integer.parseInt(startTerms[2]));
                    }
                    String[] endTerms = item.getVaildDate().getEnd().split("-");
                    if (endTerms != null && endTerms.length == 3)
                    {
                        dialog.setmEndYear(Integer.parseInt(endTerms[0]));
                        dialog.setmEndMonth(Integer.parseInt(endTerms[1]));
                        dialog.setmEndDay(Integer.parseInt(endTerms[2]));
                    }
                    dialog.setBtnSureClickListener(new SelectDateDialog.BtnSureListener()
                    {
                        @Override
                        public void onClick(String startDate, String endDate)
                        {
                            // Dropping the dashes turns yyyy-MM-dd into an eight-digit number, so
                            // with zero-padded parts numeric order matches calendar order. An
                            // equal start and end passes this check; only a start later than the
                            // end is rejected, and the dialog stays open for a new choice.
                            if (Long.parseLong(startDate.replace("-", "")) > Long.parseLong(endDate.replace("-", "")))
                            {
                                showMessage("您选择的开始日期大于结束日期，请重选");
                                return;
                            }
                            // The dialog closes only after validation, and then the new term is
                            // sent together with the resident's name and id.
                            dialog.dismiss();
                            showLoading();
                            AccessUpdateParam param = new AccessUpdateParam();
                            param.setNickName(item.getName());
                            param.setId(item.getId());
                            param.setTermStart(startDate);
                            param.setTermEnd(endDate);
                            presenter.accessUpdate(param);
                        }
                    });
                    dialog.show();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPeriodEdit(final RoomResidentResponse item)
            {
                try
                {
                    final SelectTimeDialog dialog = new SelectTimeDialog(HouseholdManageActivity.this);
                    // Same preset logic as the date dialog, but for HH:mm periods with two
                    // colon-separated parts.
                    String[] startPeriods = item.getVaildTime().getBegin().split(":");
                    if (startPeriods != null && startPeriods.length == 2)
                    {
                        dialog.setmStartHour(Integer.parseInt(startPeriods[0]));
                        dialog.setmStartMinute(Integer.parseInt(startPeriods[1]));
                    }
                    String[] endPeriods = item.getVaildTime().getEnd().split(":");
                    if (endPeriods != null && endPeriods.length == 2)
                    {
                        dialog.setmEndHour(Integer.parseInt(endPeriods[0]));
                        dialog.setmEndMinute(Integer.parseInt(endPeriods[1]));
                    }
                    dialog.setBtnSureClickListener(new SelectTimeDialog.BtnSureListener()
                    {
                        @Override
                        public void onClick(String startTime, String endTime)
                        {
                            // With colons removed, 09:30 becomes 930 and 18:00 becomes 1800, so
                            // 930 > 1800 is false and the period is accepted. A start after the
                            // end shows a message and keeps the dialog open.
                            if (Long.parseLong(startTime.replace(":", "")) > Long.parseLong(endTime.replace(":", "")))
                            {
                                showMessage("您选择的开始时段大于结束时段，请重选");
                                return;
                            }
                            dialog.dismiss();
                            showLoading();
                            AccessUpdateParam param = new AccessUpdateParam();
                            param.setNickName(item.getName());
                            param.setId(item.getId());
                            param.setPeriodStart(startTime);
                            param.setPeriodEnd(endTime);
                            presenter.accessUpdate(param);

                        }
                    });
                    dialog.show();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDelete(boolean isVirtualResident, String name, final long id)
            {
                final PromptDialog promptDialog = new PromptDialog(HouseholdManageActivity.this);
                // Removing an app user's access also removes the elderly and child accounts that
                // user created, so the prompt text differs by resident type.
                if (isVirtualResident)
                {
                    promptDialog.setTitle("是否删除老人小孩账户‘" + name + "’在本房间的门禁权限？");
                }
                else
                {
                    promptDialog.setTitle("是否删除APP用户‘" + name + "’在本房间的门禁权限，同时删除该APP用户所创建的老人小孩账户数据？");
                }
                promptDialog.setCancelText("否");
                promptDialog.setClickText("是");
                promptDialog.setClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        promptDialog.dismiss();
                        showLoading();
                        // Removal goes by resident id; the list is refreshed in onSucc once the
                        // presenter reports success.
                        presenter.accessRemoveKey(id);
                    }
                });
                promptDialog.show();
            }
        });
        recyclerView.setAdapter(adapter);
        layoutNoData = findViewById(R.id.layoutNoData);
        btnInvite = findViewById(R.id.btnInvite);
        btnInvite.setOnClickListener(this);
    }


    @Override
    protected void onStart()
    {
        super.onStart();
        // Reloads each time the screen becomes visible again, which also picks up changes made on
        // the face or invite screens.
        presenter.getRoomResidents(roomId);
    }

    @Override
    protected AuthorityPresenter createPresenter()
    {
        // Hands the base class the same presenter instance the listeners call.
        return presenter;
    }

    @Override
    public void onClick(View v)
    {
        int resId = v.getId();
        if (resId == R.id.imgBack)
        {
            finish();
        }
        else if (resId == R.id.btnInvite)
        {
            Intent intent = new Intent(this, InviteOthersActivity.class);
            intent.putExtra("roomId", roomId);
            // The invite screen is opened with its room selection locked to this room; from = 1 is
            // passed as-is.
            intent.putExtra("from", 1);
            intent.putExtra("isLock_selectRoom", true);
            startActivityForResult(intent, REQUEST_INVITE);
        }
    }

    @Override
    public void onSucc(BaseResponse response)
    {
        // Replies are routed by the request URL they carry. This branch handles the residents
        // list; the later branches handle the update and remove-key endpoints.
        if ("https://api.portal.example/api-app-portal/v1/ac/room-resident".equals(response.getRequestUrl()))
        {
            ListResponse<RoomResidentResponse> resident = (ListResponse<RoomResidentResponse>) response;
            List<RoomResidentResponse> list = resident.getList();
            List<RoomResidentResponse> residentList = new ArrayList<>();
            // A null list skips the loop and falls through to the empty-state branch below.
            if (list != null)
            {
                for (RoomResidentResponse re : list)
                {
                    // Room-holder entries are still added to the list, and the log line records
                    // that such entries are not expected in this reply.
                    if (re.getType().equals("ROOM_HOLDER"))
                    {
                        residentList.add(re);
                        Log.e("HouseHoldManageActivity", "类型错误！不会有这种类型：户主查询不会列出户主，住户查询不会列出户主");
                    }
                    else if (re.getType().equals("NORMAL_RESIDENT"))
                    {
                        // An app user's row comes first, followed directly by each account it
                        // created. Each child's phone text is replaced with a "created by <parent
                        // name>" label, so the row shows the creator instead of a phone number.
                        residentList.add(re);
                        if (re.getChildrenList() != null)
                        {
                            for (RoomResidentResponse resi : re.getChildrenList())
                            {
                                resi.setPhone("由" + re.getName() + "创建");
                                residentList.add(resi);
                            }
                        }
                    }
                    else if (re.getType().equals("VIRTUAL_RESIDENT"))
                    {
                        // Virtual residents at the top level are marked as created by the current
                        // user, and onSucc sets face management on for them here; the avatar tap
                        // checks this flag.
                        re.setPhone("由本人创建");
                        residentList.add(re);
                        re.setAllowFaceManage(true);
                    }
                }
            }
            // The empty view shows when the reply has no list or none of its entries matched a
            // known type.
            if (list != null && residentList.size() > 0)
            {
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                adapter.setNewData(residentList);
            }
            else
            {
                recyclerView.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }
        else if ("https://api.portal.example/api-app-portal/v1/ac/update".equals(response.getRequestUrl()))
        {
            // A successful update reloads the whole list, so the edited row shows the server's
            // stored values.
            showLoading();
            presenter.getRoomResidents(roomId);
        }
        else if ("https://api.portal.example/api-app-portal/v1/ac/remove-key/{id}".equals(response.getRequestUrl()))
        {
            // The remove-key reply is matched against the template path including its literal {id}
            // placeholder.
            showMessage("删除成功");
            showLoading();
            presenter.getRoomResidents(roomId);
        }
    }

    @Override
    public void onFail(String msg)
    {
        // Failures only show the message; the list keeps whatever it last displayed.
        showMessage(msg);
    }

    @Override
    public void dismissDialog()
    {
        // View callback that hides the loading indicator raised by showLoading before each
        // request.
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from either request code reloads the residents, in addition to the
        // reload in onStart.
        if (requestCode == REQUEST_FACE && resultCode == RESULT_OK)
        {
            presenter.getRoomResidents(roomId);
        }
        else if (requestCode == REQUEST_INVITE && resultCode == RESULT_OK)
        {
            presenter.getRoomResidents(roomId);
        }
    }

    /**
     * Binds one resident per row and reports taps through OnHouseManageListener; it holds no state
     * except the listener and a context for image loading.
     */
    static class HouseHoldManageAdapter extends MyBaseQuickAdapter<RoomResidentResponse>
    {
        private HouseHoldManageAdapter.OnHouseManageListener onHouseManageListener;
        private Context context;

        public HouseHoldManageAdapter(Context context, List<RoomResidentResponse> data, RecyclerView recyclerview)
        {
            super(context, R.layout.item_household_manage, data, recyclerview);
            this.context = context;
        }

        /**
         * Runs on every bind and rewrites the item's date and time strings in place. Padding the
         * same value again gives the same result, so repeated binds are harmless, and the
         * listener's dialogs later read these normalized values.
         */
        @Override
        protected void convert(BaseViewHolder helper, final RoomResidentResponse item)
        {
            GlideUtil.getInstance().loadUrlCircle(this.context, item.getFaceUrl(), R.drawable.ic_mine_household_avatar, helper.getView(R.id.imgAvatar));
            // An end year of 4000 or more is shown as the permanent label instead of a date; a
            // year that cannot be parsed is left as it is.
            if (item.getVaildDate().getEnd().contains("-"))
            {
                try
                {
                    if (Integer.parseInt(item.getVaildDate().getEnd().split("-")[0]) >= 4000)
                    {
                        item.getVaildDate().setEnd("永久");
                    }
                }
                catch (Exception e)
                {
                }
            }
            // One try covers all four fields, so a failed parse stops the normalizing of the
            // fields after it, but the row is still bound below.
            try
            {
                String[] startTerms = item.getVaildDate().getBegin().split("-");
                if (startTerms != null && startTerms.length == 3)
                {
                    // Pads single-digit month and day, so a begin of year-3-7 becomes year-03-07.
                    // The rebuild below assumes three parts; fewer parts throw and end the
                    // normalizing.
                    if (Integer.parseInt(startTerms[1]) < 10)
                    {
                        startTerms[1] = "0" + Integer.parseInt(startTerms[1]);
                    }
                    if (Integer.parseInt(startTerms[2]) < 10)
                    {
                        startTerms[2] = "0" + Integer.parseInt(startTerms[2]);
                    }
                }
                item.getVaildDate().setBegin(startTerms[0] + "-" + startTerms[1] + "-" + startTerms[2]);
                String[] endTerms = item.getVaildDate().getEnd().split("-");
                if (endTerms != null && endTerms.length == 3)
                {
                    if (Integer.parseInt(endTerms[1]) < 10)
                    {
                        endTerms[1] = "0" + Integer.parseInt(endTerms[1]);
                    }
                    if (Integer.parseInt(endTerms[2]) < 10)
                    {
                        endTerms[2] = "0" + Integer.parseInt(endTerms[2]);
                    }
                }
                item.getVaildDate().setEnd(endTerms[0] + "-" + endTerms[1] + "-" + endTerms[2]);
                // Times get the same padding, so 8:5 becomes 08:05 and both sides of the ~ line
                // up.
                String[] startPeriods = item.getVaildTime().getBegin().split(":");
                if (startPeriods != null && startPeriods.length == 2)
                {
                    if (Integer.parseInt(startPeriods[0]) < 10)
                    {
                        startPeriods[0] = "0" + Integer.parseInt(startPeriods[0]);
                    }
                    if (Integer.parseInt(startPeriods[1]) < 10)
                    {
                        startPeriods[1] = "0" + Integer.parseInt(startPeriods[1]);
                    }
                }
                item.getVaildTime().setBegin(startPeriods[0] + ":" + startPeriods[1]);
                String[] endPeriods = item.getVaildTime().getEnd().split(":");
                if (endPeriods != null && endPeriods.length == 2)
                {
                    if (Integer.parseInt(endPeriods[0]) < 10)
                    {
                        endPeriods[0] = "0" + Integer.parseInt(endPeriods[0]);
                    }
                    if (Integer.parseInt(endPeriods[1]) < 10)
                    {
                        endPeriods[1] = "0" + Integer.parseInt(endPeriods[1]);
                    }
                }
                item.getVaildTime().setEnd(endPeriods[0] + ":" + endPeriods[1]);
            }
            catch (Exception e)
            {

            }
            // Rows are bound in one chain; the term, period and avatar taps act only when status
            // is 1, and the status toggle and delete act in any status.
            helper.setText(R.id.textNickname, item.getName())
                    .setOnClickListener(R.id.imgAvatar, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Face capture needs an active resident whose face-management flag was
                            // set in onSucc.
                            if (onHouseManageListener != null && item.getStatus() == 1 && item.isAllowFaceManage())
                            {
                                onHouseManageListener.faceCollect(item);
                            }
                        }
                    })
                    .setText(R.id.textFictitious, item.getType().equals("NORMAL_RESIDENT") ? "APP用户" : "老人小孩")
                    .setVisible(R.id.textPhone, !isFromRoomResident && !TextUtils.isEmpty(item.getPhone()))
                    .setText(R.id.textPhone, item.getPhone())
                    .setText(R.id.textFaceTerm, item.getFaceTerm())
                    .setText(R.id.textTerm, item.getVaildDate().getBegin() + " ~ " + item.getVaildDate().getEnd())
                    .setText(R.id.textPeriod, item.getVaildTime().getBegin() + " ~ " + item.getVaildTime().getEnd())
                    .setOnClickListener(R.id.layoutStatus, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The status toggle works whatever the current status is, so a
                            // disabled resident can be turned back on.
                            if (onHouseManageListener != null )
                            {
                                onHouseManageListener.onChangeStatus(item);
                            }
                        }
                    })
                    .setVisible(R.id.imgTermEdit, item.getStatus() == 1)
                    .setOnClickListener(R.id.layoutTerm, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Term editing is offered only to active residents, matching the edit
                            // icon, which shows only when status is 1.
                            if (onHouseManageListener != null && item.getStatus() == 1)
                            {
                                onHouseManageListener.onTermEdit(item);
                            }
                        }
                    })
                    .setVisible(R.id.imgPeriodEdit, item.getStatus() == 1)
                    .setOnClickListener(R.id.layoutPeriod, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Period editing follows the same rule as term editing.
                            if (onHouseManageListener != null && item.getStatus() == 1)
                            {
                                onHouseManageListener.onPeriodEdit(item);
                            }
                        }
                    })
                    .setOnClickListener(R.id.imgDelete, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (onHouseManageListener != null)
                            {
                                // The delete prompt wording depends on whether the row is a
                                // virtual resident.
                                onHouseManageListener.onDelete(item.getType().equals("VIRTUAL_RESIDENT"), item.getName(), item.getId());
                            }
                        }
                    });
            ImageView imgStatus = helper.getView(R.id.imgStatus);
            // The status icon's selected state mirrors status 1.
            imgStatus.setSelected(item.getStatus() == 1);

            // Active rows use dark text, and the face term turns red when it reads "expired"; any
            // other status greys out every text.
            if (item.getStatus() == 1)
            {
                helper.setTextColor(R.id.textNickname, Color.parseColor("#0F0F0F"))
                        .setTextColor(R.id.textFictitious, Color.parseColor("#0F0F0F"))
                        .setTextColor(R.id.textFaceTerm, "已过期".equals(item.getFaceTerm()) ? Color.parseColor("#FF000F") : Color.parseColor("#0F0F0F"))
                        .setTextColor(R.id.textTerm, Color.parseColor("#0F0F0F"))
                        .setTextColor(R.id.textPeriod, Color.parseColor("#0F0F0F"));
            }
            else
            {
                helper.setTextColor(R.id.textNickname, Color.parseColor("#858585"))
                        .setTextColor(R.id.textFictitious, Color.parseColor("#858585"))
                        .setTextColor(R.id.textFaceTerm, Color.parseColor("#858585"))
                        .setTextColor(R.id.textTerm, Color.parseColor("#858585"))
                        .setTextColor(R.id.textPeriod, Color.parseColor("#858585"));
            }
        }

        /**
         * Only one listener is kept; a later call replaces the earlier one.
         */
        public void setOnHouseManageListener(HouseHoldManageAdapter.OnHouseManageListener listener)
        {
            this.onHouseManageListener = listener;
        }

        /**
         * Callbacks the adapter raises after its own status and flag checks; the activity supplies
         * the only implementation here.
         */
        interface OnHouseManageListener
        {
            void faceCollect(RoomResidentResponse item);

            void onChangeStatus(RoomResidentResponse item);

            void onTermEdit(RoomResidentResponse item);

            void onPeriodEdit(RoomResidentResponse item);

            /**
             * Receives the type flag, name and id instead of the item, since the prompt and the
             * removal request need only these.
             */
            void onDelete(boolean isVirtualResident, String name, long id);
        }
    }
}
