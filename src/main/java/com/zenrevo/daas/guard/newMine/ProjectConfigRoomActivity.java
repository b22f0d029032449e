/*
 * Walks a worker through picking the home to configure. On creation it asks the presenter for the
 * current construction state, and if that is IN_CONSTRUCTION it jumps straight to
 * ProjectGatewayConfigActivity. Otherwise the user enters a construction code and a room code; a
 * successful verify swaps the entry form for a panel showing the estate, building, unit and room.
 * Ticking the checkbox and confirming the dialog requests the family id, whose response opens the
 * gateway screen. All server replies arrive in onSucc, which tells them apart by request URL and
 * fills the fields that startProjectGatewayConfigActivity puts into the intent.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityProjectConfigRoomBinding;
import com.zenrevo.daas.guard.dialog.PripolicyDialog;
import com.zenrevo.daas.network.request.VerifyConstructionVO;
import com.zenrevo.daas.network.response.ConsturctionStateResponse;

public class ProjectConfigRoomActivity extends BaseMvpActivity<ProjectConfigPresenter, ProjectConfigContract.V> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ProjectConfigContract.V {
    private ImageView imgBack;
    private TextView textTitle, textright;
    private EditText construction_code_edit, room_code_edit;
    private RelativeLayout configlayout;
    /**
     * Created here and also returned from createPresenter, so the calls made by this activity go
     * through the same instance that the base class gets.
     */
    private ProjectConfigPresenter presenter = new ProjectConfigPresenter();
    /**
     * Holds the most recent successful response of any of the three kinds; getTuyaFamilyId reads
     * its id and name.
     */
    private ConsturctionStateResponse consturctionStateResponse;
    private int roomid;
    /**
     * Stays "0" and roomid stays 0 until a response sets them, so these defaults are what reaches
     * the next screen if no response has filled them.
     */
    private String familyId = "0";
    private String communityName, tenementName, unitName, name;
    private ActivityProjectConfigRoomBinding binding;

    /**
     * Mirrors the checkbox; the next button only opens the confirm dialog while it is true.
     */
    private boolean isagreed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProjectConfigRoomBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // initView runs before initData so the views and listeners exist before a state response
        // can arrive.
        initView();
        initData();
    }

    private void initData() {
        presenter.consturctionState();
    }

    /**
     * The caller passes the room code as both roomCode and name, so the request carries it as room
     * name and as name; ownerName is the app user id.
     */
    private void verifyConstructionCode(String constructionCode, String roomCode, String name, String ownerName) {
        showLoading();
        VerifyConstructionVO vo = new VerifyConstructionVO();
        vo.setConstructionCode(constructionCode);
        vo.setRoomName(roomCode);
        vo.setOwnerName(ownerName);
        vo.setName(name);
        presenter.verifyConstructionCode(vo);
    }

    @Override
    protected ProjectConfigPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onSucc(BaseResponse baseResponse) {
        // Replies are routed by exact request URL, and a reply for any other URL does nothing.
        // Here a verified code shows the room details panel and keeps the location fields for the
        // later hand-off.
        if (baseResponse.getRequestUrl().equals("/api-app-portal-construction/construction/api/v1/app/construction/constructor/verifyConstructionCode")) {
            consturctionStateResponse = (ConsturctionStateResponse) baseResponse;
            binding.configRooidLayout.setVisibility(View.VISIBLE);
            familyId = consturctionStateResponse.getTuyaFamilyId();
            roomid = consturctionStateResponse.getRoomId();
            communityName = consturctionStateResponse.getCommunityName();
            tenementName = consturctionStateResponse.getTenementName();
            unitName = consturctionStateResponse.getUnitName();
            name = consturctionStateResponse.getName();

            // The entry form is hidden while the details panel is shown; the last-step button
            // reverses this.
            configlayout.setVisibility(View.GONE);
            binding.estateText.setText(communityName);
            binding.buildingText.setText(tenementName);
            binding.unitText.setText(unitName);
            binding.roomCodeText.setText(name);
        } else if (baseResponse.getRequestUrl().equals("/api-app-portal-construction/construction/api/v1/app/construction/constructor/consturctionState")) {
            consturctionStateResponse = (ConsturctionStateResponse) baseResponse;
            // Any status other than IN_CONSTRUCTION still stores the response but leaves the form
            // on screen for manual entry.
            if ("IN_CONSTRUCTION".equals(consturctionStateResponse.getConstructionStatus())) {
                familyId = consturctionStateResponse.getTuyaFamilyId();
                roomid = consturctionStateResponse.getRoomId();
                communityName = consturctionStateResponse.getCommunityName();
                tenementName = consturctionStateResponse.getTenementName();
                unitName = consturctionStateResponse.getUnitName();
                name = consturctionStateResponse.getName();
                startProjectGatewayConfigActivity();
            }
        } else if (baseResponse.getRequestUrl().equals("/api-app-portal-construction/construction/api/v1/app/construction/constructor/tuyaFamilyId")) {
            // Only the family and room ids are updated here; the community, tenement, unit and
            // name sent on come from the earlier verify response.
            consturctionStateResponse = (ConsturctionStateResponse) baseResponse;
            familyId = consturctionStateResponse.getTuyaFamilyId();
            roomid = consturctionStateResponse.getRoomId();
            startProjectGatewayConfigActivity();
        }
    }


    @Override
    public void onFail(String msg) {
        // Failures only show the message; the visible panel does not change.
        ToastUtil.showLong(this, msg);
    }


    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.project_configuration));
        textright = findViewById(R.id.tv_right);
        textright.setVisibility(View.VISIBLE);
        textright.setText(getResources().getString(R.string.history));
        textright.setOnClickListener(this);
        configlayout = findViewById(R.id.config_layout);
        Button configurationButton = findViewById(R.id.next_step_bt1);
        Button nextStepButton = findViewById(R.id.next_step_bt);
        construction_code_edit = findViewById(R.id.construction_code_edit);
        room_code_edit = findViewById(R.id.room_code_edit);
        configurationButton.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
        binding.checkbox.setOnCheckedChangeListener(this);
        binding.lastStepBt.setOnClickListener(this);

    }


    private void getTuyaFamilyId() {
        showLoading();
        VerifyConstructionVO vo = new VerifyConstructionVO();
        // Sends the response's id as the room id, unlike the roomId field that onSucc stores. This
        // reads consturctionStateResponse, so it needs an earlier successful response.
        vo.setRoomId(String.valueOf(consturctionStateResponse.getId()));
        vo.setOwnerName(UserDb.getAppUserId(this));
        vo.setName(consturctionStateResponse.getName());
        presenter.tuyaFamilyId(vo);
    }


    @Override
    public void onClick(View v) {
        // 根据控件的 ID 来执行不同的操作
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.next_step_bt) {
            if (isagreed) {
                showDialog();
            } else {
                ToastUtil.showLong(ProjectConfigRoomActivity.this, "请确认施工家庭是否正确并勾选确认框");
            }
        } else if (v.getId() == R.id.tv_right) {
            Intent intent = new Intent(this, ProjectConfigHistoryActivity.class);
            startActivity(intent);

        } else if (v.getId() == R.id.last_step_bt) {
            // Returns to the code entry form without clearing the checkbox, so isagreed keeps its
            // last value.
            binding.configRooidLayout.setVisibility(View.GONE);
            configlayout.setVisibility(View.VISIBLE);

        }else if (v.getId() == R.id.next_step_bt1) {
            // Both fields must be non-empty; otherwise a toast asks for them and no request is
            // sent.
            if (!TextUtils.isEmpty(construction_code_edit.getText())&&!TextUtils.isEmpty(room_code_edit.getText()))
                verifyConstructionCode(construction_code_edit.getText().toString(),room_code_edit.getText().toString(),room_code_edit.getText().toString(),UserDb.getAppUserId(ProjectConfigRoomActivity.this));
            else
                ToastUtil.showLong(ProjectConfigRoomActivity.this,"请输入施工码和房间号");

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking sets the flag back to false, so the dialog is blocked again.
        isagreed = isChecked;
    }

    private void showDialog() {
        String title = getResources().getString(R.string.notice);
        String buttontext = getResources().getString(R.string.notice_content);
        String cancel = getResources().getString(R.string.cancel);
        String agree = getResources().getString(R.string.confirm);
        PripolicyDialog dialog = new PripolicyDialog(this, title, buttontext, cancel, agree);
        dialog.setOnClickListener(new PripolicyDialog.OnClickListener() {
            @Override
            public void onAgreeClick() {
                getTuyaFamilyId();
            }

            @Override
            public void onUnAgreeClick() {
                dialog.cancel();
            }
        });
        // Not cancelable, so the dialog closes only through its buttons; agree starts the
        // family-id request.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Finishes this activity after starting the gateway screen, so back does not return to it.
     */
    private void startProjectGatewayConfigActivity() {
        Intent intent = new Intent(this, ProjectGatewayConfigActivity.class);
        intent.putExtra("communityName", communityName);
        intent.putExtra("tenementName", tenementName);
        intent.putExtra("unitName", unitName);
        intent.putExtra("name", name);
        intent.putExtra("roomId", roomid);
        intent.putExtra("familyId", familyId);
        startActivity(intent);
        finish();
    }
}
