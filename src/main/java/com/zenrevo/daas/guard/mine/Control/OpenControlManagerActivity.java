/*
 * Builds the main access-control menu from the community and room lists stored in UserDb, plus a
 * face-access list fetched through MinePresenter, and sends each row tap to its screen. onCreate
 * loads comList before initView, which needs it to grey out the property rows and to check later
 * taps. The video and face counts build up in fields: refreshVideoBuy counts at once from stored
 * rooms, while FaceCount grows only when the face-list reply reaches onSucc. Tapping the
 * open-control row passes both counts and the property-menu flag to ControlManagerActivity, which
 * builds its labels from them. Several rows refuse to open, and show a message instead, when the
 * user has no communities.
 */
package com.zenrevo.daas.guard.mine.Control;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.com.SelectComActivity;
import com.zenrevo.daas.guard.databinding.ActivityOpenControlManagerBinding;
import com.zenrevo.daas.guard.dialog.SelectPhoneDialog;
import com.zenrevo.daas.guard.home.HomeFragment;
import com.zenrevo.daas.guard.mine.MineContract;
import com.zenrevo.daas.guard.mine.MinePresenter;
import com.zenrevo.daas.guard.mine.authority.InformationAuthActivity;
import com.zenrevo.daas.guard.mine.authority.InviteOthersActivity;
import com.zenrevo.daas.guard.mine.authority.PassActivity;
import com.zenrevo.daas.guard.mine.authority.ReviewActivity;
import com.zenrevo.daas.guard.mine.complaint.ComplaintActivity;
import com.zenrevo.daas.guard.mine.face.FaceActivity;
import com.zenrevo.daas.guard.mine.information.InformationCollectionActivity;
import com.zenrevo.daas.guard.mine.keyapply.KeyApplyRecordActivity;
import com.zenrevo.daas.guard.mine.myrooms.MyRoomsActivity;
import com.zenrevo.daas.guard.mine.openrecord.OpenRecordActivity;
import com.zenrevo.daas.guard.mine.repair.RepairActivity;
import com.zenrevo.daas.guard.mine.setting.CallSettingActivity;
import com.zenrevo.daas.guard.mine.video.VideoActivity;
import com.zenrevo.daas.guard.mine.video.VideoRecordActivity;
import com.zenrevo.daas.guard.newMine.VisitorsActivity;
import com.zenrevo.daas.network.response.FacePassPageResponse;

import java.util.ArrayList;
import java.util.List;

public class OpenControlManagerActivity extends BaseMvpActivity implements View.OnClickListener, MineContract.V {
    private ActivityOpenControlManagerBinding binding;
    private TextView textTitle;
    private ImageView imgBack;
    /**
     * Set from HomeFragment for the active community in initView, and only forwarded to
     * ControlManagerActivity.
     */
    private boolean showPropertyMenu = false;

    /**
     * Read from UserDb once in onCreate; later changes to the stored list are not seen while this
     * screen stays open.
     */
    private List<MyCommunityResponse> comList;

    /**
     * Both counts start at 0 and are only ever incremented, never reset. Each total is correct
     * only because refreshVideoBuy and the face reply each run once per instance.
     */
    private int FaceCount;
    private int videoCount;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private MinePresenter minePresenter = new MinePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenControlManagerBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // This must come before initView, because hitComConfig and the click checks read comList.
        comList = UserDb.getCommunityList(this);
        initView();
    }

    public void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.mine_access_control));
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        binding.layoutVideoRecord.setOnClickListener(this);
        binding.layoutRepair.setOnClickListener(this);
        binding.layoutComplaint.setOnClickListener(this);
        binding.layoutInviteOthers.setOnClickListener(this);
        binding.layoutInviteOthers1.setOnClickListener(this);
        binding.layoutOpenRecord.setOnClickListener(this);
        binding.layoutOpenControl.setOnClickListener(this);
        binding.layoutPropertyPhone.setOnClickListener(this);
        binding.layoutCallSetting.setOnClickListener(this);

        binding.layoutKeyApply.setOnClickListener(this);
        binding.layoutMyRoom.setOnClickListener(this);
        binding.layoutReview.setOnClickListener(this);
        binding.layoutPass.setOnClickListener(this);
        binding.layoutInformationAuth.setOnClickListener(this);
        binding.layoutFace.setOnClickListener(this);
        binding.layoutVideo.setOnClickListener(this);
        binding.layoutInformationCollect.setOnClickListener(this);

        showPropertyMenu = HomeFragment.getActiveCommunityShowPropertyMenu();
        hitComConfig();
        // The video count is filled in at once from stored rooms, but the face count comes later,
        // so FaceCount can still be 0 for a while after the screen appears.
        refreshVideoBuy();
        // The loading indicator opened here is closed in dismissDialog.
        showLoading();
        minePresenter.getFpPage();
    }

    /**
     * Keeps, in their original order, only the communities whose property menu is enabled. For
     * communities A (enabled), B (disabled) and C (enabled) it returns [A, C]. A null or empty
     * comList gives an empty list, never null.
     */
    private List<MyCommunityResponse> filterCom() {
        List<MyCommunityResponse> list = new ArrayList<>();
        if (comList != null && comList.size() > 0) {
            for (int i = 0; i < comList.size(); i++) {
                MyCommunityResponse com = comList.get(i);
                if (com.isShowPropertyMenu()) {
                    list.add(com);
                }
            }
        }
        return list;
    }


    /**
     * The repair, complaint and property-phone rows are greyed out and disabled only when there is
     * exactly one community and its property menu is off. With no communities or several, the rows
     * stay active and onClick decides what happens.
     */
    private void hitComConfig(){
        if (comList!=null&&comList.size()==1){
            if (!comList.get(0).isShowPropertyMenu()){
                binding.layoutRepair.setTextColor(getColor(R.color.gray));
                binding.layoutComplaint.setTextColor(getColor(R.color.gray));
                binding.layoutPropertyPhone.setTextColor(getColor(R.color.gray));
                // This has to run after the listeners are set in initView, because setting a click
                // listener makes a view clickable again and would undo this.
                binding.layoutRepair.setClickable(false);
                binding.layoutComplaint.setClickable(false);
                binding.layoutPropertyPhone.setClickable(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.layoutVideoRecord) {
            startActivity(new Intent(OpenControlManagerActivity.this, VideoRecordActivity.class));
        } else if (id == R.id.layoutOpenRecord) {
            // The record, repair and complaint screens need at least one stored community; without
            // one, the mine_tip5 message is shown instead.
            if (comList != null && comList.size() > 0) {
                startActivity(new Intent(OpenControlManagerActivity.this, OpenRecordActivity.class));
            } else {
                showMessage(getResources().getString(R.string.mine_tip5));
            }
        } else if (id == R.id.layoutOpenControl) {
            // The counts are copied when the row is tapped. If the face reply has not arrived yet,
            // FaceCount is still 0 and the next screen shows face access as not opened.
            Intent intent = new Intent(OpenControlManagerActivity.this, ControlManagerActivity.class);
            intent.putExtra("showPropertyMenu", showPropertyMenu);
            intent.putExtra("FaceCount", FaceCount);
            intent.putExtra("videoCount", videoCount);
            startActivity(intent);
        } else if (id == R.id.layoutRepair) {
            if (comList != null && comList.size() > 0) {
                startActivity(new Intent(OpenControlManagerActivity.this, RepairActivity.class));
            } else {
                showMessage(getResources().getString(R.string.mine_tip5));
            }
        } else if (id == R.id.layoutComplaint) {
            if (comList != null && comList.size() > 0) {
                startActivity(new Intent(OpenControlManagerActivity.this, ComplaintActivity.class));
            } else {
                showMessage(getResources().getString(R.string.mine_tip5));
            }
        } else if (id == R.id.layoutPropertyPhone) {
            // The phone dialog gets only the communities with the property menu enabled. If there
            // are none, the mine_you_not_cell message is shown.
            List<MyCommunityResponse> list = filterCom();
            if (list != null && list.size() > 0) {
                SelectPhoneDialog selectPhoneDialog = new SelectPhoneDialog(this);
                selectPhoneDialog.setList(list);
                selectPhoneDialog.show();
            } else {
                showMessage(getResources().getString(R.string.mine_you_not_cell));
            }
        } else if (id == R.id.layoutInviteOthers) {
            // The two invite rows lead to different screens: this one opens VisitorsActivity, and
            // layoutInviteOthers1 opens InviteOthersActivity. Both send isLock_selectRoom as
            // false.
            Intent intent = new Intent(OpenControlManagerActivity.this, VisitorsActivity.class);
            intent.putExtra("isLock_selectRoom", false);
            startActivity(intent);
        } else if (id == R.id.layoutCallSetting) {
            startActivity(new Intent(OpenControlManagerActivity.this, CallSettingActivity.class));
        } else if (id == R.id.layoutKeyApply) {
            // If no key-application history flag is stored, the user starts by choosing a
            // community; otherwise the record list opens.
            if (!UserDb.getHaveKeyapplylog(OpenControlManagerActivity.this)) {
                startActivity(new Intent(OpenControlManagerActivity.this, SelectComActivity.class));
            } else {
                startActivity(new Intent(OpenControlManagerActivity.this, KeyApplyRecordActivity.class));
            }
        } else if (id == R.id.layoutMyRoom) {
            startActivity(new Intent(OpenControlManagerActivity.this, MyRoomsActivity.class));
        } else if (id == R.id.layoutInviteOthers1) {
            Intent intent = new Intent(OpenControlManagerActivity.this, InviteOthersActivity.class);
            intent.putExtra("isLock_selectRoom", false);
            startActivity(intent);
        } else if (id == R.id.layoutReview) {
            startActivity(new Intent(OpenControlManagerActivity.this, ReviewActivity.class));
        } else if (id == R.id.layoutPass) {
            startActivity(new Intent(OpenControlManagerActivity.this, PassActivity.class));
        } else if (id == R.id.layoutInformationAuth) {
            startActivity(new Intent(OpenControlManagerActivity.this, InformationAuthActivity.class));
        } else if (id == R.id.layoutVideoRecord) {
            startActivity(new Intent(OpenControlManagerActivity.this, VideoRecordActivity.class));
        } else if (id == R.id.layoutFace) {
            // Unlike ControlManagerActivity, a zero count here shows a not-opened toast instead of
            // ignoring the tap.
            if (FaceCount == 0) {
                ToastUtil1.s(getResources().getString(R.string.mine_not_opened));
            } else {
                startActivity(new Intent(OpenControlManagerActivity.this, FaceActivity.class));
            }
        } else if (id == R.id.layoutVideo) {
            if (videoCount == 0) {
                ToastUtil1.s(getResources().getString(R.string.mine_not_opened));
            } else {
                startActivity(new Intent(OpenControlManagerActivity.this, VideoActivity.class));
            }
        } else if (id == R.id.layoutInformationCollect) {
            Intent intent = new Intent(OpenControlManagerActivity.this, InformationCollectionActivity.class);
            intent.putExtra("foreIdentityNumber", "no");
            startActivity(intent);
        }
    }

    /**
     * Adds to videoCount one for each stored room whose resident type is "ROOM_HOLDER" and whose
     * video term is not empty. For example, two holder rooms with terms and one holder room with
     * an empty term add 2. A null or empty room list adds nothing.
     */
    public void refreshVideoBuy() {
        List<MyCommunityResponse.AccessRooms> rooms = UserDb.getRoomList(this);
        if (rooms != null && rooms.size() > 0) {
            for (int i = 0; i < rooms.size(); i++) {
                if (rooms.get(i).getResident().getType().equals("ROOM_HOLDER")) {
                    if (!TextUtils.isEmpty(rooms.get(i).getVideoTerm())) {
                        videoCount++;
                    }
                }
            }
        }
    }

    /**
     * Only the face-list reply is handled, and it is recognised by comparing its request URL with
     * a fixed endpoint string. Any other reply passes through unchanged. The cast below relies on
     * that match.
     */
    @Override
    public void onSucc(BaseResponse data) {
        //人脸列表
        if ("https://api.service.example/api-app-portal/v1/prod/face".equals(data.getRequestUrl())) {
            FacePassPageResponse facePassResponse = (FacePassPageResponse) data;
            List<FacePassPageResponse.CommunityGrantResponse> list = facePassResponse.getCommunitys();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Only communities with isOpen equal to 1 are counted: isOpen values 1, 0 and
                    // 1 add 2 to FaceCount.
                    if (list.get(i).getIsOpen() == 1) {
                        FaceCount++;
                    }
                }
            }

        }
    }

    @Override
    public void onFail(String msg) {
        // Request failures show their message as given, and leave the counts unchanged.
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        // This closes the loading indicator opened in initView before the face request.
        dismissLoading();
    }
}
