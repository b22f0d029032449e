/*
 * Takes a face photo from a camera preview view and uploads it for the user given in the intent.
 * Pressing the confirm button shows loading and asks MyTextureView to take a picture. The view's
 * listener passes the image file to the upload call, ends loading on finish, or reports an error
 * so the preview restarts. A successful upload returns the face key to the caller as a RESULT_OK
 * result under "faceUrl" and closes the screen; a failed one resumes the preview for another try.
 */
package com.zenrevo.daas.guard.mine.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.view.MyTextureView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.network.response.UploadUserFaceResponse;

import java.io.File;

public class FaceCollectActivity extends BaseMvpActivity<FacePresenter, FaceContract.V> implements View.OnClickListener, FaceContract.V {

    private ImageView imgBack;
    private TextView textTitle;

    private MyTextureView myTextureView;
    private Button btnSure;

    private FacePresenter facePresenter = new FacePresenter();
    /**
     * Takes -1 when the intent has no "appUserId" extra, and is passed unchanged to the upload.
     */
    private Long appUserId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_collect);

        initView();
    }

    private void initView() {
        appUserId = getIntent().getLongExtra("appUserId", -1L);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("人脸采集");
        myTextureView = (MyTextureView) findViewById(R.id.mytextureview);
        myTextureView.setOnGetImgFileListenner(new MyTextureView.OnGetImgFileListenner() {
            @Override
            public void onGetImgFile(File file) {
                // Loading stays up until dismissDialog, onTakeFinish or the exception path
                // dismisses it.
                showLoading();
                presenter.uploadUserFacePic(appUserId, file);
            }

            @Override
            public void onTakeFinish() {
                dismissLoading();
            }

            @Override
            public void onExpection(String msg) {
                showMessage("拍照异常，请重试");
                dismissLoading();
                // Restarting the preview lets the user press confirm again after a failed shot.
                if (myTextureView != null)
                    myTextureView.resumePreview();
            }

            @Override
            public void onPermissionRefused() {
                // The screen cannot capture anything without camera permission, so it closes.
                finish();
            }
        });
        btnSure = (Button) findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);


    }

    @Override
    protected FacePresenter createPresenter() {
        return facePresenter;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.btnSure) {
            // Loading is shown before the shot; onTakeFinish or onExpection clears it.
            showLoading();
            if (myTextureView != null)
                myTextureView.take();
        }
    }


    @Override
    public void onSucc(BaseResponse response) {
        if ("https://api.portal.example/api-app-portal/v1/user/face-pic".equals(response.getRequestUrl())) {
            UploadUserFaceResponse uploadUserFaceResponse = (UploadUserFaceResponse) response;
            // The response's code value is what is returned to the caller as the face key.
            String faceUrl = uploadUserFaceResponse.getCode();

            showMessage("采集成功");

            // The intent only carries the result extra; setResult hands it to the screen that
            // started this one.
            Intent intent = new Intent(this, FaceManageActivity.class);
            intent.putExtra("faceUrl", faceUrl);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);

        // A failed upload leaves the screen open and restarts the camera for another try.
        if (myTextureView != null)
            myTextureView.resumePreview();
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }


}
