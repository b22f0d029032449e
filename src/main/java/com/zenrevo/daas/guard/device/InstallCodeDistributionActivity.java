/*
 * Drives activating a sub-device through a gateway, using the gateway id, MAC and install code
 * passed in the launching intent. onCreate binds the views and reads the extras. When a product id
 * is given, it also fetches display hints that replace the instruction text, image and button
 * label. Tapping confirm, once the checkbox is ticked, creates a gateway instance with a logging
 * sub-device listener and starts the activator. On success the two origin flags choose the route:
 * a success dialog with room and rename options, a completion screen, or a delayed jump to the
 * main screen through the handler. onDestroy stops the activator, releases the gateway and drops
 * pending handler messages.
 */
package com.zenrevo.daas.guard.device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.GlideRoundTransformCenterCrop;
import com.zenrevo.daas.guard.dialog.AddGateWaySucceedDialog;
import com.zenrevo.daas.guard.dialog.ReNameDialog;
import com.zenrevo.daas.guard.dialog.SelectRoomDialog;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.newMine.AddDevicesCompletedActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;
import com.calverex.smart.activator.core.kit.listener.IResultResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingGateway;
import com.calverex.smart.sdk.api.ISubDevListener;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public class InstallCodeDistributionActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Ticked by the user to confirm the device is ready; the confirm button refuses to start
     * activation while it is unchecked.
     */
    private CheckBox checkbox;
    private String deviceId;
    private AddGateWaySucceedDialog mAddGateWaySucceedDialog;
    private SelectRoomDialog mSelectRoomDialog;
    private ReNameDialog reNameDialog;
    private long homeId;
    /**
     * Kept so onDestroy can stop an activation that is still running when the screen closes.
     */
    private IThingActivator mTuyaGWSubActivator;
    /**
     * Replaced on each confirm tap; subDevActivator unregisters and destroys the previous instance
     * before creating the next.
     */
    private IThingGateway mGateway;
    private String macStr;
    private String installCode;
    /**
     * Product id from the intent; when null or empty, no display hints are fetched and the
     * layout's own texts stay in place.
     */
    private String PID;
    /**
     * Checked before isFromProjectPage in onActiveSuccess, so if both flags are true the
     * success-dialog route wins.
     */
    private boolean isFromTuYaPage;
    private boolean isFromProjectPage;


    @Override
    protected BasePresenter createPresenter() {
        // No presenter; every SDK call is made directly from this activity.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installcode_distribution);
        // initView must run first because initData's click listener and async callbacks use the
        // checkbox and text views it looks up.
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("deviceId");
        macStr = intent.getStringExtra("macStr");
        installCode = intent.getStringExtra("installCode");
        PID = intent.getStringExtra("PID");
        type = getIntent().getIntExtra("type", 0);
        isFromTuYaPage = getIntent().getBooleanExtra("isFromTuYaPage", false);
        isFromProjectPage = getIntent().getBooleanExtra("isFromProjectPage", false);
        // Defaults to 0 when the extra is missing; used only when forwarding to the completion
        // screen.
        homeId = getIntent().getLongExtra("homeId", 0);
        // Asynchronous; the instruction views are filled later in the success callback through
        // showView.
        getDeviceLevelThirdDetailData();
        findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchecked box shows a prompt and returns, so activation only starts after
                // explicit confirmation.
                if (!checkbox.isChecked()){
                    ToastUtil1.s(getResources().getString(R.string.device_confirm_flashes1));
                  return;
                }
                subDevActivator(deviceId,macStr,installCode);
            }
        });
    }

    private void getDeviceLevelThirdDetailData() {
        if (!TextUtils.isEmpty(PID)){
            ThingActivatorCoreKit.INSTANCE.getCommonBizOpt().getDeviceLevelThirdDetailData(1, PID, new IResultResponse<CategoryLevelThirdBean>() {
                @Override
                public void onSuccess(CategoryLevelThirdBean categoryLevelThirdBean) {
                    LogUtil.i("categoryLevelThirdBean --- "+ JsonUtils.getJsonStr(categoryLevelThirdBean));
                    showView(categoryLevelThirdBean);

                }
                @Override
                public void onError(String errorCode, String errorMsg) {
                    // On failure the SDK message is shown and the instruction views keep their
                    // layout defaults.
                    ToastUtil1.s(errorMsg);
                    LogUtil.i("categoryLevelThirdBean --- "+errorMsg);
                }
            });
        }
    }

    private void showView(CategoryLevelThirdBean categoryLevelThirdBean) {

        // The generic step text is always hidden here; when getDisplay() is null nothing replaces
        // it.
        tvStep.setVisibility(View.GONE);
        if (categoryLevelThirdBean.getDisplay() != null){
            tvStep1.setText(categoryLevelThirdBean.getDisplay().getZigsubTip());
            // The tip icon URL is loaded by Glide straight into the image view.
            Glide.with(this).load(categoryLevelThirdBean.getDisplay().getZigsubTipIconUrl()).into(iv);
            tvStep1.setVisibility(View.VISIBLE);
            tvzigsubAddBtText.setText(categoryLevelThirdBean.getDisplay().getZigsubAddBtText());
        }
    }

    /**
     * Must run after setContentView, since every lookup searches the inflated layout.
     */
    private void initView() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        checkbox = (CheckBox)findViewById(R.id.checkbox);
        textTitle = (TextView)findViewById(R.id.textTitle);
        tvzigsubAddBtText = (TextView)findViewById(R.id.tvzigsubAddBtText);
        textTitle.setText(getResources().getString(R.string.home_add_device));
        tvStep = (TextView)findViewById(R.id.tvStep);
        tvStep1 = (TextView)findViewById(R.id.tvStep1);
        iv = (ImageView)findViewById(R.id.iv);
    }

    private ImageView iv;
    private TextView tvStep,tvStep1,textTitle,tvzigsubAddBtText;


    private void subDevActivator(String devId,String subDevMac,String installCode) {
        // The loading indicator is dismissed only in the error callback and on the isFromTuYaPage
        // success route.
        showLoading();
        // Releasing the old gateway first keeps repeated confirm taps from leaving an earlier
        // listener registered.
        if (mGateway != null) {
            mGateway.unRegisterSubDevListener();
            mGateway.onDestroy();
        }
        mGateway = ThingHomeSdk.newGatewayInstance(devId);
        // Every sub-device callback only writes to the log; none of them change the screen.
        mGateway.registerSubDevListener(new ISubDevListener() {
            @Override
            public void onSubDevDpUpdate(String nodeId, String dpStr) {
                LogUtil.i("onSubDevDpUpdate nodeId："+nodeId+"----dpStr:"+dpStr);
            }

            @Override
            public void onSubDevRemoved(String devId) {
                LogUtil.i("onSubDevRemoved  devId:"+devId);
            }

            @Override
            public void onSubDevAdded(String devId) {
                LogUtil.i("onSubDevAdded  devId:"+devId);
            }

            @Override
            public void onSubDevInfoUpdate(String devId) {
                LogUtil.i("onSubDevInfoUpdate  devId:"+devId);
            }

            @Override
            public void onSubDevStatusChanged(List<String> onlines, List<String> offlines) {
                LogUtil.i("onSubDevStatusChanged  onlines size:"+ onlines.size() +"---offlines size : "+offlines.size());
            }
        });

        // devId names the gateway; subDevMac and the install code identify the sub-device. The
        // code is trimmed to drop surrounding whitespace from the extra.
        ThingGwSubDevActivatorBuilder builder = new ThingGwSubDevActivatorBuilder()
                .setDevId(devId)
                .setTimeOut(100)
                .setInstallCode(installCode.trim())
                .setSubDevMac(subDevMac)
                .setListener(new IThingSmartActivatorListener() {

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LogUtil.i("子设备配网失败 onError ："+errorCode+"---errorMsg:"+errorMsg);
                        // Error code 1006 gets a fixed localized prompt; any other code shows the
                        // SDK's own message.
                        if ("1006".equals(errorCode)){
                            ToastUtil1.s(getString(R.string.device_confirm_distribution));
                        }else {
                        ToastUtil1.s(""+errorMsg);
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        LogUtil.i("子设备配网成功");

                        // Three success routes: a dialog for isFromTuYaPage, the completion screen
                        // for isFromProjectPage, otherwise a delayed message to the handler.
                        if (isFromTuYaPage) {
                            dismissLoading();
                            getHomeDetail(devResp);
                        } else if (isFromProjectPage){

                            // Forwards the intent's homeId with the new device's id, name and
                            // icon, then closes this screen.
                            Intent intent = new Intent(InstallCodeDistributionActivity.this,AddDevicesCompletedActivity.class);
                            intent.putExtra("homeId",homeId);
                            intent.putExtra("devId",devResp.getDevId());
                            intent.putExtra("name",devResp.getName());
                            intent.putExtra("iconUrl",devResp.getIconUrl());
                            startActivity(intent);
                            finish();


                        }
                        else { // go to the main screen after 3 s
                            Message message = Message.obtain();
                            message.what = 1;
                            // The device travels as a JSON string so the handler can post it on
                            // the event bus unchanged.
                            message.obj = JsonUtils.getJsonStr(devResp);
                            handler.sendMessageDelayed(message,3000);
                        }
                    }

                    @Override
                    public void onStep(String step, Object data) {
                        LogUtil.i("子设备onStep step: "+step);
                    }

                });

        // Activation begins here; results arrive only through the listener set on the builder.
        mTuyaGWSubActivator = ThingHomeSdk.getActivatorInstance().newGwSubDevActivator(builder);
        mTuyaGWSubActivator.start();
    }

    private int type;
    private void getHomeDetail(DeviceBean mDeviceBean) {
        // This local homeId comes from shared preferences (default 0L), not from the intent; it
        // shadows the field of the same name.
        long homeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
        // Uses the cached home if present, otherwise fetches it. If the fetch fails the error
        // message is shown, and loading was already dismissed.
        if (homeBean == null) {
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    LogUtil.i("getHomeDetail getDeviceList" + bean.getDeviceList().size());
                    showAddGateWaySucceedDialog(mDeviceBean,bean);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    ToastUtil1.s(""+errorMsg);
                }
            });
        } else {
            showAddGateWaySucceedDialog(mDeviceBean,homeBean);
        }

    }

    /**
     * Any dialog already showing is dismissed first, so only one success dialog is on screen. Its
     * callbacks close over this device and home.
     */
    private void showAddGateWaySucceedDialog(DeviceBean mDeviceBean, HomeBean bean) {
        if (mAddGateWaySucceedDialog != null && mAddGateWaySucceedDialog.isShowing()) {
            mAddGateWaySucceedDialog.dismiss();
        }
        mAddGateWaySucceedDialog = new AddGateWaySucceedDialog(InstallCodeDistributionActivity.this, mDeviceBean.name, mDeviceBean.iconUrl);
        mAddGateWaySucceedDialog.show();
        mAddGateWaySucceedDialog.setBtnSureListener(new AddGateWaySucceedDialog.BtnSureListener() {

            @Override
            public void onSureClick(long roomId) {
                // A positive roomId means a room was chosen through the select-room dialog;
                // otherwise the flow ends without binding.
                if (roomId > 0) {
                    bindDeviceToRoom(mDeviceBean.getDevId(), roomId);
                } else {
                    // Closes the earlier add-device screens and broadcasts the new device id with
                    // type 1. It then posts a refresh event and finishes; bindDeviceToRoom's
                    // success path runs the same sequence.
                    ActivityManager.getInstance().finish(MACInstallCodeActivity.class);
                    ActivityManager.getInstance().finish(AddDeviceActivity.class);
                    ActivityManager.getInstance().finish(AddSystemActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", mDeviceBean.getDevId());
                    bundle.putInt("type", 1);
                    com.zenrevo.daas.guard.Utils.Constants.getInstance().sendBroadcast(InstallCodeDistributionActivity.this, "com.receive.ReGetHomeRoosDevice", bundle);
                    RxBus.get().post("refresh_device_me","");
                    finish();
                }
            }

            @Override
            public void onChooseRoomClick() {
                // Room choice needs the home's room list, which is why the home bean is passed
                // along.
                showSelectRoomDialog(bean);
            }

            @Override
            public void reNameDevice(String name) {
                showReNamePop(name,mDeviceBean.getDevId());
            }
        });
    }

    /**
     * Adds the device to the chosen room on the server; only a successful bind ends the flow.
     */
    private void bindDeviceToRoom(String devId, long roomId) {
        ThingHomeSdk.newRoomInstance(roomId).addDevice(devId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // A failed bind shows the error. The dialog and this screen stay open.
                LogUtil.i("bindDeviceToRoom onError code: "+code+"--error: "+error);
                ToastUtil1.s(error);
            }

            @Override
            public void onSuccess() {
                ActivityManager.getInstance().finish(MACInstallCodeActivity.class);
                ActivityManager.getInstance().finish(AddDeviceActivity.class);
                ActivityManager.getInstance().finish(AddSystemActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", devId);
                bundle.putInt("type", 1);
                com.zenrevo.daas.guard.Utils.Constants.getInstance().sendBroadcast(InstallCodeDistributionActivity.this, "com.receive.ReGetHomeRoosDevice", bundle);
                RxBus.get().post("refresh_device_me","");
                finish();
            }

        });
    }

    private void showSelectRoomDialog(HomeBean bean) {
        // A home without rooms gets a toast and no dialog.
        if (bean.getRooms().size() == 0){
            ToastUtil1.l(getString(R.string.family_no_room));
            return;
        }
        if (mSelectRoomDialog != null && mSelectRoomDialog.isShowing()) {
            mSelectRoomDialog.dismiss();
        }
        mSelectRoomDialog = new SelectRoomDialog(InstallCodeDistributionActivity.this, bean.getRooms());
        mSelectRoomDialog.show();
        mSelectRoomDialog.setOnItemClickListener(new SelectRoomDialog.RoomItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The picked room's name and id go back into the success dialog, so its next sure
                // click carries a positive roomId.
                mAddGateWaySucceedDialog.setSelectFloorRoom(bean.getRooms().get(position).getName(), bean.getRooms().get(position).getRoomId());
                mSelectRoomDialog.dismiss();
            }
        });
    }

    private void showReNamePop(String name,String deviceId) {
        if (reNameDialog != null && reNameDialog.isShowing()) {
            reNameDialog.dismiss();
        }
        reNameDialog = new ReNameDialog(InstallCodeDistributionActivity.this, name);
        reNameDialog.show();
        reNameDialog.setOnConfirm(new ReNameDialog.OnConfirm() {
            @Override
            public void confirm(String newName) {
                // Empty names are rejected locally and the SDK is never called.
                if (TextUtils.isEmpty(newName)) {
                    ToastUtil.showShort(InstallCodeDistributionActivity.this, InstallCodeDistributionActivity.this.getResources().getString(R.string.device_name_no_null));
                    return;
                }
                ThingHomeSdk.newDeviceInstance(deviceId).renameDevice(newName, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showShort(InstallCodeDistributionActivity.this, error);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.showShort(InstallCodeDistributionActivity.this, getResources().getString(R.string.device_rename));
                        // The dialog's name changes only after the server confirms the rename. The
                        // broadcast then asks listeners to reload the home detail.
                        mAddGateWaySucceedDialog.setDeviceName(newName);
                        com.zenrevo.daas.guard.Utils.Constants.getInstance().sendBroadcast(InstallCodeDistributionActivity.this, "com.receive.ReGetHomeDetail");
                    }
                });
                // The rename dialog closes as soon as the request is sent, before its result
                // arrives.
                reNameDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id falls through.
        switch (v.getId()){
            case R.id.imgBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Created with no Looper argument during activity construction, so it runs on the main thread.
     * what 1 opens MainActivity and posts the device JSON under "turnToDeviceFragment". A
     * background thread then finishes every tracked activity except MainActivity. what 2 and 3
     * both post a refresh and finish this screen.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                startActivity(new Intent(InstallCodeDistributionActivity.this, MainActivity.class));
                String jsonStr = (String) msg.obj;
                RxBus.get().post("turnToDeviceFragment",jsonStr);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
                    }
                }).start();



            }else if (msg.what == 2){
                RxBus.get().post("refresh_device_me","");
                finish();
            }else if (msg.what == 3){
                RxBus.get().post("refresh_device_me","");
                finish();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running activation and releases the gateway listener. Clearing the handler drops
        // a pending what 1 message, so MainActivity is not opened after this screen is gone.
        if (mTuyaGWSubActivator != null) {
            mTuyaGWSubActivator.stop();
        }
        if (mGateway != null) {
            mGateway.unRegisterSubDevListener();
            mGateway.onDestroy();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Loads the URL once as a bitmap only to learn its aspect ratio. It then sets the view's
     * height for a width of the display width minus 50 pixels and loads the URL again with a
     * rounded center-crop transform. The context must be an Activity because of the cast. If the
     * view has no layout params nothing happens, and exceptions thrown while starting the load are
     * swallowed.
     */
    public static void displayRound3(final ImageView imageView, String url) {
        try {
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            if (layoutParams == null) {
                                return;
                            }
                            // Example: a display 1080 wide gives a width of 1030; an 800x600
                            // bitmap has a ratio of 0.75, so the height becomes 772 (772.5
                            // truncated).
                            int height = getHeight(resource, ((Activity) imageView.getContext()).getWindowManager().getDefaultDisplay().getWidth() - 50);
                            layoutParams.height = height;
                            imageView.setLayoutParams(layoutParams);
                            RequestOptions requestOptions = new RequestOptions()
                                    .placeholder(R.drawable.icon_searching)
                                    .error(R.drawable.icon_searching)
                                    .transform(new GlideRoundTransformCenterCrop(imageView.getContext()))
                                    .skipMemoryCache(false)
                                    .override(layoutParams.width, layoutParams.height)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                            Glide.with(imageView.getContext())
                                    .asBitmap()
                                    .load(url)
                                    .apply(requestOptions)
                                    .into(imageView);
                        }
                    });
        }catch (Exception e){}
    }


    /**
     * Scales the target width by the bitmap's height-to-width ratio, computed in float and
     * truncated toward zero on the int cast. Example: a 400x300 bitmap with width 1000 gives a
     * ratio of 0.75 and returns 750.
     */
    public static int getHeight(Bitmap bitmap,int width){
        float wf = bitmap.getWidth();
        float hf = bitmap.getHeight();
        float bili = hf/wf;
        return (int) (width * bili);
    }
}
