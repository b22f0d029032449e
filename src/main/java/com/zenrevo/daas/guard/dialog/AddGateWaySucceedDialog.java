/*
 * Bottom-anchored, non-cancelable dialog that shows a device's name and icon and raises events for
 * choosing a room, renaming and committing. The dialog only reports clicks. Room and name changes
 * come back through setSelectFloorRoom and setDeviceName, and commit passes the stored room id to
 * the listener.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;

public class AddGateWaySucceedDialog extends Dialog implements View.OnClickListener {


    private BtnSureListener mBtnSureListener;

    private Context context;
    private ImageView ivDeviceIcon;

    private String deviceName;
    private String deviceIcon;
    /**
     * Stays -1 until setSelectFloorRoom supplies a room, so committing without choosing one
     * reports -1.
     */
    private long roomId = -1;

    public AddGateWaySucceedDialog(Context context, String deviceName, String deviceIcon) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.deviceName = deviceName;
        this.deviceIcon = deviceIcon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_gateway_succeed);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Back presses and outside touches do not close the dialog, so the only dismiss it makes
        // itself is on commit.
        setCancelable(false);
        initView();
    }

    private View tvCommit;
    private View rlChooseRoom;
    private TextView tvRoom;
    private View ivChooseRoom;
    public TextView tvGatewayName;

    private void initView() {
        tvCommit = findViewById(R.id.tv_commit);
        ivDeviceIcon = findViewById(R.id.iv_device_icon);
        tvGatewayName = findViewById(R.id.tv_gateway_name);
        ivChooseRoom = findViewById(R.id.iv_choose_room);
        rlChooseRoom = findViewById(R.id.rl_choose_room);
        tvRoom = findViewById(R.id.tv_room);
        tvCommit.setOnClickListener(this);
        rlChooseRoom.setOnClickListener(this);
        tvGatewayName.setOnClickListener(this);
        tvGatewayName.setText(deviceName);
        GlideUtil.getInstance().loadUrl(context,deviceIcon,ivDeviceIcon);

    }

    public void setBtnSureListener(BtnSureListener btnSureListener) {
        mBtnSureListener = btnSureListener;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_commit) {
            // Without a listener the commit button does nothing and the dialog stays open, because
            // dismiss sits inside the null check.
            if (mBtnSureListener != null) {
                mBtnSureListener.onSureClick(roomId);
                dismiss();
            }
        } else if (i == R.id.rl_choose_room) {
            if (mBtnSureListener != null) {
                mBtnSureListener.onChooseRoomClick();
            }
        }else if (i == R.id.tv_gateway_name) {
            if (mBtnSureListener != null) {
                // Passes the name currently displayed, which may already be a name set through
                // setDeviceName.
                mBtnSureListener.reNameDevice(tvGatewayName.getText().toString());
            }
        }
    }


    /**
     * tvRoom and tvGatewayName are bound in onCreate, so this method and setDeviceName work only
     * after the dialog has been created by showing it.
     */
    public void setSelectFloorRoom(String floorRoom,long roomId) {
        tvRoom.setText(floorRoom);
        this.roomId = roomId;
    }

    public void setDeviceName(String name) {
        tvGatewayName.setText(name);
    }

    public interface BtnSureListener {
        void onSureClick(long roomId);

        void onChooseRoomClick();
        void reNameDevice(String name);
    }
}
