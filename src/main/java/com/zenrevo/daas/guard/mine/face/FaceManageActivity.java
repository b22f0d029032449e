/*
 * Lets a user view, replace or delete their face photo, with faceUrl as the state shared by every
 * path. Starting values come from the launching intent. The delete button confirms and then calls
 * presenter.delUserFacePic. The save button offers camera capture in FaceCollectActivity or a
 * gallery pick that is compressed and uploaded through the presenter. Presenter replies arrive in
 * onSucc, which tells delete from upload by the request URL and method the model stamped on the
 * response, updates faceUrl and the avatar, and calls notifyRenewSuccess to set RESULT_OK and
 * broadcast the new value over RxBus.
 */
package com.zenrevo.daas.guard.mine.face;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.ImageCompressUtils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.UriUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.guard.dialog.SelectPicDialog;
import com.zenrevo.daas.guard.mine.information.InformationCollectionActivity;
import com.zenrevo.daas.network.response.UploadUserFaceResponse;
import com.zenrevo.daas.permission.PermissionManager;
import com.zenrevo.daas.permission.runtime.Permission;

import java.io.File;
import java.util.List;

/**
 * @ClassName : FaceManageActivity
 * @Description : 人脸管理
 */
public class FaceManageActivity extends BaseMvpActivity<FacePresenter, FaceContract.V> implements View.OnClickListener, FaceContract.V {

    private TextView textTitle;
    private ImageView imgBack;
    private ImageView imgAvatar;
    private EditText etNickname;
    private TextView textPhone;
    private ImageView imgDelete;
    private Button btnSave;
    private RelativeLayout layoutAvatar;
    /**
     * createPresenter returns this instance to the base activity, and the presenter calls below go
     * through the inherited presenter reference.
     */
    private FacePresenter facePresenter = new FacePresenter();

    //获取的用户类型 0 住户 1其他
    private int userType = USER_TYPE_APPUSER;
    /**
     * Values for userType; initData reads the "userType" extra with a default of 0, which is
     * USER_TYPE_APPUSER.
     */
    public final static int USER_TYPE_APPUSER = 0;
    public final static int USER_TYPE_OTHER = 1;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult: REQUEST_FACE for the
     * capture screen and REQUEST_PHOTO for the gallery picker.
     */
    private final static int REQUEST_FACE = 0;
    private final static int REQUEST_TAKE = 1;
    private final static int REQUEST_PHOTO = 2;

    /**
     * Filled from the "appUserId" extra, where getLongExtra gives -1 if it is absent, so it is
     * non-null after initData; it is passed to the capture screen and to both presenter calls.
     */
    private Long appUserId = null;

    //住户头像路径
    private String faceUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the views.
        setContentView(R.layout.activity_face_manage);

        initView();
    }

    private void initView() {
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText("人脸管理");
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        layoutAvatar = (RelativeLayout) findViewById(R.id.layoutAvatar);
        layoutAvatar.setOnClickListener(this);
        imgAvatar = (ImageView) findViewById(R.id.imgAvatar);
        etNickname = (EditText) findViewById(R.id.etNickname);
        imgDelete = (ImageView) findViewById(R.id.imgDelete);
        imgDelete.setOnClickListener(this);
        textPhone = (TextView) findViewById(R.id.textPhone);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);

        // Runs only after every view is bound, because it loads the avatar into imgAvatar.
        initData();
    }

    private void initData() {
        userType = getIntent().getIntExtra("userType", 0);
        appUserId = getIntent().getLongExtra("appUserId", -1);
        // getStringExtra gives null when the extra is missing, which the branch below turns into
        // "" so later string use and the RxBus payload never hold null.
        faceUrl = getIntent().getStringExtra("faceUrl");

        if (faceUrl != null) {
            GlideUtil.getInstance().loadUrl(this, faceUrl, R.drawable.ic_mine_avatar_default, imgAvatar);
        } else {
            faceUrl = "";
            // A null URL makes the loader fall back to the default avatar drawable.
            GlideUtil.getInstance().loadUrl(this, null, R.drawable.ic_mine_avatar_default, imgAvatar);
        }
    }

    @Override
    protected FacePresenter createPresenter() {
        return facePresenter;
    }

    @Override
    public void onClick(View v) {
        // Each click is dispatched by view id; one listener, this activity, serves the back,
        // avatar, delete and save views.
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.layoutAvatar) {
            // no action for the avatar area
        } else if (resId == R.id.imgDelete) {
            // Deletion runs only from the confirm button, not when the dialog opens; the loader it
            // shows is hidden through dismissDialog once the model reports disLoading.
            final PromptDialog promptDialog = new PromptDialog(this);
            promptDialog.setTitle("删除后，您的人脸识别服务将不可用");
            promptDialog.setCancelText("取消");
            promptDialog.setClickText("删除人脸照片");
            promptDialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptDialog.dismiss();

                    showLoading();
                    presenter.delUserFacePic(appUserId);
                }
            });
            promptDialog.show();
        } else if (resId == R.id.btnSave) {
            // Dialog for choosing the picture source; each option first requests the permissions
            // it needs and then closes the dialog.
            final SelectPicDialog dialog = new SelectPicDialog(this);
            dialog.show();

            dialog.getTextTakePic().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Capture needs both the camera and storage groups; once granted it opens
                    // FaceCollectActivity with appUserId, and its result comes back under
                    // REQUEST_FACE.
                    new PermissionManager() {
                        @Override
                        protected void onGetAllPermissionSuc(List<String> permission) {
                            Intent intent = new Intent(FaceManageActivity.this, FaceCollectActivity.class);
                            intent.putExtra("appUserId", appUserId);
                    startActivityForResult(intent, REQUEST_FACE);
                        }

                        @Override
                        protected void onPermissDenied(List<String> permissions) {

                        }

                        @Override
                        protected int getRequestCode() {
                            return 0;
                        }
                    }.getPermissionGroups(FaceManageActivity.this, Permission.Group.CAMERA, Permission.Group.STORAGE);

                    // Closes the dialog right after the permission request starts, without waiting
                    // for the grant.
                    dialog.dismiss();
                }
            });
            dialog.getTextPhoto().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The gallery pick needs only the storage group.
                    new PermissionManager() {
                        @Override
                        protected void onGetAllPermissionSuc(List<String> permission) {
                            openPhoto();
                        }

                        @Override
                        protected void onPermissDenied(List<String> permissions) {

                        }

                        @Override
                        protected int getRequestCode() {
                            return 0;
                        }
                    }.getPermissionGroups(FaceManageActivity.this, Permission.Group.STORAGE);

                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The capture screen returns the new image URL in the "faceUrl" extra, so this branch only
        // shows it and notifies, with no upload.
        if (requestCode == REQUEST_FACE && resultCode == RESULT_OK) {
            faceUrl = data.getExtras().getString("faceUrl");
            GlideUtil.getInstance().loadUrl(this, faceUrl, R.drawable.ic_mine_avatar_default, imgAvatar);

            notifyRenewSuccess(faceUrl);
        } else if (requestCode == REQUEST_PHOTO && data != null) {
            // The picked content URI is resolved to a file path, and a compressed copy is
            // uploaded; the result returns in onSucc as the POST case.
            String filePath = UriUtils.getFilePathByUri(this, data.getData());

            String newFilePath = ImageCompressUtils.compressBmpFromBmp(filePath);

            presenter.uploadUserFacePic(appUserId, new File(newFilePath));

            showLoading();
        }
    }

    //打开相册
    private void openPhoto() {
        //从相册选取图片
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
        // Restricts the picker to images from external media storage.
        intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentToPickPic, REQUEST_PHOTO);
    }

    @Override
    public void onSucc(BaseResponse response) {
        // The model tags delete and upload with the same URL, so the HTTP method is what separates
        // them; deletion resets faceUrl to "" and shows the default avatar.
        if ("https://api.portal.example/api-app-portal/v1/user/face-pic".equals(response.getRequestUrl())
                && "DELETE".equals(response.getMethod())) {
            faceUrl = "";
            GlideUtil.getInstance().loadUrl(this, null, R.drawable.ic_mine_avatar_default, imgAvatar);
            // The toast is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showMessage("删除成功");
                }
            });

            notifyRenewSuccess(faceUrl);
        } else if ("https://api.portal.example/api-app-portal/v1/user/face-pic".equals(response.getRequestUrl())
                && "POST".equals(response.getMethod())) {
            // The cast holds because the model builds an UploadUserFaceResponse for the POST case,
            // and it puts the server's string result in code, which is used here as the new face
            // URL.
            UploadUserFaceResponse res = ((UploadUserFaceResponse) response);
            faceUrl = res.getCode();

            GlideUtil.getInstance().loadUrl(this, faceUrl, R.drawable.ic_mine_avatar_default, imgAvatar);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showMessage("采集成功");
                }
            });

            notifyRenewSuccess(faceUrl);
        }
    }

    @Override
    public void onFail(final String msg) {
        // msg is the failure text passed on by the model; it is shown on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(msg);
            }
        });
    }

    @Override
    public void dismissDialog() {
        // The model's disLoading callbacks land here and hide the loader started by showLoading.
        dismissLoading();
    }

    /**
     * 人脸照片变更后通知相关界面刷新头像
     */
    private void notifyRenewSuccess(String faceUrl) {
        // A caller that started this screen for a result reloads its list on RESULT_OK.
        setResult(RESULT_OK);
        // Posts are tagged with each target screen's simple class name; the payload is "faceUrl:"
        // plus the URL, so after a deletion both receive just "faceUrl:".
        RxBus.get().post(FaceActivity.class.getSimpleName(), "faceUrl:" + faceUrl);
        RxBus.get().post(InformationCollectionActivity.class.getSimpleName(), "faceUrl:" + faceUrl);
    }
}
