/*
 * Edits the user's nickname and avatar, and links to ChangePhoneActivity for the phone number.
 * Starting values come from intent extras. A new avatar is taken with the camera or picked from
 * the gallery after runtime permissions are granted; it is compressed into a compress_ copy in an
 * external folder and shown at once. Save sends the nickname through PersonalPresenter, adding the
 * compressed file only if a picture was chosen. On success MineFragment is notified over RxBus and
 * the screen closes.
 */
package com.zenrevo.daas.guard.mine.personal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.BitmapUtils;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.UriUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.SelectPicDialog;
import com.zenrevo.daas.guard.mine.MineFragment;
import com.zenrevo.daas.permission.PermissionManager;
import com.zenrevo.daas.permission.runtime.Permission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PersonalActivity extends BaseMvpActivity<PersonalPresenter,PersonalContract.V> implements View.OnClickListener, PersonalContract.V {
    private TextView textTitle;
    private ImageView imgBack;
    private RelativeLayout layoutAvatar;
    private ImageView imgAvatar;
    private EditText etNickname;
    private RelativeLayout layoutPhone;
    private TextView textPhone;
    private Button btnSave;
    private PersonalPresenter personalPresenter = new PersonalPresenter();
    /**
     * Fixed when the activity is created, as mine_avatar_ plus a yyyyMMddHHmmss stamp. The camera
     * output and its compressed copy share this name, so a second pick in the same visit
     * overwrites both files.
     */
    private String filename = "mine_avatar_"+ new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+".png";
    private String fileDirPath = Environment.getExternalStorageDirectory().getPath()+ "/abb_app";
    /**
     * Set only by a camera or gallery result. It decides whether save uploads the compressed file
     * or passes null.
     */
    private boolean haveChanged = false;
    /**
     * Request codes that let onActivityResult tell a gallery pick from a camera shot.
     */
    private static final int REQUEST_PHOTO = 2;
    private static final int REQUEST_TAKE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        initView();
    }

    private void initView(){
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText("个人信息");
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        layoutAvatar = (RelativeLayout) findViewById(R.id.layoutAvatar);
        layoutAvatar.setOnClickListener(this);
        imgAvatar = (ImageView) findViewById(R.id.imgAvatar);
        etNickname = (EditText) findViewById(R.id.etNickname);
        layoutPhone = (RelativeLayout) findViewById(R.id.layoutPhone);
        layoutPhone.setOnClickListener(this);
        textPhone = (TextView) findViewById(R.id.textPhone);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);

        initData();
    }

    private void initData() {
        String headPic = getIntent().getStringExtra("headPic");
        String nickname = getIntent().getStringExtra("nickname");
        String phone = getIntent().getStringExtra("phone");
        GlideUtil.getInstance().loadUrlCircle(this,headPic,R.drawable.ic_mine_avatar_default,imgAvatar);
        etNickname.setText(nickname);
        // Puts the cursor at the end of the nickname, which requires the nickname extra to be
        // non-null.
        etNickname.setSelection(nickname.length());
        textPhone.setText(phone);
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return personalPresenter;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if(resId == R.id.imgBack){
            finish();
        }else if(resId == R.id.layoutAvatar){
            final SelectPicDialog dialog = new SelectPicDialog(this);
            dialog.show();
            dialog.getTextTakePic().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera path asks for both CAMERA and STORAGE because the shot is written
                    // into fileDirPath. A denial does nothing.
                    new PermissionManager() {
                        @Override
                        protected void onGetAllPermissionSuc(List<String> permission) {
                            openSysCamera();
                        }

                        @Override
                        protected void onPermissDenied(List<String> permissions) {

                        }

                        @Override
                        protected int getRequestCode() {
                            return 0;
                        }
                    }.getPermissionGroups(PersonalActivity.this, Permission.Group.CAMERA, Permission.Group.STORAGE);

                    // The dialog closes right away, before the permission result arrives.
                    dialog.dismiss();
                }
            });
            dialog.getTextPhoto().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    }.getPermissionGroups(PersonalActivity.this,Permission.Group.STORAGE);

                    dialog.dismiss();
                }
            });
        }else if(resId == R.id.layoutPhone){
            Intent intent = new Intent(this,ChangePhoneActivity.class);
            startActivity(intent);
        }else if(resId == R.id.btnSave){
            showLoading();
            if(haveChanged){
                // Uploads the compressed copy made in onActivityResult, not the original picture.
                personalPresenter.userModify(etNickname.getText().toString(),new File(fileDirPath,"compress_"+filename));
            }else {
                personalPresenter.userModify(etNickname.getText().toString(),null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera wrote straight to fileDirPath/filename through EXTRA_OUTPUT, so only
        // resultCode is checked before that file is compressed and shown as a circle.
        if(requestCode == REQUEST_TAKE && resultCode == Activity.RESULT_OK){
            haveChanged = true;
            File file = BitmapUtils.compress(new File(fileDirPath+File.separator+filename),fileDirPath,"compress_"+filename);
            GlideUtil.getInstance().loadFileCircle(this,file,R.drawable.ic_mine_avatar_default,imgAvatar);
        }else if(requestCode == REQUEST_PHOTO&&data!=null){
            haveChanged = true;
            String filePath = UriUtils.getFilePathByUri(PersonalActivity.this, data.getData());
            File file = BitmapUtils.compress(new File(filePath),fileDirPath,"compress_"+filename);
            GlideUtil.getInstance().loadFileCircle(this,file,R.drawable.ic_mine_avatar_default,imgAvatar);
        }
    }

    //直接调用系统相机
    private void openSysCamera(){
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		/*确保文件夹路径存在*/
        File vFile = new File(fileDirPath);
        // The target folder has to exist before the camera app writes into it.
        if (!vFile.exists()) {
            vFile.mkdirs();
        }
        File file = new File(fileDirPath+File.separator+filename);
        Uri imgUriOri;
        if (Build.VERSION.SDK_INT < 24) {
            imgUriOri = Uri.fromFile(file);/* 7.0以下使用这种方式 */
        } else {
            /*7.0以上要通过FileProvider将File转化为Uri */
            imgUriOri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri);

        startActivityForResult(cameraIntent, REQUEST_TAKE);
    }
    /**
     * 打开图片选择器
     */
    private void openPhoto() {
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
        intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentToPickPic, REQUEST_PHOTO);
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Runs on the UI thread because presenter callbacks may arrive on another thread. It posts
        // 1 under MineFragment's simple class name, then closes this screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage("保存成功");
                RxBus.get().post(MineFragment.class.getSimpleName(),1);
                finish();
            }
        });
    }

    @Override
    public void onFail(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(msg);
            }
        });
    }

    /**
     * This screen sends no SMS, so the SMS-failure and countdown callbacks below have nothing to
     * do.
     */
    @Override
    public void onSmsFail(String msg) {

    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    public void timer(int second) {

    }
}
