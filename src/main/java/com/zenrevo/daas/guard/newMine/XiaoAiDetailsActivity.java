/*
 * Shows a screen that asks the home SDK for a verification code and shows the code in a dialog.
 * The back button closes the screen, while the text view and the get button both start the same
 * request.
 */
package com.zenrevo.daas.guard.newMine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityXiaoaiDetailsBinding;
import com.zenrevo.daas.guard.dialog.XiaoaiVerificationCodeDialog;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.config.bean.VerifyBean;

public class XiaoAiDetailsActivity extends BaseMvpActivity implements View.OnClickListener {

    private AlertDialog dialog;

    /**
     * Inflated in onCreate; its root becomes the content view, and initView then looks up the
     * clickable views from it by id.
     */
    private ActivityXiaoaiDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityXiaoaiDetailsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initView();
    }

    public void initView() {

        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.tvXiaoDu).setOnClickListener(this);
        findViewById(R.id.bt_get).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.tvXiaoDu) {
            generatePinCode();
        } else if (v.getId() == R.id.bt_get) {
            generatePinCode();
        }
    }

    private void generatePinCode() {
        // The request is asynchronous: on success a non-empty code opens
        // XiaoaiVerificationCodeDialog and an empty code does nothing, while on error the SDK's
        // error text is shown as a toast.
        ThingHomeSdk.getActivatorInstance().generatePinCode("k", new IThingResultCallback<VerifyBean>() {
            @Override
            public void onSuccess(VerifyBean verifyBean) {
                String verificationCode = verifyBean.getVerificationCode();
                if (!TextUtils.isEmpty(verificationCode)) {
                    XiaoaiVerificationCodeDialog dialog = new XiaoaiVerificationCodeDialog(XiaoAiDetailsActivity.this);
                    dialog.setVerificationCode(verificationCode);
                    dialog.show();
                }
            }
            @Override
            public void onError(String code, String error) {
                Toast.makeText(XiaoAiDetailsActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
