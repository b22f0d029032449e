/*
 * Shows a bottom dialog with device details (ID, time zone, MAC, IP address and channel) and lets
 * the user copy the ID to the clipboard. Views are looked up in onCreate, which Dialog runs when
 * the dialog is first shown, so showDeviceMessage needs the dialog shown before it is called. That
 * method fills the local fields straight from the DeviceBean. It then asks ThingDeviceDetailKit
 * for IP and channel, which arrive in a callback and are posted to the main thread.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.device.info.sdk.api.DeviceDetailInfoCallback;
import com.calverex.smart.device.info.sdk.bean.DeviceDetailInfo;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.thingdevicedetailkit.ThingDeviceDetailKit;

public class DeviceMessageDialog extends Dialog {
    private Context context;
    TextView tvVirtualId, tvCopyVirtualId, tvIpAddress, macAddress, mac_text,zigbee_signal,zigbee_text,tvDeviceTimeZone;


    public DeviceMessageDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_message);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        tvVirtualId = findViewById(R.id.tvVirtualId);
        tvCopyVirtualId = findViewById(R.id.tvCopyVirtualId);
        tvIpAddress = findViewById(R.id.tvIpAddress);
        macAddress = findViewById(R.id.macAddress);
        mac_text = findViewById(R.id.mac_text);
        zigbee_signal = findViewById(R.id.zigbee_signal);
        zigbee_text = findViewById(R.id.zigbee_text);
        tvDeviceTimeZone = findViewById(R.id.tvDeviceTimeZone);
        // Copies whatever ID text is currently shown and toasts success or failure according to
        // the result of copyStr.
        tvCopyVirtualId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (copyStr(tvVirtualId.getText().toString()))
                    ToastUtil1.s(context.getString(R.string.ty_copy_success));
                else
                    ToastUtil1.s(context.getString(R.string.ty_copy_fail));
            }
        });
    }

    /**
     * Returns the text after the 8-character "LAN_MAC:" prefix, trimmed, so "LAN_MAC: X1 " gives
     * "X1". A null input or any other prefix gives null, and the prefix check is case-sensitive.
     */
    public static String extractMacAddress(String input) {
        // 首先检查输入是否以前缀LAN_MAC开始
        if (input != null && input.startsWith("LAN_MAC:")) {

            return input.substring(8).trim();
        } else {

            return null;
        }
    }

    /**
     * Empty values leave what the layout already shows in place, and the MAC rows become visible
     * only when a MAC is found.
     */
    public void showDeviceMessage(DeviceBean mSmartDevice) {
        if (!TextUtils.isEmpty(mSmartDevice.devId))
            tvVirtualId.setText(mSmartDevice.devId);
        if (!TextUtils.isEmpty(mSmartDevice.getTimezoneId())) {
            tvDeviceTimeZone.setText(mSmartDevice.getTimezoneId());
        }
        if (!TextUtils.isEmpty(mSmartDevice.getMac())) {
            mac_text.setVisibility(View.VISIBLE);
            macAddress.setVisibility(View.VISIBLE);
            macAddress.setText(mSmartDevice.getMac());
        } else {
            // When the bean has no MAC, data point "103" is read and passed through
            // extractMacAddress; if it is missing or lacks the prefix, the MAC rows stay as laid
            // out.
            Object data = mSmartDevice.getDps().get("103");
            String macAddress1 = data != null ? extractMacAddress(data.toString()) : null;
            if (data != null && !TextUtils.isEmpty(macAddress1)) {
                mac_text.setVisibility(View.VISIBLE);
                macAddress.setVisibility(View.VISIBLE);
                macAddress.setText(macAddress1);
            }
        }

        // The detail lookup is keyed by devId, so it is requested only when devId is non-empty.
        if (!TextUtils.isEmpty(mSmartDevice.devId))
            ThingDeviceDetailKit.getInstance().getDeviceInfoManager().getDeviceDetailInfo(mSmartDevice.devId, new DeviceDetailInfoCallback() {
                @Override
                public void onDeviceDetailInfoResult(DeviceDetailInfo deviceDetailInfo) {
                    // The UI is touched only when at least one of channel, lanIp or ip is
                    // non-empty; otherwise the result is ignored.
                    if (!TextUtils.isEmpty(deviceDetailInfo.channel) || !TextUtils.isEmpty(deviceDetailInfo.lanIp) || !TextUtils.isEmpty(deviceDetailInfo.ip)) {
                        // Views are updated through the main looper so the changes happen on the
                        // UI thread, whatever thread delivers the callback.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // lanIp takes priority over ip, and the channel rows are shown
                                // even with an empty channel when another field was present.
                                if (!TextUtils.isEmpty(deviceDetailInfo.lanIp)) {
                                    tvIpAddress.setText(deviceDetailInfo.lanIp);
                                } else {
                                    tvIpAddress.setText(deviceDetailInfo.ip);
                                }
                                zigbee_signal.setVisibility(View.VISIBLE);
                                zigbee_text.setVisibility(View.VISIBLE);
                                zigbee_signal.setText(deviceDetailInfo.channel);
                            }
                        });
                    }
                }
            });
    }

    /**
     * 复制文本到系统剪贴板
     *
     * @param str
     * @return boolean
     */

    private boolean copyStr(String str) {
        // Any exception while getting the clipboard or setting the clip, including one from a null
        // ClipboardManager, is caught and makes the result false.
        boolean copyFlag = true;
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", str));
        } catch (Exception e) {
            copyFlag = false;
        }
        return copyFlag;
    }
}
