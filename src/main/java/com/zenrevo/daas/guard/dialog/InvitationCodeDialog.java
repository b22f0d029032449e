/*
 * Shows an invitation dialog with a password, a QR code bitmap, an expiry line and an address, and
 * on the share button turns the share layout into an image and sends it out. Each setter may run
 * before or after onCreate: before, the value waits in a field for initView; after, it goes
 * straight to its view. Sharing asks for the storage permission group, captures layoutShare,
 * writes it to filePath and, if that worked, calls share. share asks for storage again and sends
 * an ACTION_SEND intent whose stream URI depends on the API level. The WeChat type first checks
 * that the app is installed and targets one fixed activity, but the button only uses the system
 * type.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.permission.PermissionManager;
import com.zenrevo.daas.permission.runtime.Permission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class InvitationCodeDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout layoutShare;
    private Bitmap codeBitmap;
    private TextView textPwd, textValidPeriod, textAddress;
    private ImageView imgQrCode;
    private Button btnShare;
    /**
     * Empty defaults make initView show blank text, and the expiry prefix alone, for any setter
     * not called before onCreate.
     */
    private String pwd = "", period = "", address = "";
    public final static String SHARE_TYPE_SYS = "system";
    public final static String SHARE_TYPE_WECHAT = "wechat";
    /**
     * A fixed path under the external storage root; both save branches write here, so each share
     * overwrites the last image.
     */
    private String filePath = Environment.getExternalStorageDirectory().getPath() + "/abb_app"+ File.separator + "inviteCode.png";
    private Context context;
	private static final int VERSION_CODE_FOR_WEI_XIN_VER7 = 1380;

    /**
     * Package name looked up by isInstallApp before a WeChat share.
     */
    private static final String PACKAGE_WECHAT = "com.tencent.mm";

    public InvitationCodeDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invitation_code);

        initView();
    }

    /**
     * Applies the values the setters stored before the views existed.
     */
    private void initView(){
        layoutShare = (RelativeLayout) findViewById(R.id.layoutShare);
        textPwd = (TextView) findViewById(R.id.textPwd);
        textPwd.setText(pwd);
        imgQrCode = (ImageView) findViewById(R.id.imgQrCode);
        imgQrCode.setImageBitmap(codeBitmap);
        textValidPeriod = (TextView) findViewById(R.id.textValidPeriod);
        textValidPeriod.setText("截止时间："+period);
        textAddress = (TextView) findViewById(R.id.textAddress);
        textAddress.setText(address);
        btnShare = (Button) findViewById(R.id.btnShare);
        btnShare.setOnClickListener(this);
    }

    public void setPwd(String pwd){
        if(textPwd != null){
            textPwd.setText(pwd);
        }else{
            this.pwd = pwd;
        }
    }

    public void setCode(Bitmap codeBitmap){
        if(imgQrCode != null){
            imgQrCode.setImageBitmap(codeBitmap);
        }else{
            this.codeBitmap = codeBitmap;
        }
    }

    /**
     * The expiry prefix is added on both paths, so the stored period holds only the bare value.
     */
    public void setPeriod(String period){
        if(textValidPeriod != null){
            textValidPeriod.setText("截止时间："+period);
        }else{
            this.period = period;
        }
    }

    public void setAddress(String address){
        if(textAddress != null){
            textAddress.setText(address);
        }else{
            this.address = address;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The button always shares through the system chooser, never the WeChat type.
        if(id == R.id.btnShare){
            generatePicShare(SHARE_TYPE_SYS);
        }
    }

    /**
     * Once storage is granted: on API 24 the image is saved as JPEG quality 60 and added to the
     * media store; otherwise it is saved as PNG. Either way filePath is then shared, unless the
     * save failed.
     */
    public void generatePicShare(String type) {
        new PermissionManager() {
            @Override
            protected void onGetAllPermissionSuc(List<String> permission) {
                // createBitmap can return null when the view has no drawing cache, which counts as
                // a failed save.
                Bitmap bitmap = createBitmap(layoutShare);
                boolean saved;
                //Android7.0 直接分享
                if (bitmap == null) {
                    saved = false;
                } else if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N) {
                    saved = saveImageToGallery(context, bitmap) != null;
                } else {
                    // savaBitmap returns nothing, so the file's presence is the success test; it
                    // deletes the file when writing throws.
                    savaBitmap(filePath, bitmap);
                    saved = new File(filePath).isFile();
                }
                if (!saved) {
                    ToastUtil.showShort(context, "图片保存失败");
                    return;
                }
                // Both branches write to filePath, so the share reads the same file either way.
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

    public void share(final Context context, final File picFile, String type) {
        // The install check runs before any permission request, so a missing WeChat app stops the
        // share at once with a toast.
        if(type.equals(SHARE_TYPE_WECHAT)){
            if (!isInstallApp(context, PACKAGE_WECHAT)) {
                Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
                return;
            }
        }
        new PermissionManager() {
            @Override
            protected void onGetAllPermissionSuc(List<String> permission) {
                try {
                    Intent intent = new Intent();
                    // The explicit component sends the intent to that one activity instead of any
                    // app that handles ACTION_SEND.
                    if(type.equals(SHARE_TYPE_WECHAT)){
                        ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                        intent.setComponent(cop);
                    }
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    // If the file is missing, the chooser still opens, but with no attached
                    // stream.
                    if (picFile != null && picFile.isFile() && picFile.exists()) {
                        Uri uri;
                        // Above API 24 the file goes out as a content URI from FileProvider under
                        // AUTHORITY; on API 24 exactly a file URI is sent straight to
                        // startActivity, with no chooser and no NEW_TASK flag.
                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(context, AUTHORITY, picFile);
                        } else if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.N) {
                            uri = Uri.fromFile(picFile);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            context.startActivity(intent);
                            return;
                        } else {
                            uri = Uri.fromFile(picFile);
                        }
                        intent.putExtra(Intent.EXTRA_STREAM, uri);// 导出的文件
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // Any failure here, including no activity able to receive the intent, is
                    // caught and shown as a toast.
                    context.startActivity(Intent.createChooser(intent, "Share"));
                } catch (Throwable e) {
                    ToastUtil.showShort(context, "分享异常：" + e.toString());
                }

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


    /**
     * Scans the installed package list in order; a null list counts as not installed.
     */
    private boolean isInstallApp(Context context, String app_package) {
        // 获取所有已安装程序的包信息
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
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
     * Reuses the view's drawing cache, which is null if the view cannot be drawn into a cache.
     */
    private Bitmap createBitmap(View view) {
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * Missing parent directories are created. Errors are printed and the file at the path is
     * deleted.
     */
    public void savaBitmap(String path, Bitmap bitmap) {
        FileOutputStream fOut = null;
        try {
            File f = new File(path);
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }
            f.createNewFile();
            fOut = new FileOutputStream(f);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        } catch (Exception e) {
            e.printStackTrace();
            new File(path).delete();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the bitmap to filePath as JPEG at quality 60 even though the name ends in .png, then
     * adds the image to the media store under the title inviteCode.png and asks the media scanner
     * to scan the file. The file URI is returned even if the media store insert fails, since that
     * error is only printed.
     */
    public Uri saveImageToGallery(Context context, Bitmap bmp) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        String fileName = "inviteCode.png";
        File mFile = new File(filePath);
        if (!mFile.getParentFile().exists()) {
            mFile.getParentFile().mkdirs();
        }
        try {

            FileOutputStream fos = new FileOutputStream(mFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(mFile);

            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), mFile.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return uri;
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null on a write error; generatePicShare then shares nothing.
            return null;
        }
    }

    /**
     * Authority passed to FileProvider.getUriForFile when share runs above API 24.
     */
    private static final String AUTHORITY = "com.zenrevo.daas.android.fileProvider";
}
