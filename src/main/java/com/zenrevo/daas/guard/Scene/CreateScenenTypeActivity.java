/*
 * Lets the user choose how a new scene starts, then opens CreateScenenActivity with the extras
 * that initView read from the incoming intent. One choice forwards those extras unchanged. The
 * other first looks in the current home for gateway devices, matched by two fixed product IDs. If
 * it finds any, it offers them in SelectGateWayDialog and forwards the picked device as the "pid"
 * extra; if it finds none, it shows a prompt dialog whose buttons lead elsewhere. onClick reads
 * only the fields that initView fills, so initView must run first.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityCreateScenenTypeBinding;
import com.zenrevo.daas.guard.device.ChooseRouteModeActivity;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.guard.dialog.SelectGateWayDialog;
import com.zenrevo.daas.guard.newMine.SceneManagerAcitivty;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class CreateScenenTypeActivity extends BaseMvpActivity implements View.OnClickListener {

    private ActivityCreateScenenTypeBinding binding;
/**
 * 0 means no home was passed. The gateway branch then looks up the stored current home instead,
 * but every outgoing intent still carries this field unchanged.
 */
private long homeId;
    private int SceneType;
    private String devId;
    private boolean fromTuYaPage;
    /**
     * Read here but never forwarded; it only decides which no-gateway dialog appears.
     */
    private boolean isFromProjectPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateScenenTypeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvAmIf.setOnClickListener(this);
        binding.tvAmIf1.setOnClickListener(this);
         homeId = getIntent().getLongExtra("homeId",0L);
        SceneType = getIntent().getIntExtra("SceneType", 0);
        devId = getIntent().getStringExtra("devId");
        fromTuYaPage = getIntent().getBooleanExtra("fromTuYaPage",false);
        isFromProjectPage = getIntent().getBooleanExtra("isFromProjectPage",false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.tvCancel) {
            finish();
        } else if (v.getId() == R.id.tvAmIf) {
                // Forwards the extras as received, with no gateway "pid" attached on this path.
                Intent intent = new Intent(this, CreateScenenActivity.class);
                intent.putExtra("homeId",homeId);
                intent.putExtra("SceneType",SceneType);
                intent.putExtra("devId",devId);
                intent.putExtra("fromTuYaPage",fromTuYaPage);
                startActivity(intent);
        } else if (v.getId() == R.id.tvAmIf1) {
            // Example: with no homeId extra, the stored id (say 42) is used for the lookup; a
            // homeId extra of 7 takes precedence over it.
            long homeid = (long) SharedPreferencesUtils.getParam(this,"CurrentHomeId",0L);
            if (homeId != 0L){
                homeid = homeId;
            }
            // A null home bean stops the loop before its first pass, so subList stays empty and
            // the no-gateway dialog is shown.
            HomeBean mCurrentHomeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeid);
            List<DeviceBean> subList = new ArrayList<>();
            for (int i = 0; mCurrentHomeBean != null && i < mCurrentHomeBean.getDeviceList().size(); i++) {
                // Keeps only devices whose product ID equals one of the two fixed IDs; every other
                // device is ignored.
                if (mCurrentHomeBean.getDeviceList().get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim") || mCurrentHomeBean.getDeviceList().get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")) {
                    subList.add(mCurrentHomeBean.getDeviceList().get(i));
                }
            }
            if (subList.size() == 0){
                if (isFromProjectPage){
                    showSetPopFromProject();
                }else{
                    showSetPop();
                }
            }else {
                SelectGateWayDialog selectGateWayDialog = new SelectGateWayDialog(this,subList);
                selectGateWayDialog.show();
                selectGateWayDialog.setOnItemClickListener(new SelectGateWayDialog.GatewayItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // Without a devId, only homeId, SceneType and the chosen device's id (as
                        // "pid") are sent; with a devId, devId and fromTuYaPage are added. The
                        // dialog is dismissed after the activity is started.
                        if (TextUtils.isEmpty(devId)){
                            startActivity(new Intent(CreateScenenTypeActivity.this,CreateScenenActivity.class).putExtra("homeId",homeId).putExtra("SceneType",SceneType).putExtra("pid",subList.get(pos).getDevId()));
                        }else{
                            startActivity(new Intent(CreateScenenTypeActivity.this,CreateScenenActivity.class).putExtra("homeId",homeId).putExtra("SceneType",SceneType).putExtra("devId",devId).putExtra("fromTuYaPage",fromTuYaPage).putExtra("pid",subList.get(pos).getDevId()));
                        }
                        selectGateWayDialog.dismiss();
                    }

                });
            }

        }
    }

    /**
     * 无网关时的提示弹窗（从项目页进入）
     */
    private void showSetPopFromProject() {
        PromptDialog promptDialog = new PromptDialog(CreateScenenTypeActivity.this);
        promptDialog.setTitle(getResources().getString(R.string.device_set_gateway_configure));
        promptDialog.setCancelText(getResources().getString(R.string.confirm));
        promptDialog.setClickText(getString(R.string.device_set_gateway));
        promptDialog.setOneBtn();
        // The single button's handler closes SceneManagerAcitivty through ActivityManager, then
        // closes this screen, before dismissing the dialog.
        promptDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().finish(SceneManagerAcitivty.class);
                finish();
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    /**
     * Offers to set up a gateway. The action button opens ChooseRouteModeActivity with the first
     * of the two gateway product IDs as "PID", then dismisses the dialog and finishes this screen.
     * No cancel listener is set here, so the cancel button's behaviour is left to PromptDialog.
     */
    private void showSetPop() {
        PromptDialog promptDialog = new PromptDialog(CreateScenenTypeActivity.this);
        promptDialog.setTitle(getResources().getString(R.string.device_set_gateway_MICAconfigure));
        promptDialog.setCancelText(getResources().getString(R.string.cancel));
        promptDialog.setClickText(getString(R.string.device_set_gateway));
        promptDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateScenenTypeActivity.this, ChooseRouteModeActivity.class);
                intent.putExtra("PID", "bpgj56fqmj9wjxim");
                startActivity(intent);
                promptDialog.dismiss();
                finish();
            }
        });
        promptDialog.show();
    }
}
