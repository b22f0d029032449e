/*
 * Shows a device group's name, icon and location taken from Intent extras, and lets the user
 * rename the group or move it to a room of the current home. Renaming goes through ReNamePop and
 * then renameGroup. Moving first loads the home detail for the id stored under "CurrentHomeId",
 * opens SelectRoomDialog with its rooms and calls addGroup on the chosen room. The shown text is
 * changed before the SDK answers and stays changed on error; both requests report through toasts.
 */
package com.zenrevo.daas.guard.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityGroupDetailsBinding;
import com.zenrevo.daas.guard.dialog.AddGateWaySucceedDialog;
import com.zenrevo.daas.guard.dialog.ReNamePop;
import com.zenrevo.daas.guard.dialog.SelectRoomDialog;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

public class GroupDetailsActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityGroupDetailsBinding binding;
    ReNamePop reNamePop;
    private SelectRoomDialog mSelectRoomDialog;
    private String RoomName, Location;
    /**
     * Id of the room picked last in SelectRoomDialog, 0 until a pick.
     */
    private long roomid;
    private AddGateWaySucceedDialog mAddGateWaySucceedDialog;
    private String name, url;
    /**
     * From the "id" extra, -1 when the extra is absent. It is the group id used for renaming and
     * room assignment.
     */
    private long groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupDetailsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
        binding.llName.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.llPosition.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        groupId = getIntent().getLongExtra("id", -1);
        Location = getIntent().getStringExtra("Location");
        getIntent().getStringExtra("deviceBean");
        RoomName = getIntent().getStringExtra("RoomName");
        // tvPosition is set from RoomName here and then overwritten with Location a few lines
        // below, so Location is the text that shows.
        binding.tvPosition.setText(RoomName);

        binding.tvName.setText(name);
        binding.tvPosition.setText(Location);
        GlideUtil.getInstance().loadUrlCircle(this, url, R.drawable.scenebg, binding.ivIcon);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id across the four views registered in initView.
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.llName) {
            showReNamePop();
        } else if (v.getId() == R.id.llPosition) {
            getHomeDetail();
        } else if (v.getId() == R.id.btnConfirm) {

        }
    }

    public void showReNamePop() {
        // A new popup is built on each call, pre-filled with the name currently shown.
        reNamePop = new ReNamePop(this, "");
        reNamePop.setContent(getResources().getString(R.string.rename));
        reNamePop.setName(binding.tvName.getText().toString());
        reNamePop.showAtLocation(binding.tvName, Gravity.CENTER, 0, 0);
        reNamePop.setOnConfirm(new ReNamePop.OnConfirm() {
            @Override
            public void confirm(String name) {
                // Empty input only shows a warning. Any other name updates the label first and is
                // then sent to the SDK.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil1.s(getResources().getString(R.string.please_enter_a_name));
                } else {
                    binding.tvName.setText(name);
                    renameGroup(binding.tvName.getText().toString());
                }
            }
        });
    }




    private void getHomeDetail(){
        // The home id comes from shared preferences, 0 if none was stored. Errors are ignored, so
        // on failure the room dialog simply doesn't open.
        long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        ThingHomeSdk.newHomeInstance(currentHomeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                showSelectRoomDialog(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }

    private void showSelectRoomDialog(HomeBean bean){
        // A home with no rooms gets a toast instead of an empty dialog.
        if(bean.getRooms().size() == 0){
            ToastUtil1.l(getString(R.string.family_no_room));
            return;
        }
        // A dialog still showing is dismissed before the field is pointed at a new one.
        if (mSelectRoomDialog != null && mSelectRoomDialog.isShowing()){
            mSelectRoomDialog.dismiss();
        }
        mSelectRoomDialog = new SelectRoomDialog(this, bean.getRooms());
        mSelectRoomDialog.show();
        mSelectRoomDialog.setOnItemClickListener(new SelectRoomDialog.RoomItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes bean.getRooms(). The label is updated and the group is assigned to
                // that room right away, with no confirmation step.
                binding.tvPosition.setText(bean.getRooms().get(pos).getName());
                roomid = bean.getRooms().get(pos).getRoomId();
                addGroup(roomid);
                mSelectRoomDialog.dismiss();
            }
        });

    }

    public void renameGroup(String string){
        ThingHomeSdk.newGroupInstance(groupId).renameGroup(string, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ToastUtil1.s(error);
            }

            @Override
            public void onSuccess() {
                ToastUtil1.s(getResources().getString(R.string.modified_successfully));

            }
        });
    }

    public void addGroup(long id){
        // Adds the group to the room with this id. Success shows the same message as renaming.
        ThingHomeSdk.newRoomInstance(id).addGroup(groupId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                dismissLoading();
                ToastUtil1.s(error);
            }

            @Override
            public void onSuccess() {
                ToastUtil1.s(getResources().getString(R.string.modified_successfully));
                dismissLoading();
            }
        });
    }



    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
