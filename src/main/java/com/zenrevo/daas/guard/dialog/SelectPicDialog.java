/*
 * Shows a bottom-anchored choice between taking a photo and picking from the album. Only the close
 * icon is handled here. The two option views are exposed through getters so the caller can attach
 * its own handlers once the dialog has been created.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;

/**
 * 选择拍照还是相册
 */

public class SelectPicDialog extends Dialog implements View.OnClickListener {

    private ImageView imgClose;
    private TextView textTakePic, textPhoto;

    private Context context;

    public SelectPicDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_pic);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        // The option views get no click listener here; callers add them through the getters.
        imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);
        textTakePic = findViewById(R.id.textTakePic);
        textPhoto = findViewById(R.id.textPhoto);
    }

    /**
     * Returns null until onCreate has run initView, so fetch it only after show().
     */
    public TextView getTextTakePic() {
        return textTakePic;
    }

    public TextView getTextPhoto() {
        return textPhoto;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgClose) {
            dismiss();
        }
    }
}
