/*
 * Shows a bottom-anchored Android dialog with two rows, one that asks for the Bluetooth scan
 * permission and one that asks to turn Bluetooth on, and keeps both rows in step with the current
 * Bluetooth state. The constructor inflates and binds the views once. updateBlueState reads the
 * state from AutoScanActivatorHelper and hands it to updateUI, which sets each row's text, color,
 * icon, clickability and visibility. The state is read again each time the dialog window regains
 * focus and after each permission result, so changes made outside the dialog show up without the
 * caller doing anything. Callers can register an OnPermissionItemClick to hear about taps on the
 * enable row.
 */
package com.calverex.smart.activator.ui.kit.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calverex.smart.activator.core.kit.utils.ThingActivatorLogKt;
import com.calverex.smart.activator.ui.kit.R;
import com.calverex.smart.activator.ui.kit.enums.HardwareModuleState;
import com.calverex.smart.activator.ui.kit.monitor.BluetoothHardwareStateMonitor;
import com.calverex.smart.activator.ui.kit.utils.AutoScanActivatorHelper;
import com.calverex.smart.activator.ui.kit.utils.PermissionUtil;
import com.calverex.smart.permission.ui.callback.LimitTimeCallBack;
import com.calverex.smart.permission.ui.callback.PermissionUIDismissListener;
import com.calverex.smart.permission.ui.callback.PermissionUIListener;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.smart.utils.BLEUtil;
import com.calverex.stencil.utils.PadUtil;

import java.util.List;

public class DialogBleTip extends Dialog {

    /**
     * 权限列表指定 {@link Activity#onActivityResult(int, int, android.content.Intent)} 回调的请求码REQUEST_CODE
     */
    public static final int REQUEST_OPEN_BLE = 0x111;
    public static final int REQUEST_BLE_PERMISSION = 0x112;

    private static final String TAG = "DialogBleTip";
    private ImageView ivClose;
    private LinearLayout llGoSetting;

    /**
     * Kept from the constructor because openDeviceBlue casts it to Activity and the click handlers
     * and updateBlueState use it for their string and color lookups.
     */
    private Context context;
    private TextView tvBluePermissionState;
    private ImageView imgBlue;
    private ImageView ivGoSetting;
    private TextView tvGoSetting;
    private TextView tvOpenBlue;
    private ImageView imgOpenBlue;
    private LinearLayout llOpenBlue;

    private BluetoothHardwareStateMonitor bluetoothHardwareStateMonitor ;

    /**
     * Builds and binds the whole view tree at construction, so the view fields are set before
     * show() and before any updateUI call.
     */
    public DialogBleTip(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public void initView(Context context) {
        // Inflated with a null parent, so the root usually has no layout params and the fallback
        // below supplies full width and wrapped height.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // On tablets the sheet gets a 20dp bottom margin and the centered dialog background, while
        // phones keep the layout's own background.
        if (PadUtil.isPad()) {
            params.bottomMargin = Utils.convertDpToPixel(context, 20f);
            rootView.setBackgroundResource(R.drawable.uispecs_bg_dialog_center);
        }

        setContentView(rootView, params);

        Window window = this.getWindow();

        // Tablet width comes from the first entry of PadUtil's popup size spec and phones span the
        // full window width, while height wraps the content in both cases.
        if (PadUtil.isPad()) {
            int[] size = PadUtil.getPadPopupSizeSpec(context);
            window.setLayout(size[0], ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Removing the decor padding and making the window background transparent lets the
        // layout's own background define the visible edges, and BOTTOM gravity anchors it as a
        // bottom sheet.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvBluePermissionState = findViewById(R.id.tv_blue_permission_state);
        imgBlue = findViewById(R.id.img_blue_permission);
        imgOpenBlue = findViewById(R.id.iv_open_blue);
        tvOpenBlue = findViewById(R.id.tv_open_blue);
        tvGoSetting = findViewById(R.id.tvGoSetting);
        ivGoSetting = findViewById(R.id.ivGoSetting);

        ivClose = findViewById(R.id.iv_close);
        llGoSetting = findViewById(R.id.llGoSetting);
        llOpenBlue = findViewById(R.id.ll_open_blue);


        // Runs before any state update so the Android 12+ wording is in place early; updateUI
        // never touches tvBluePermissionState or imgBlue, so nothing overwrites it later.
        checkAndroid12Blue();
        // The listener is told only after the enable request has started, and only if one was
        // registered; updateUI makes this row unclickable once Bluetooth counts as on.
        llOpenBlue.setOnClickListener(view -> {
            openDeviceBlue();
            if (mPermissionListener != null) {
                mPermissionListener.onClickBlueToothPermisson();
            }
        });
        // The settings row starts the permission request, and updateUI turns its clickability off
        // once the state shows the permission is held.
        llGoSetting.setOnClickListener(view -> requestBluePermission());
        ivClose.setOnClickListener(view -> dismiss());
    }

    /**
     * Refreshing when focus comes back picks up changes made while another window, such as a
     * system prompt or settings screen, covered the dialog.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ThingActivatorLogKt.logi("onWindowFocusChanged = " + hasFocus, TAG);
        if (hasFocus) {
            updateBlueState();
        }
    }

    /**
     * 兼容Android 12,将文案修改为： 允许设备查找并连接附近的设备。
     */
    private void checkAndroid12Blue() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            tvBluePermissionState.setText(context.getString(R.string.thing_activator_allow_nearby_devices_permission));
            imgBlue.setImageResource(R.drawable.thing_activator_near_device_permission);
        }
    }


    /**
     * Every result of the request, whether granted, denied or the raw permission result, ends in
     * updateBlueState so the rows match the new permission; the dismiss and time-limit callbacks
     * only log.
     */
    private void requestBluePermission() {
        PermissionUtil.requestBlueScanPermission(context, "activator_scene", false,
                new PermissionUIListener() {
                    @Override
                    public void onGranted(List<String> list, boolean b) {
                        ThingActivatorLogKt.logi("onGranted = " + b, TAG);
                        updateBlueState();
                    }

                    @Override
                    public void onDenied(List<String> list) {
                        ThingActivatorLogKt.logi("onDenied = " + list, TAG);
                        updateBlueState();
                    }

                    @Override
                    public void onPermissionOriginResult(String[] strings, int[] ints) {
                        ThingActivatorLogKt.logi("onPermissionOriginResult = " + strings, TAG);
                        updateBlueState();
                    }
                },

                new PermissionUIDismissListener() {
                    @Override
                    public void onDismiss() {
                        ThingActivatorLogKt.logi("onDismiss ", TAG);

                    }

                    @Override
                    public void onDenyCancelClick() {
                        ThingActivatorLogKt.logi("onDenyCancelClick ", TAG);


                    }

                    @Override
                    public void onDenyConfirmClick() {
                        ThingActivatorLogKt.logi("onDenyConfirmClick ", TAG);

                    }
                },
                //设置申请超过上现时的回调
                new LimitTimeCallBack() {
                    @Override
                    public void ifHitTimeLimit(boolean ifLimit) {
                        ThingActivatorLogKt.logi("ifHitTimeLimit " + ifLimit, TAG);
                    }
                });
    }

    /**
     * 打开设备的蓝牙
     */
    private void openDeviceBlue() {
        // Does nothing where isBleSupported is false; otherwise the context must be an Activity,
        // because it is cast and passed to BLEUtil together with REQUEST_OPEN_BLE.
        if (PermissionUtil.isBleSupported(context)) {
            //启动app内打开蓝牙弹窗
            BLEUtil.checkBLEEnabled((Activity) context,
                    REQUEST_OPEN_BLE);
        }
    }

    /**
     * Public, so code holding the dialog can force a refresh; the dialog itself calls it on focus
     * gain and after each permission callback.
     */
    public void updateBlueState() {
        HardwareModuleState moduleState = AutoScanActivatorHelper.obtainBluetoothState(context);
        updateUI(context, moduleState);
    }

    /**
     * Picks one of three layouts from the state type: Closed, Unavailable with error code 11, or
     * Available. An Unavailable state with any other code, or any other state type, leaves every
     * view as it was. Returns early on a null context, before any resource lookup.
     */
    public void updateUI(Context context, HardwareModuleState moduleState) {
        if(context == null) return;
        String strPrivacy = context.getString(R.string.thing_geofence_privacy_set);
        String strLimit = context.getString(R.string.thing_activator_bleLimit_open);
        String strGoOpen = context.getString(R.string.thing_activator_go_open);
        String strOpend = context.getString(R.string.thing_activator_opened);
        //状态1：蓝牙没有开启、申请了蓝牙权限
        if (moduleState instanceof HardwareModuleState.Closed) {
            // In the Closed state the choice depends on isBleSupported. When it is true, the
            // permission row is shown as done and locked and the enable row invites a tap. When it
            // is false, the enable row is hidden and only the privacy-settings row stays
            // clickable.
            if (PermissionUtil.isBleSupported(context)) {
                tvGoSetting.setText(strLimit);
                tvGoSetting.setTextColor(context.getResources().getColor(R.color.thing_theme_color_b4_n3));
                ivGoSetting.setImageResource(R.drawable.thing_activator_bleenable);
                llGoSetting.setClickable(false);

                //去开启
                tvOpenBlue.setText(strGoOpen);
                tvOpenBlue.setTextColor(context.getResources().getColor(R.color.thing_theme_color_m4));
                imgOpenBlue.setImageResource(R.drawable.thing_activator_blelimit_arrow);
                llOpenBlue.setClickable(true);
                llOpenBlue.setVisibility(View.VISIBLE);
            } else {
                //蓝牙已关闭 、未申请权限,不显示试图
                tvGoSetting.setText(strPrivacy);
                tvGoSetting.setTextColor(context.getResources().getColor(R.color.thing_theme_color_m4));
                ivGoSetting.setImageResource(R.drawable.thing_activator_blelimit_arrow);
                llGoSetting.setClickable(true);
                llOpenBlue.setVisibility(View.GONE);
            }
        } else if (moduleState instanceof HardwareModuleState.Unavailable) {
            //状态2：已开启蓝牙、未申请蓝牙权限
            if (((HardwareModuleState.Unavailable) moduleState).getErrorCode() == 11) {
                // With error code 11 the rows swap roles compared with the supported Closed case:
                // the settings row becomes the tappable privacy entry and the enable row shows the
                // opened string and stays locked.
                tvGoSetting.setText(strPrivacy);
                tvGoSetting.setTextColor(context.getResources().getColor(R.color.thing_theme_color_m4));
                ivGoSetting.setImageResource(R.drawable.thing_activator_blelimit_arrow);
                llGoSetting.setClickable(true);

                //已开启
                tvOpenBlue.setText(strOpend);
                tvOpenBlue.setTextColor(context.getResources().getColor(R.color.thing_theme_color_b4_n3));
                imgOpenBlue.setImageResource(R.drawable.thing_activator_bleenable);
                llOpenBlue.setClickable(false);

                llOpenBlue.setVisibility(View.VISIBLE);
            }
        } else if (moduleState instanceof HardwareModuleState.Available) {
            //状态3：已开启蓝牙、申请了蓝牙权限
            tvGoSetting.setText(strLimit);
            // Available locks both rows in the done style, b4_n3 color with the bleenable icon,
            // and makes the enable row visible again if an earlier Closed update without BLE
            // support had hidden it.
            tvGoSetting.setTextColor(context.getResources().getColor(R.color.thing_theme_color_b4_n3));
            ivGoSetting.setImageResource(R.drawable.thing_activator_bleenable);
            llGoSetting.setClickable(false);

            //已开启
            tvOpenBlue.setText(strOpend);
            tvOpenBlue.setTextColor(context.getResources().getColor(R.color.thing_theme_color_b4_n3));
            imgOpenBlue.setImageResource(R.drawable.thing_activator_bleenable);
            llOpenBlue.setClickable(false);
            llOpenBlue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback for the enable row only; the settings row has no listener hook.
     */
    public interface OnPermissionItemClick {
        /**
         * 去开启蓝牙的点击事件
         */
        void onClickBlueToothPermisson();
    }

    public void setOnPermissionItemClickListener(OnPermissionItemClick listener) {
        this.mPermissionListener = listener;
    }

    /**
     * Null until setOnPermissionItemClickListener is called; the click handler checks for null
     * before using it.
     */
    private OnPermissionItemClick mPermissionListener;
}
