/*
 * Shows one image full screen, loaded with Glide from picUrl, and closes on a tap anywhere on the
 * surrounding layout. The load starts in onCreate, so setPicUrl has to be called before the dialog
 * is first shown, or the empty default is loaded. When the image is ready, a Glide listener
 * resizes the ImageView so the whole image fits the screen at its own aspect ratio. Glide then
 * displays the image as usual.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.graphics.drawable.Drawable;

import com.zenrevo.daas.common.utils.ScreenUtil;
import com.zenrevo.daas.guard.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * @desciption 查看大图的Dialog
 */
public class ShowPicDialog extends Dialog implements View.OnClickListener {

    private ImageView imgPic;
    private RelativeLayout layoutPic;

    private String picUrl = "";
    private Activity mActivity;

    public ShowPicDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_pic);
        // The window fills the screen in both directions, so the tappable layout covers the whole
        // display.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
    }

    private void initView() {
        imgPic = findViewById(R.id.imgPic);
        layoutPic = findViewById(R.id.layoutPic);
        // Only the layout gets a click listener, and onClick dismisses whatever view fired it.
        layoutPic.setOnClickListener(this);

        Glide.with(mActivity)
                .load(picUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Resizing is skipped once the owning activity is finishing, and Glide
                        // still handles the result.
                        if (mActivity.isFinishing()) {
                            return false;
                        }

                        int screenWidth = ScreenUtil.getScreenWidth(mActivity);
                        int screenHeight = ScreenUtil.getScreenHeight(mActivity);
                        // Both ratios are height over width. If the image is relatively taller
                        // than the screen its height is fitted, otherwise its width. On a
                        // 1080×1920 screen (about 1.78), a 1000×3000 image (3.0) becomes 640×1920,
                        // and a 2000×1000 image (0.5) becomes 1080×540.
                        float screenScale = screenHeight * 1.0f / screenWidth;
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                                imgPic.getLayoutParams();

                        float scale = resource.getMinimumHeight() * 1.0f / (resource.getMinimumWidth() * 1.0f);

                        if (scale > screenScale) {

                            params.height = screenHeight;
                            params.width = (int) (screenHeight / scale);
                        } else {
                            params.width = screenWidth;
                            params.height = (int) (screenWidth * scale);
                        }
                        imgPic.setLayoutParams(params);

                        // Returning false leaves Glide to put the drawable into imgPic itself, and
                        // the failure callback does the same for errors.
                        return false;
                    }
                })
                .into(imgPic);

    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
