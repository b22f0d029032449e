/*
 * Shows a popup with a name field, a content line and a tappable image, and hands the edited name
 * to an OnConfirm listener. The field starts with oldName and the cursor at its end. The image is
 * loaded from a base64 string through setimgPic. Tapping the image calls imgPic() on the listener
 * while the popup stays open, so the caller can reload it with setimgPic. The left button only
 * dismisses; the right one dismisses and then passes the field's text to confirm.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;

public class SecurityVerificationPop extends PopupWindow implements View.OnClickListener{
    private Activity mActivty;
    private View view;
    private OnConfirm listener;
    private TextView tvContent;
private String oldName;
private EditText etName;
private ImageView imgPic;
    public SecurityVerificationPop(Activity mActivty,String oldName) {
        super(mActivty);
        this.mActivty = mActivty;
        this.oldName = oldName;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(mActivty, R.layout.pop_securityverification, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // There is no custom touch handler here, so closing on outside taps relies on focusable
        // and outsideTouchable.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        setBackgroundDrawable(new ColorDrawable(00000000));

        // Dims the host window at construction; the dismiss listener restores opacity 1.
        WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
        params.alpha = 0.3f;
        mActivty.getWindow().setAttributes(params);
        view.findViewById(R.id.tv_left).setOnClickListener(this);
        view.findViewById(R.id.tv_right).setOnClickListener(this);

        tvContent = view.findViewById(R.id.tvContent);
         etName = view.findViewById(R.id.et_name);

         // setSelection places the cursor after the last character, e.g. at index 5 for a
         // five-letter name.
         if (!TextUtils.isEmpty(oldName)){
             etName.setText(oldName);
             etName.setSelection(etName.getText().length());

         }
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
                params.alpha = 1f;
                mActivty.getWindow().setAttributes(params);
            }
        });

        imgPic = view.findViewById(R.id.imgPic);
        imgPic.setOnClickListener(this);

    }

    /**
     * 设置内容
     *
     * @param contentStr 提示内容
     */
    public void setContent(String contentStr) {
        tvContent.setText(contentStr);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_left) {
            dismiss();
        } else if (v.getId() == R.id.tv_right) {
            dismiss();
            if (listener == null) {
                return;
            }
            // The text is read after dismiss; the EditText keeps its content, so confirm gets what
            // was typed.
            listener.confirm(etName.getText().toString());
        }else if (v.getId() == R.id.imgPic) {
            if (listener == null) {
                return;
            }
            listener.imgPic();
        }

    }

    public void setimgPic(String base64){
        // ic_login_code_error is the fallback drawable passed to GlideUtil along with the base64
        // string.
        GlideUtil.getInstance().loadSameUrl(mActivty,base64,R.drawable.ic_login_code_error,imgPic);
    }




    public interface OnConfirm {
        void confirm(String name);
        void imgPic();
    }

    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }



}
