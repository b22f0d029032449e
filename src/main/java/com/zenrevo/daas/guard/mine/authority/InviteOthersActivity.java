/*
 * Builds an invitation form that adds someone to a selected room, either as a normal resident
 * identified by phone or as a virtual resident identified by name. When the room's idCollection is
 * 1, a virtual resident also needs a gender, an ID number and a birthday derived from that ID
 * number. initView reads the intent extras, wires listeners, loads cached rooms from UserDb and
 * selects the room matching the passed roomId, then refreshUi decides which sections show. Text
 * watchers enable the submit button only when the fields the current mode needs are filled, and
 * onClick handles mode switches, pickers, room selection and submission. A submit validates the
 * input, builds an InviteResidentParam and calls presenter.accessInvite, whose outcome comes back
 * through onSucc, onFail and dismissDialog.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.IDCardValidate;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.AccountHelpDialog;
import com.zenrevo.daas.guard.dialog.SelectDateDialog1;
import com.zenrevo.daas.guard.dialog.SelectTimeDialog1;
import com.zenrevo.daas.network.request.InviteResidentParam;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as both the MVP host and the view callback, so the presenter's results land in onSucc,
 * onFail and dismissDialog on this same instance.
 */
public class InviteOthersActivity extends BaseMvpActivity<AuthorityPresenter, AuthorityContract.V> implements View.OnClickListener, AuthorityContract.V {
    /**
     * One presenter instance is returned by createPresenter and is also used directly for
     * validation helpers and accessInvite, so both paths share the same object.
     */
    private AuthorityPresenter presenter = new AuthorityPresenter();
    /**
     * Request code for the room picker; onActivityResult only reacts to this value.
     */
    private static final int REQUEST_ROOM = 0x000;
    private ImageView imgBack, imgRight, imgHelp, imgGeneral, imgVirtual, imgMan, imgWoman;
    private RelativeLayout layoutRoom, layoutName, layoutGender, layoutIdNumber, layoutBirthday, layoutTermStart, layoutTermEnd, layoutPeriodStart, layoutPeriodEnd;
    private LinearLayout layoutGeneral, layoutVirtual, layoutMan, layoutWoman, layoutInvitationRecord, layoutInviteAccount;
    private TextView textRoom, textBirthday, textTermStart, textTermEnd, textPeriodStart, textPeriodEnd;
    private EditText etPhone, etName, etIdNum;
    private Button btnSubmit;

    //标识符，为true时保持传入的房间且不可更改，若其为false或没有，则可以自己选择
    private boolean isLock_selectRoom = false;

    /**
     * Filled only from the UserDb cache in initView; when it stays empty, refreshUi shows no room
     * and submit has no room to read.
     */
    private List<MyCommunityResponse.AccessRooms> roomList = new ArrayList<>();
    /**
     * Index into roomList of the current room; it stays 0 when no cached id matches, so the first
     * cached room becomes the default.
     */
    private int rPosition = 0;
    /**
     * Room id passed by the caller, -1 when the extra is absent; used only to pick the initial
     * rPosition.
     */
    private long roomId = -1;
    /**
     * A single watcher shared by textRoom, etPhone and etName, so any of those edits re-evaluates
     * the submit button for the current mode.
     */
    private MyWatcher textWatcher = new MyWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_others);

        initView();

    }

    private void initView() {
        // Both extras are read before any view is wired because the lock flag decides whether the
        // room row is clickable.
        roomId = getIntent().getLongExtra("roomId", -1);
        isLock_selectRoom = getIntent().getBooleanExtra("isLock_selectRoom", false);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        imgRight = findViewById(R.id.imgRight);

        layoutRoom = findViewById(R.id.layoutRoom);
        // When locked, the room row gets no click listener and the arrow is hidden, so the room
        // passed in cannot be changed.
        if (!isLock_selectRoom) {
            layoutRoom.setOnClickListener(this);
        } else {
            imgRight.setVisibility(View.GONE);
        }
        textRoom = findViewById(R.id.textRoom);
        // Watching textRoom matters because refreshUi fills it with setText, which fires MyWatcher
        // and updates the button once a room is chosen.
        textRoom.addTextChangedListener(textWatcher);
        imgHelp = findViewById(R.id.imgHelp);
        imgHelp.setOnClickListener(this);
        layoutGeneral = findViewById(R.id.layoutGeneral);
        layoutGeneral.setOnClickListener(this);
        imgGeneral = findViewById(R.id.imgGeneral);
        // Normal-resident mode is the starting state; refreshUi may switch it based on the room's
        // resident type.
        imgGeneral.setSelected(true);
        layoutVirtual = findViewById(R.id.layoutVirtual);
        layoutVirtual.setOnClickListener(this);
        imgVirtual = findViewById(R.id.imgVirtual);
        imgVirtual.setSelected(false);
        layoutInviteAccount = findViewById(R.id.layoutInviteAccount);
        etPhone = findViewById(R.id.etPhone);
        etPhone.addTextChangedListener(textWatcher);
        layoutName = findViewById(R.id.layoutName);
        etName = findViewById(R.id.etName);
        etName.addTextChangedListener(textWatcher);
        layoutGender = findViewById(R.id.layoutGender);
        layoutMan = findViewById(R.id.layoutMan);
        layoutMan.setOnClickListener(this);
        imgMan = findViewById(R.id.imgMan);
        layoutWoman = findViewById(R.id.layoutWoman);
        layoutWoman.setOnClickListener(this);
        imgWoman = findViewById(R.id.imgWoman);
        imgWoman.setSelected(false);
        layoutIdNumber = findViewById(R.id.layoutIdNumber);
        etIdNum = findViewById(R.id.etIdNum);
        // The ID field gets its own watcher because it must both derive the birthday and recheck
        // the button.
        etIdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //生日处理
                if (s.length() >= 14) {
                    textBirthday.setText(s.subSequence(6, 10) + "-" + s.subSequence(10, 12) + "-" + s.subSequence(12, 14));
                } else {
                    textBirthday.setText("");
                }

                //提交按钮可点状态
                if (TextUtils.isEmpty(textRoom.getText().toString())
                        || TextUtils.isEmpty(etName.getText().toString())
                        || TextUtils.isEmpty(etIdNum.getText().toString())) {
                    btnSubmit.setEnabled(false);
                } else {
                    btnSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        layoutBirthday = findViewById(R.id.layoutBirthday);
        textBirthday = findViewById(R.id.textBirthday);
        layoutTermStart = findViewById(R.id.layoutTermStart);
        layoutTermStart.setOnClickListener(this);
        textTermStart = findViewById(R.id.textTermStart);
        // Term start defaults to today in yyyy-MM-dd, the same format the date comparisons below
        // rely on.
        textTermStart.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        layoutTermEnd = findViewById(R.id.layoutTermEnd);
        layoutTermEnd.setOnClickListener(this);
        textTermEnd = findViewById(R.id.textTermEnd);
        layoutPeriodStart = findViewById(R.id.layoutPeriodStart);
        layoutPeriodStart.setOnClickListener(this);
        textPeriodStart = findViewById(R.id.textPeriodStart);
        layoutPeriodEnd = findViewById(R.id.layoutPeriodEnd);
        layoutPeriodEnd.setOnClickListener(this);
        textPeriodEnd = findViewById(R.id.textPeriodEnd);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        layoutInvitationRecord = findViewById(R.id.layoutInvitationRecord);
        layoutInvitationRecord.setOnClickListener(this);

        //若缓存中有房间列表信息，添加进集合中
        if (UserDb.getRoomList(this) != null) {
            roomList.addAll(UserDb.getRoomList(this));

            //按上级传递的roomId作为默认选择项
            for (int i = 0; i < roomList.size(); i++) {
                if (roomList.get(i).getId() == roomId) {
                    rPosition = i;
                }
            }

            refreshUi();
        }
    }

    @Override
    protected AuthorityPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        // All clickable views share this handler and are told apart by view id.
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.layoutRoom) {
            Intent intent = new Intent(this, SelectHolderRoomActivity.class);
            // The current room id is passed so the picker can show it; with an empty list no id is
            // sent.
            if (roomList.size() > 0) {
                intent.putExtra("roomId", roomList.get(rPosition).getId());
            }
            startActivityForResult(intent, REQUEST_ROOM);
        } else if (resId == R.id.layoutGeneral) {
            // The selection flags are set before the fields are cleared so that the watcher fired
            // by setText judges the button against the new mode.
            imgGeneral.setSelected(true);
            imgVirtual.setSelected(false);

            layoutInviteAccount.setVisibility(View.VISIBLE);
            etPhone.setText("");
            layoutName.setVisibility(View.GONE);
            etName.setText("");
            layoutGender.setVisibility(View.GONE);
            layoutIdNumber.setVisibility(View.GONE);
            layoutBirthday.setVisibility(View.GONE);
        } else if (resId == R.id.layoutVirtual) {
            imgGeneral.setSelected(false);
            imgVirtual.setSelected(true);

            layoutInviteAccount.setVisibility(View.GONE);
            etPhone.setText("");
            layoutName.setVisibility(View.VISIBLE);
            etName.setText("");

            // The gender, ID and birthday rows appear only when the current room's idCollection is
            // 1, matching the check done at submit.
            if (roomList.size() > 0 && roomList.get(rPosition).getIdCollection() == 1) {
                layoutGender.setVisibility(View.VISIBLE);
                layoutIdNumber.setVisibility(View.VISIBLE);
                layoutBirthday.setVisibility(View.VISIBLE);
            } else {
                layoutGender.setVisibility(View.GONE);
                layoutIdNumber.setVisibility(View.GONE);
                layoutBirthday.setVisibility(View.GONE);
            }
        } else if (resId == R.id.layoutMan) {
            imgMan.setSelected(true);
            imgWoman.setSelected(false);
        } else if (resId == R.id.layoutWoman) {
            imgMan.setSelected(false);
            imgWoman.setSelected(true);
        } else if (resId == R.id.imgHelp) {
            AccountHelpDialog dialog = new AccountHelpDialog(this);
            dialog.show();
        } else if (resId == R.id.layoutTermStart) {
            SelectDateDialog1 dialog1 = new SelectDateDialog1(this);
            // The picker is preset from the current text only when it splits into exactly three
            // dash-separated parts.
            String[] termStarts = textTermStart.getText().toString().split("-");
            if (termStarts != null && termStarts.length == 3) {
                dialog1.setmYear(Integer.parseInt(termStarts[0]));
                dialog1.setmMonth(Integer.parseInt(termStarts[1]));
                dialog1.setmDay(Integer.parseInt(termStarts[2]));
            }
            dialog1.setBtnSureClickListener(new SelectDateDialog1.BtnSureListener() {
                @Override
                public void onClick(String dateStr) {
                    textTermStart.setText(dateStr);
                }
            });
            dialog1.show();
        } else if (resId == R.id.layoutTermEnd) {
            SelectDateDialog1 dialog11 = new SelectDateDialog1(this);
            String[] termEnds = textTermEnd.getText().toString().split("-");
            if (termEnds != null && termEnds.length == 3) {
                dialog11.setmYear(Integer.parseInt(termEnds[0]));
                dialog11.setmMonth(Integer.parseInt(termEnds[1]));
                dialog11.setmDay(Integer.parseInt(termEnds[2]));
            }
            dialog11.setBtnSureClickListener(new SelectDateDialog1.BtnSureListener() {
                @Override
                public void onClick(String dateStr) {
                    //判断开始日期小于结束日期
                    try {
                        long before = Long.parseLong(textTermStart.getText().toString().replace("-", ""));
                        long end = Long.parseLong(dateStr.replace("-", ""));
                        if (before > end) {
                            showMessage("您选择的开始日期大于结束日期，请重选");
                        } else {
                            textTermEnd.setText(dateStr);
                        }
                    } catch (Exception e) {
                        textTermEnd.setText(dateStr);
                    }
                }
            });
            dialog11.show();
        } else if (resId == R.id.layoutPeriodStart) {
            SelectTimeDialog1 dialog2 = new SelectTimeDialog1(this);
            // The time picker is preset only when the text splits into exactly two colon-separated
            // parts.
            String[] startPeriods = textPeriodStart.getText().toString().split(":");
            if (startPeriods != null && startPeriods.length == 2) {
                dialog2.setmHour(Integer.parseInt(startPeriods[0]));
                dialog2.setmMinute(Integer.parseInt(startPeriods[1]));
            }
            dialog2.setBtnSureClickListener(new SelectTimeDialog1.BtnSureListener() {
                @Override
                public void onClick(String timeStr) {
                    textPeriodStart.setText(timeStr);
                }
            });
            dialog2.show();
        } else if (resId == R.id.layoutPeriodEnd) {
            SelectTimeDialog1 dialog21 = new SelectTimeDialog1(this);
            String[] endPeriods = textPeriodEnd.getText().toString().split(":");
            if (endPeriods != null && endPeriods.length == 2) {
                dialog21.setmHour(Integer.parseInt(endPeriods[0]));
                dialog21.setmMinute(Integer.parseInt(endPeriods[1]));
            }
            dialog21.setBtnSureClickListener(new SelectTimeDialog1.BtnSureListener() {
                @Override
                public void onClick(String timeStr) {
                    //判断开始时段是否大于结束时段
                    try {
                        long before = Long.parseLong(textPeriodStart.getText().toString().replace(":", ""));
                        long end = Long.parseLong(timeStr.replace(":", ""));
                        if (before > end) {
                            showMessage("您选择的开始时段大于结束时段，请重选");
                        } else {
                            textPeriodEnd.setText(timeStr);
                        }
                    } catch (Exception e) {
                        textPeriodEnd.setText(timeStr);
                    }
                }
            });
            dialog21.show();

        } else if (resId == R.id.btnSubmit) {
            // Fields are copied into the param before validation, so any early return below simply
            // discards the param.
            InviteResidentParam param = new InviteResidentParam();

            //房间
            param.setRoomId(roomList.get(rPosition).getId());

            // 访客分类
            param.setIsFictitious(imgGeneral.isSelected() ? 0 : 1);
            param.setResidentType(imgGeneral.isSelected() ? "NORMAL_RESIDENT" : "VIRTUAL_RESIDENT");

            //日期和时段
            param.setTermStart(textTermStart.getText().toString());

            //判断是否永久
            if (textTermEnd.getText().toString().contains("永久")) {
                param.setTermEnd("4000-01-01");
            } else {
                param.setTermEnd(textTermEnd.getText().toString());
            }
            param.setPeriodStart(textPeriodStart.getText().toString());
            param.setPeriodEnd(textPeriodEnd.getText().toString());

            //设置访客身份
            if (imgGeneral.isSelected()) {  //普通

                // The empty check runs first so the user gets a distinct message before the format
                // check.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }

                // The format is checked on the trimmed text, and the trimmed value is what gets
                // sent.
                if (!presenter.isMobileNo(etPhone.getText().toString().trim())) {
                    showMessage("请输入正确的手机号");
                    return;
                }

                param.setPhone(etPhone.getText().toString().trim());

            } else {    //虚拟

                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showMessage("请输入住户姓名");
                    return;
                }

                String nameStr = etName.getText().toString();
                // The presenter's name rule decides what counts as valid; its message says only
                // Chinese characters or letters are allowed.
                if (!presenter.isName(nameStr)) {
                    showMessage("虚拟住户名称只能是中文或者字母");
                    return;
                }

                param.setName(etName.getText().toString());

                //身份字段不为1时，只用提交房间和姓名
                if (roomList.get(rPosition).getIdCollection() == 1) {

                    if (!imgMan.isSelected() && !imgWoman.isSelected()) {
                        showMessage("请选择性别");
                        return;
                    }
                    // Gender is encoded as 1 for man and 0 for woman, and the check above
                    // guarantees one of them is selected.
                    param.setGender(imgMan.isSelected() ? 1 : 0);

                    // The ID number must pass IDCardValidate before it is attached to the param.
                    if (!IDCardValidate.validate_effective(etIdNum.getText().toString())) {
                        showMessage("请输入正确的身份证号");
                        return;
                    }

                    if (!TextUtils.isEmpty(etIdNum.getText().toString())) {
                        param.setIdNumber(etIdNum.getText().toString());
                    }

                    // The birthday comes from the ID watcher's slice rather than from user input.
                    if (!TextUtils.isEmpty(textBirthday.getText().toString())) {
                        param.setBirthday(textBirthday.getText().toString());
                    }
                }
            }

            //判断开始日期和结束日期
            try {
                // Parse failures are swallowed on purpose, so an empty or permanent end date skips
                // the order check and the submit continues.
                long before = Long.parseLong(textTermStart.getText().toString().replace("-", ""));
                long end = Long.parseLong(textTermEnd.getText().toString().replace("-", ""));
                if (before > end) {
                    showMessage("您选择的开始日期大于结束日期，请重选");
                    return;
                }
            } catch (Exception e) {
            }
            try {
                // Periods are compared once the dates pass or cannot be compared. The time window
                // is checked on its own, not joined to the dates.
                long before2 = Long.parseLong(textPeriodStart.getText().toString().replace(":", ""));
                long end2 = Long.parseLong(textPeriodEnd.getText().toString().replace(":", ""));
                if (before2 > end2) {
                    showMessage("您选择的开始时段大于结束时段，请重选");
                    return;
                }
            } catch (Exception e) {
            }

            //邀请数据传递给数据层,开始加载Dialog
            showLoading();
            // The loading dialog is shown before the request, and the presenter is expected to
            // close it through dismissDialog.
            presenter.accessInvite(param);

        } else if (resId == R.id.layoutInvitationRecord) {
            Intent intent2 = new Intent(this, InvitationRecordActivity.class);
            startActivity(intent2);
        }
    }

    /**
     * 回调方法，处理返回的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ROOM:
                if (RESULT_OK == resultCode) {
                    // This local variable shadows the field, so the caller's original roomId field
                    // is left unchanged.
                    long roomId = data.getLongExtra("roomId", -1);
                    //按返回的roomId作为选择项
                    for (int i = 0; i < roomList.size(); i++) {
                        if (roomList.get(i).getId() == roomId) {
                            rPosition = i;
                        }
                    }

                    // refreshUi rewrites the room text and may switch the mode, but it does not
                    // clear fields the user has already typed.
                    refreshUi();
                }
                break;
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Responses are told apart by request URL, and only the invite call's response is acted on
        // here.
        if ("https://api.portal.example/api-app-portal/v1/ac/invite".equals(response.getRequestUrl())) {
            //清理基本信息数据
            etPhone.setText("");
            etName.setText("");
            imgMan.setSelected(false);
            imgWoman.setSelected(false);
            etIdNum.setText("");
            textBirthday.setText("");

            //页面跳转，有可能跳转到邀请记录页，也有可能跳转到房屋权限管理页
            if (imgGeneral.isSelected()) {
                Intent intent = new Intent(this, InvitationRecordActivity.class);
                startActivity(intent);
            } else {
                if (getIntent().getIntExtra("from", -1) == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Intent intent = new Intent(this, HouseholdManageActivity.class);
                    // The title uses the same unit-name format as the room text shown on this
                    // screen.
                    intent.putExtra("title", roomList.get(rPosition).getUnit() + "-" + roomList.get(rPosition).getName());
                    intent.putExtra("roomId", roomList.get(rPosition).getId());
                    intent.putExtra("from", "InviteOthersActivity");
                    startActivity(intent);
                    finish();
                }
            }
            // The success message is shown in every branch, including the ones that have already
            // called finish.
            showMessage("邀请成功");
        }
    }

    @Override
    public void onFail(String msg) {
        // Failure text from the presenter is shown as-is.
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        // Closes the loading dialog opened before accessInvite.
        dismissLoading();
    }

    /**
     * 根据房间住户类型，切换不同的视图
     */
    private void refreshUi() {
        // Does nothing when no rooms are cached, leaving the room text empty so the watchers keep
        // submit disabled.
        if (roomList.size() > 0) {
            textRoom.setText(roomList.get(rPosition).getUnit() + "-" + roomList.get(rPosition).getName());

            //房主可见普通访客界面，普通住户只可见虚拟访客界面
            if (roomList.size() > 0 && roomList.get(rPosition).getResident().getType().equals("ROOM_HOLDER")) {
                imgGeneral.setSelected(true);
                imgVirtual.setSelected(false);
                layoutGeneral.setVisibility(View.VISIBLE);
            } else if (roomList.size() > 0 && roomList.get(rPosition).getResident().getType().equals("NORMAL_RESIDENT")) {
                imgGeneral.setSelected(false);
                imgVirtual.setSelected(true);
                layoutGeneral.setVisibility(View.GONE);
            }

            //默认页面选择项
            if (imgGeneral.isSelected()) {
                layoutInviteAccount.setVisibility(View.VISIBLE);
                layoutName.setVisibility(View.GONE);
                layoutGender.setVisibility(View.GONE);
                layoutIdNumber.setVisibility(View.GONE);
                layoutBirthday.setVisibility(View.GONE);
            } else {
                layoutInviteAccount.setVisibility(View.GONE);
                layoutName.setVisibility(View.VISIBLE);
                if (roomList.size() > 0 && roomList.get(rPosition).getIdCollection() == 1) {
                    layoutGender.setVisibility(View.VISIBLE);
                    layoutIdNumber.setVisibility(View.VISIBLE);
                    layoutBirthday.setVisibility(View.VISIBLE);
                } else {
                    layoutGender.setVisibility(View.GONE);
                    layoutIdNumber.setVisibility(View.GONE);
                    layoutBirthday.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * A static nested class holding a weak reference, so the watcher does not keep the activity
     * strongly reachable.
     */
    static class MyWatcher implements TextWatcher {

        private WeakReference<Activity> weakReference;

        public MyWatcher(Activity mActivity) {
            weakReference = new WeakReference<Activity>(mActivity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Returns null once the activity has been collected, in which case the edit is
            // ignored.
            InviteOthersActivity activity = (InviteOthersActivity) weakReference.get();
            if (activity != null) {
                //切换界面，重新判断输入框输入是否存在
                if (activity.imgGeneral.isSelected()) {     //普通访客
                    if (TextUtils.isEmpty(activity.textRoom.getText().toString())
                            || TextUtils.isEmpty(activity.etPhone.getText().toString())) {
                        activity.btnSubmit.setEnabled(false);

                    } else {
                        activity.btnSubmit.setEnabled(true);
                    }
                } else {     //虚拟访客
                    // The ID number is required only when its row is visible, which refreshUi and
                    // the virtual-mode switch tie to the room's idCollection being 1.
                    if (activity.layoutIdNumber.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(activity.textRoom.getText().toString())
                                || TextUtils.isEmpty(activity.etName.getText().toString())
                                || TextUtils.isEmpty(activity.etIdNum.getText().toString())) {
                            activity.btnSubmit.setEnabled(false);
                        } else {
                            activity.btnSubmit.setEnabled(true);
                        }
                    } else {
                        if (TextUtils.isEmpty(activity.textRoom.getText().toString())
                                || TextUtils.isEmpty(activity.etName.getText().toString())) {
                            activity.btnSubmit.setEnabled(false);
                        } else {
                            activity.btnSubmit.setEnabled(true);
                        }
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
