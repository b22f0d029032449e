/*
 * Shows a visitor invitation: the password, deadline and address come from intent extras, and the
 * password is also drawn as a QR code. Each share button asks for storage permission, captures
 * layoutShare as a bitmap and saves it to filePath. It then sends that file with ACTION_SEND,
 * either aimed at one app's share screen or open to any app. filePath is the state that links
 * saving and sharing: both save paths write there, and share reads it back.
 */
package com.zenrevo.daas.guard.visitor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.guard.zxing.utils.ZxingUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.permission.PermissionManager;
import com.zenrevo.daas.permission.runtime.Permission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 邀请码
 */
public class InvitationCodeActivity extends BaseMvpActivity implements View.OnClickListener{
    private ImageView imgBack;
    private TextView textTitle;
    private TextView textPwd;
    private ImageView imgQrCode;
    private TextView textDeadline;
    private TextView textAddress;
    private ImageView imgShareWechat;
    private ImageView imgShareSys;
    /**
     * QR bitmap built once in initView.
     */
    private Bitmap src;
    private Context context;
    //微信分享
    private final String SHARE_TYPE_WECHAT = "wechat";
    private final String SHARE_TYPE_SYS = "system";
    private final String AUTHORITY = "com.zenrevo.daas.android.fileProvider";
    private final String PACKAGE_WECHAT = "com.tencent.mm";
    //待分享的view
    private RelativeLayout layoutShare;
    //要保存成图片的路径
    private String filePath = Environment.getExternalStorageDirectory().getPath() + "/abb_app" + File.separator + "inviteCode.png";
    //密码
    private String password;
    //有效时间
    private String deadline;
    //联系地址
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code);
        initView();
    }

    private void initView() {
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText("");
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        //密码
        password = getIntent().getStringExtra("password");
        //有效时间
        deadline = getIntent().getStringExtra("deadline");
        //地址
        address = getIntent().getStringExtra("address");

        textPwd = (TextView) findViewById(R.id.textPwd);
        textPwd.setText(password);
        imgQrCode = (ImageView) findViewById(R.id.imgQrCode);

        textDeadline = (TextView) findViewById(R.id.textDeadline);
        textDeadline.setText("截止时间："+deadline);
        textAddress = (TextView) findViewById(R.id.textAddress);
        textAddress.setText(address);


        // The password is inserted as is. For example, "1234" gives
        // {"type":"unlock","source":"oicCloud","data":"1234"}, and a missing extra becomes the
        // text null.
        src = ZxingUtil.createQRImage("{\"type\":\"unlock\",\"source\":\"oicCloud\",\"data\":\""+password+"\"}");

        imgQrCode.setImageBitmap(src);
        imgShareWechat = (ImageView) findViewById(R.id.imgShareWechat);
        imgShareWechat.setOnClickListener(this);
        imgShareSys = (ImageView) findViewById(R.id.imgShareSys);
        imgShareSys.setOnClickListener(this);
        context = InvitationCodeActivity.this;
        layoutShare = (RelativeLayout) findViewById(R.id.layoutShareActivity);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        //返回
        if (resId == R.id.imgBack) {
            finish();
        //微信分享
        } else if (resId == R.id.imgShareWechat) {
            generatePicShare(SHARE_TYPE_WECHAT);
        } else if (resId == R.id.imgShareSys) {
            generatePicShare(SHARE_TYPE_SYS);
        }
    }


    /**
     * 生成分享图片并分享
     *
     * @param type
     */
    public void generatePicShare(String type) {
        // The work happens only once storage permission is granted; a denial does nothing.
        new PermissionManager() {
            @Override
            protected void onGetAllPermissionSuc(List<String> permission) {
                Bitmap bitmap = createBitmap(layoutShare);
                boolean saved;
                // No bitmap means the drawing cache could not be built, so nothing is saved.
                if (bitmap == null) {
                    saved = false;
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    saved = saveImageToGallery(context, bitmap) != null;
                } else {
                    savaBitmap(filePath, bitmap);
                    // savaBitmap swallows errors and deletes the partial file, so the file's
                    // existence is the success signal.
                    saved = new File(filePath).isFile();
                }
                if (!saved) {
                    ToastUtil.showShort(context, "图片保存失败");
                    return;
                }
                File file = new File(filePath);
                share(context, file, type);
            }

            @Override
            protected void onPermissDenied(List<String> permission) {
            }

            @Override
            protected int getRequestCode() {
                return 0;
            }
        }.getPermissionGroups(context, new String[][]{Permission.Group.STORAGE});
    }

    public void share(Context context, final File picFile, final String type) {
        if (type.equals(SHARE_TYPE_WECHAT)) {
            // Checked before asking for permission, so a missing app stops sharing with only a
            // toast.
            if (!isInstallApp(context, PACKAGE_WECHAT)) {
                Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Storage permission is requested again here, since share is public and may be called on
        // its own.
        new PermissionManager() {

            @Override
            protected int getRequestCode() {
                return 0;
            }

            @Override
            protected void onPermissDenied(java.util.List<String> permissions) {

            }

            @Override
            protected void onGetAllPermissionSuc(List<String> permission) {
                try {
                    Intent intent = new Intent();
                    if (type.equals(SHARE_TYPE_WECHAT)) {
                        // The component pins delivery to that one app's share activity, even
                        // though a chooser still wraps the intent.
                        ComponentName cop = new ComponentName(PACKAGE_WECHAT, "com.tencent.mm.ui.tools.ShareImgUI");
                        intent.setComponent(cop);
                    }
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    // If the file is missing, the intent is still sent, but without EXTRA_STREAM.
                    if (picFile != null && picFile.isFile() && picFile.exists()) {
                        Uri uri;
                        //7.0以上 操作
                        if (android.os.Build.VERSION.SDK_INT > 24) {
                            uri = FileProvider.getUriForFile(context, AUTHORITY, picFile);
                        } else {
                            if (android.os.Build.VERSION.SDK_INT == 24) {
                                Uri photoUri = Uri.fromFile(picFile);
                                intent.putExtra(Intent.EXTRA_STREAM, photoUri);
                                context.startActivity(intent);
                                return;
                            } else {
                                //7.0以下操作
                                uri = Uri.fromFile(picFile);
                            }
                        }
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(Intent.createChooser(intent, "Share"));
                } catch (Throwable e) {
                    // Any failure, including no app that can take the intent, becomes a toast with
                    // the exception text.
                    ToastUtil.showShort(context, "分享异常：" + e.toString());
                }
            }

        }.getPermissionGroups(context, new String[][]{Permission.Group.STORAGE});

    }

    private boolean isInstallApp(Context context, String app_package) {
        PackageManager manager = context.getPackageManager();
        // Linear scan of every installed package; a null list counts as not installed.
        List<PackageInfo> pInfo = manager.getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName;
                if (app_package.equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return 将layout转换为bitmap
     */
    private Bitmap createBitmap(View view) {
        // Uses the view as it is currently laid out; a view that has not been measured yet gives
        // no cache, and the method returns null.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 保存bitmap到本地
     *
     * @param strFileName
     */
    public void savaBitmap(String strFileName, Bitmap bitmap) {
        FileOutputStream fOut = null;
        try {
            File f = new File(strFileName);
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }
            // A no-op if the file exists, because FileOutputStream truncates it anyway. The
            // quality argument is ignored for PNG, which is lossless.
            f.createNewFile();
            fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The partial file is removed so the caller's isFile check reports failure.
            new File(strFileName).delete();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

    }


    public Uri saveImageToGallery(Context context, Bitmap bmp) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // The display name used for the MediaStore copy.
        String fileName = "inviteCode.png";
        File mFile = new File(filePath);
        if (!mFile.getParentFile().exists()) {//判断文件的父路径是否存在，不存在则创建
            mFile.getParentFile().mkdirs();
        }
        try {
            FileOutputStream fos = new FileOutputStream(mFile);
            // JPEG at quality 60, written to the shared filePath that share later reads.
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // 最后通知图库更新
            Uri imageUri = Uri.fromFile(mFile);
            // insertImage adds a copy to the media store; if that fails, the file URI is still
            // returned.
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), mFile.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
            return imageUri;
        } catch (IOException e) {
            e.printStackTrace();
            // Null tells generatePicShare that saving failed.
            return null;
        }
    }

}
