/*
 * Dialog that shows one verification code and lets the user copy it to the clipboard, confirming
 * success with a toast. The code must be set with setVerificationCode before the first show,
 * because onCreate writes it into the text view once and later calls only change the field.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zenrevo.daas.guard.R;

public class XiaoaiVerificationCodeDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private String verificationCode;

    private TextView verificationCodeTx;
    public XiaoaiVerificationCodeDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    public XiaoaiVerificationCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiaoai_verification_code_dialog);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//将背景颜色设置为透明色
        setCancelable(false);//Dialog不可取消

        // 宽度为屏幕的4/5
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }

    /**
     * The dialog is not cancelable, so the super call alone does not close it; the explicit
     * dismiss means the back key still closes the dialog.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.dismiss();
    }



    private void initView() {
        verificationCodeTx=findViewById(R.id.verification_code_tx);
        ImageButton iBCancle=findViewById(R.id.cancle_bt);
        Button btCopy=findViewById(R.id.bt_copy);

        verificationCodeTx.setText(verificationCode);
        iBCancle.setOnClickListener(this::onClick);
        btCopy.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancle_bt) {
            dismiss();
        } else if (id == R.id.bt_copy) {
            // A null or empty code skips copying, and no toast appears when the copy fails.
            if(!TextUtils.isEmpty(verificationCode)){
                if(copyStr(verificationCode)){
                    Toast.makeText(context,context.getString(R.string.ty_copy_success),Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Returns false instead of throwing on any failure, such as a missing clipboard service, so
     * the caller shows the toast only on success.
     */
    private boolean copyStr(String copyContent) {
        try {

            ClipboardManager clipboard  = (ClipboardManager)  context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", copyContent);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
