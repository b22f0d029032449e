/*
 * Shows the user's avatar, nickname and a QR code for device sharing. The avatar and nickname come
 * from values stored in SPUtil, so they appear even when the SDK has no user. The QR code is built
 * last, only when the SDK reports a user with a non-empty username; otherwise the code image stays
 * empty.
 */
package com.zenrevo.daas.guard.newMine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityMyCodeBinding;
import com.zenrevo.daas.guard.zxing.utils.ZxingUtil;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;

/**
 * 我的二维码: the user's avatar and name over a QR code that another user's device-sharing scan
 * reads as "uid,phone,user name" (ShareDeviceActivity).
 */
public class MyCodeActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityMyCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCodeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.layoutTitle.imgBack.setOnClickListener(this);
        binding.layoutTitle.textTitle.setText(getResources().getString(R.string.mine_code));
        // the avatar and nickname the mine tab stored from the last sync-info
        String headPic = SPUtil.getString(BaseApplication.getContext(), "headPic", "");
        // Both default to an empty string when nothing was stored.
        String nickname = SPUtil.getString(BaseApplication.getContext(), "nickname", "");
        GlideUtil.getInstance().loadUrlCircle(this, headPic, R.drawable.ic_mine_avatar_default, binding.ivHead);
        // The same avatar goes into both image views of the layout.
        GlideUtil.getInstance().loadUrlCircle(this, headPic, R.drawable.ic_mine_avatar_default, binding.ivHead1);
        binding.tvName.setText(nickname);
        User user = ThingHomeSdk.getUserInstance().getUser();
        // The avatar and name are already set, so leaving early drops only the QR code.
        if (user == null || TextUtils.isEmpty(user.getUsername())) {
            return;
        }
        // The QR payload is three comma-joined fields. For uid "ab12", phone "5550100" and
        // username "user1", it is "ab12,5550100,user1".
        binding.ivCOde.setImageBitmap(ZxingUtil.createQRImage(user.getUid() + "," + UserDb.getUserPhone(this) + "," + user.getUsername()));
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen makes no requests of its own.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }
}
