/*
 * Shows three push-notification switches (alarm, family and notify), loads their states from the
 * ThingHomeSdk push instance and writes a state back when the user toggles one. It also links to
 * the system notification settings page and to CallSettingActivity. The `updating` flag is shared
 * between the SDK callbacks and the switch listeners. Callbacks raise it while they change a
 * switch from code, so the listener does not send that change back as a user edit. A user toggle
 * shows the loading dialog and calls `setPushStatusByType`, and a failed write flips the switch
 * back.
 */
package com.zenrevo.daas.guard.mine.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityMessageSettingsBinding;
import com.zenrevo.daas.guard.mine.setting.CallSettingActivity;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.push.PushType;

public class MessageSettingsActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityMessageSettingsBinding binding;
    private TextView textTitle;
    private ImageView imgBack;
    /**
     * True only while a callback is calling `setChecked`. The listeners return early while it is
     * set, so changes made from code never start an SDK write or a loading dialog.
     */
    private boolean updating;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen has no presenter and calls the push SDK itself.
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityMessageSettingsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }


    private void initView(){
        textTitle=findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.me_notification_settings));
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        binding.llMessageNotification.setOnClickListener(this);
        binding.llCall.setOnClickListener(this);
        // The three reads run asynchronously. Each result later sets its own switch under the
        // `updating` guard, so loaded values are not echoed back as writes.
        getPushStatusByType(PushType.PUSH_ALARM);
        getPushStatusByType(PushType.PUSH_FAMILY);
        getPushStatusByType(PushType.PUSH_NOTIFY);
        binding.swWarning.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes made by the status callbacks or by the rollback in
                // `setPushStatusByType`, so only real user taps reach the SDK.
                if(updating) return;
                showLoading();
                setPushStatusByType(PushType.PUSH_ALARM,isChecked);
            }
        });
        binding.swHome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(updating) return;
                showLoading();
                setPushStatusByType(PushType.PUSH_FAMILY,isChecked);
            }
        });
        binding.swNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(updating) return;
                showLoading();
                setPushStatusByType(PushType.PUSH_NOTIFY,isChecked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The checks are separate ifs rather than else-if, but the view ids are distinct, so at
        // most one branch runs per click.
        int id=view.getId();
        if(id == R.id.imgBack){
            finish();
        }
        if(id == R.id.llMessageNotification){
            openPush(this);
        }
        if(id == R.id.llCall){
            startActivity(new Intent(this, CallSettingActivity.class));
        }
    }

    /**
     * 打开通知
     */
    public static void openPush(Activity activity) {
        // Opens the system per-app notification settings page for this package. The method is
        // static so any Activity can pass itself in.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.getApplicationInfo().uid);
        activity.startActivity(intent);

    }

    /**
     * 去权限设置界面
     */
    public static void toPermissionSetting(Activity activity) {
        // 直接进入应用系统权限设置界面
        try {
            // Tries the app details page first. Any exception thrown while starting it falls back
            // to the general settings screen.
            toApplicationInfo(activity);
        } catch (Exception e) {
            e.printStackTrace();
            // 跳转系统设置界面
            toSystemConfig(activity);
        }
    }

    /**
     * 应用信息系统设置
     */
    public static void toApplicationInfo(Activity activity) {
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The `package:<name>` data URI tells the details page which app to show.
        mIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(mIntent);

    }

    /**
     * 跳转系统设置
     */
    public static void toSystemConfig(Activity activity) {
        try {
            // Exceptions are printed and swallowed here, so the caller gets no signal when the
            // settings screen cannot be opened.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void getPushStatusByType(PushType type){
        ThingHomeSdk.getPushInstance().getPushStatusByType(type, new IThingDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // `updating` is raised before `setChecked` and lowered after it. For example, if
                // the alarm read returns true, `swWarning` becomes checked, its listener fires,
                // sees `updating` set and returns without writing.
                updating=true;
                if(type==PushType.PUSH_ALARM){
                    binding.swWarning.setChecked(aBoolean);
                }else if(type==PushType.PUSH_FAMILY){
                    binding.swHome.setChecked(aBoolean);
                }
                if(type==PushType.PUSH_NOTIFY){
                    binding.swNotice.setChecked(aBoolean);
                }
                updating=false;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On a read failure the switch keeps the state it had from the layout, and only a
                // toast is shown.
                ToastUtil1.s(errorMessage);
            }
        });
    }

    public void setPushStatusByType(PushType type,boolean isOpen){
        ThingHomeSdk.getPushInstance().setPushStatusByType(type, isOpen, new IThingDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // On success only the loading dialog is hidden, because the switch already shows
                // the value the user tapped.
                dismissLoading();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil1.s(errorMessage);
                // Reverts the switch to its previous state under the guard. For example, the user
                // turns notice on (`isOpen` true) and the write fails, so `swNotice` is set back
                // to false without that revert being sent as a new write.
                updating=true;
                if(type==PushType.PUSH_ALARM){
                    binding.swWarning.setChecked(!isOpen);
                }else if(type==PushType.PUSH_FAMILY){
                    binding.swHome.setChecked(!isOpen);
                }else if(type==PushType.PUSH_NOTIFY){
                    binding.swNotice.setChecked(!isOpen);
                }
                updating=false;
                dismissLoading();
            }
        });
    }
}
