/*
 * Shows a bottom-anchored, full-width dialog with a scene id, a label for the scene kind and a
 * copy button. The button puts the shown id on the clipboard and toasts whether that worked. Views
 * are bound in onCreate, which the Dialog runs on the first show(), so showSceneMessage must be
 * called after show().
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;

public class SceneMessageDialog extends Dialog {

    private Context context;
    /**
     * 0 selects the scene_id label and 1 the auto_scene_id label; any other value leaves the
     * layout's own text.
     */
    private int sceneType;
    private TextView tvVirtualId, tvCopyVirtualId, tvSceneType;

    public SceneMessageDialog(@NonNull Context context, int sceneType) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.sceneType = sceneType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scene_message);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        tvVirtualId = findViewById(R.id.tvVirtualId);
        tvCopyVirtualId = findViewById(R.id.tvCopyVirtualId);
        tvSceneType = findViewById(R.id.tvSceneType);
        if (sceneType==0){
            tvSceneType.setText(context.getResources().getString(R.string.scene_id));
        }else if (sceneType==1){
            tvSceneType.setText(context.getResources().getString(R.string.auto_scene_id));
        }
        // Copies whatever tvVirtualId shows at tap time, so before showSceneMessage it copies the
        // layout's default text.
        tvCopyVirtualId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //复制
                if (copyStr(tvVirtualId.getText().toString())) {
                    ToastUtil1.s(context.getResources().getString(R.string.ty_copy_success));
                } else {
                    ToastUtil1.s(context.getResources().getString(R.string.ty_copy_fail));
                }
            }
        });
    }

    public void showSceneMessage(String sceneId) {
        // A null or empty id is ignored, and the previous text stays.
        if (!TextUtils.isEmpty(sceneId)) tvVirtualId.setText(sceneId);
    }

    //复制方法
    private boolean copyStr(String content) {
        // Any exception, such as a null clipboard manager, is turned into false, which leads to
        // the failure toast.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
