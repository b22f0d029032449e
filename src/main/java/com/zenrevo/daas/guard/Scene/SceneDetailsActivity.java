/*
 * Lets the user edit a scene's name and cover icon, then returns both to the caller. The starting
 * values, home id, scene type and scene id arrive as intent extras. The rename popup updates
 * `name`. Tapping the icon row opens SceneIconActivity with request code 101, and onActivityResult
 * swaps in the picked IconBean. Confirm returns the trimmed name and the icon with RESULT_OK.
 * Rename, icon and confirm all first look up the home and stop with a toast when its role is 0.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivitySceneDetailsBinding;
import com.zenrevo.daas.guard.dialog.ReNamePop;
import com.zenrevo.daas.guard.dialog.SceneMessageDialog;
import com.zenrevo.daas.network.response.IconBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;

/**
 * 智能执行
 */
public class SceneDetailsActivity extends BaseMvpActivity implements View.OnClickListener {

     /**
      * 场景id
      */
    private String sceneID;
    /**
     * 当前家庭id
     */
    private long homeId;
    /**
     * A value of 1 hides the icon row and labels the rename popup with the automation-name string.
     * Any other value, including the default 0 when the extra is missing, shows the icon row and
     * the scene-name label. It is also passed to SceneMessageDialog.
     */
    private int SceneType;
    private ImageView ivIcon;
    /**
     * Starts from the "name" extra and may be null. Only non-empty popup input replaces it, and it
     * is trimmed only when returned on confirm.
     */
    private String name;
    private String CoverIcon;
    /**
     * Replaced on every tap of the scene message row, so only the newest dialog is referenced.
     */
    private SceneMessageDialog mSceneMessageDialog;
    ReNamePop reNamePop;

    private ActivitySceneDetailsBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySceneDetailsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // When the extra is missing this stays 0, and onClick then falls back to the stored
        // "CurrentHomeId".
        homeId = getIntent().getLongExtra("homeId", 0);

        initView();
    }


    public void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.llName.setOnClickListener(this);

        // Looked up by id instead of through the binding. It and binding.ivIcon1 always receive
        // the same image.
        ivIcon = findViewById(R.id.ivIcon);

        name = getIntent().getStringExtra("name");
        CoverIcon = getIntent().getStringExtra("CoverIcon");



        binding.llIcon.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        SceneType = getIntent().getIntExtra("SceneType", 0);
        sceneID = getIntent().getStringExtra("SceneID");

        if (!TextUtils.isEmpty(name)) {
            binding.tvName.setText(name);
        }

        // With no cover URL, iconBean stays null until an icon is picked, so confirm would put a
        // null "iconBean" extra.
        if (!TextUtils.isEmpty(CoverIcon)) {
            iconBean = new IconBean();
            iconBean.setUrl(CoverIcon);
            GlideUtil.getInstance().load(ivIcon, iconBean.getUrl());
            GlideUtil.getInstance().load(binding.ivIcon1, iconBean.getUrl());
        }


        if (SceneType == 1) {
            binding.line.setVisibility(View.GONE);
            binding.llIcon.setVisibility(View.GONE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
            binding.llIcon.setVisibility(View.VISIBLE);
        }

        //场景/自动化下发状态
        if (!TextUtils.isEmpty(sceneID)) {
            binding.llSceneMessage.setVisibility(View.VISIBLE);
            binding.lineSceneMessage.setVisibility(View.VISIBLE);
        }

        binding.llSceneMessage.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.llName) {
            long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
            // An intent homeId of 0 falls back to the stored one; for example, 0 with a stored 57
            // looks up home 57. If the SDK returns no HomeBean, the edit is allowed.
            long id = homeId != 0 ? homeId : currentHomeId;
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(id);
            if (homeBean != null && homeBean.getRole() == 0) {
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                return;
            }
            showReNamePop();
        } else if (v.getId() == R.id.llIcon) {
            //图标选择
            long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
            long id = homeId != 0 ? homeId : currentHomeId;
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(id);
            if (homeBean != null && homeBean.getRole() == 0) {
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                return;
            }
            // Passes the intent's homeId, not the fallback id. The result comes back through
            // onActivityResult under code 101.
            startActivityForResult(new Intent(this, SceneIconActivity.class).putExtra("homeId", homeId), 101);

        } else if (v.getId() == R.id.btnConfirm) {
            long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
            long id = homeId != 0 ? homeId : currentHomeId;
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(id);
            if (homeBean != null && homeBean.getRole() == 0) {
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                return;
            }
            Intent intent = new Intent();
            // Trimming happens here only. For example, " Night " from the popup is returned as
            // "Night", and null stays null.
            intent.putExtra("name", name == null ? null : name.trim());
            intent.putExtra("iconBean", iconBean);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.llSceneMessage) {
            //各设备场景/自动化下发状态
            if (mSceneMessageDialog != null && mSceneMessageDialog instanceof SceneMessageDialog) {
                if (mSceneMessageDialog.isShowing()) {
                    mSceneMessageDialog.dismiss();
                }
            }
            mSceneMessageDialog = new SceneMessageDialog(this, SceneType);
            mSceneMessageDialog.show();
            // Called after show(), so the dialog is on screen before it is given the scene id.
            mSceneMessageDialog.showSceneMessage(sceneID);
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    public void showReNamePop() {
        // A new popup is built on each tap, prefilled with the current name and centred over the
        // name text.
        reNamePop = new ReNamePop(this, "");
        if (SceneType == 1) {
            reNamePop.setContent(getResources().getString(R.string.scene_automation_name));
        } else {
            reNamePop.setContent(getResources().getString(R.string.scene_name));
        }
        reNamePop.setName(name);
        reNamePop.showAtLocation(binding.tvName, Gravity.CENTER, 0, 0);
        reNamePop.setOnConfirm(new ReNamePop.OnConfirm() {
            @Override
            public void confirm(String inputName) {
                // Empty input leaves both the label and `name` unchanged and only shows a toast.
                if (TextUtils.isEmpty(inputName)) {
                    ToastUtil.show(SceneDetailsActivity.this, getResources().getString(R.string.please_enter_a_name), Toast.LENGTH_SHORT);
                } else {
                    binding.tvName.setText(inputName);
                    name = inputName;
                }
            }
        });
    }

    IconBean iconBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code keeps the current icon.
        if (resultCode == RESULT_OK && requestCode == 101) {
            IconBean picked = (IconBean) data.getSerializableExtra("data");
            // A result without a "data" extra also keeps the previous icon.
            if (picked != null) {
                iconBean = picked;
                // Loads with Glide directly rather than GlideUtil, caching the decoded resource on
                // disk for both image views.
                Glide.with(this).load(iconBean.getUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false).into(ivIcon);
                Glide.with(this).load(iconBean.getUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false).into(binding.ivIcon1);
            }
        }
    }

}
