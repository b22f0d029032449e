/*
 * Runs the settings screen: each row either opens another screen or starts an action through the
 * presenter, and results come back through onSucc, onFail and dismissDialog. A log upload zips the
 * app's log folder into one archive on external storage and sends it only if zipping worked.
 * Account cancellation starts only after the confirm dialog is accepted. onSucc tells the two
 * requests apart by the URL that SettingModel puts on each response. After a successful
 * cancellation it clears the push alias, the stored key, the local stores and the network helper,
 * then returns to MainActivity marked offline.
 */
package com.zenrevo.daas.guard.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.ziputil.zip.IZipCallback;
import com.zenrevo.daas.common.ziputil.zip.ZipManager;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.dialog.CancelDialog;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.security.utils.KeyStoreUtil;

import java.io.File;

public class SettingActivity extends BaseMvpActivity<SettingPresenter, SettingContract.V> implements SettingContract.V, View.OnClickListener {

    private ImageView imgBack;
    private TextView textTitle;
    private RelativeLayout layoutChangePwd,layoutCallSetting,layoutVersion,layoutUpload,layoutCancel;
    private TextView textVersion;
    /**
     * createPresenter returns this same field, so the instance the click handlers call directly is
     * the one handed to the base class, whose listeners route results back to this view.
     */
    private SettingPresenter presenter = new SettingPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // initView must run after setContentView, because findViewById only finds views in the
        // inflated layout.
        initView();
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("设置");
        layoutChangePwd = findViewById(R.id.layoutChangePwd);
        layoutChangePwd.setOnClickListener(this);
        layoutCallSetting = findViewById(R.id.layoutCallSetting);
        layoutCallSetting.setOnClickListener(this);
        layoutVersion = findViewById(R.id.layoutVersion);
        layoutVersion.setOnClickListener(this);
        textVersion = findViewById(R.id.textVersion);
        // Shows the version name and code joined by an underscore; for example, name "2.1" and
        // code 21 show "2.1_21".
        textVersion.setText(AppUtils.getVersionName(this)+"_"+AppUtils.getVersionCode(this));
        layoutUpload = findViewById(R.id.layoutUpload);
        layoutUpload.setOnClickListener(this);
        layoutCancel = findViewById(R.id.layoutCancel);
        layoutCancel.setOnClickListener(this);
    }

    @Override
    protected SettingPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onSmsFail(String msg) {

    }

    @Override
    public void timer(int second) {

    }

    @Override
    public void onSucc(BaseResponse response) {
        // These strings must equal the URLs set by SettingModel's upload and cancel callbacks. A
        // success from any other request, such as a password change, falls through and does
        // nothing here.
        if ("https://api.service.example/api-app-portal/v1/log/run-log".equals(response.getRequestUrl())) {
            showMessage("上报成功");
        } else if ("https://api.service.example/api-app-portal/v1/user/cancel".equals(response.getRequestUrl())) {
            showMessage("注销成功");
            // Cleanup after cancellation removes the push alias and tags, the keystore entry, both
            // local stores and the network helper's state before the main screen is opened.
            PushService.getInstance().deleteAliasAndTags(SettingActivity.this,123);
            // The key name is built from the MD5 of the phone number read from UserDb, so this
            // line has to run before UserDb is cleared.
            KeyStoreUtil.deleteKey("abb_app_alias_"+Md5Utils.getMd5Result(UserDb.getUserPhone(SettingActivity.this)));
            UserDb.clear(SettingActivity.this);
            MainDb.clear(SettingActivity.this);
            new NetHelper().clear();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("offline", true);
            // When MainActivity.live is 1, FLAG_ACTIVITY_CLEAR_TOP brings back the MainActivity
            // already on the back stack and closes the activities above it. Otherwise a new
            // MainActivity is started on top.
            if(MainActivity.live == 1){
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    /**
     * Pads a number below 10 to two digits: 5 gives "05" and 12 gives "12".
     */
    public String standardTime(int t) {
        if(t < 10) {
            return "0" + t;
        }
        return t + "";
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.layoutChangePwd) {
            Intent intent = new Intent(this, ChangePwdActivity.class);
            startActivity(intent);
        } else if (resId == R.id.layoutCallSetting) {
            Intent intent = new Intent(this, CallSettingActivity.class);
            startActivity(intent);
        } else if (resId == R.id.layoutUpload) {
            // The zip and upload are handed to ThreadPools, so the click handler returns at once.
            // Only the upload request, or the failure branch in onFinish, closes the loading
            // dialog.
            ThreadPools.execute(new Runnable() {
                @Override
                public void run() {
                    showLoading();
                    // The source is the "log" folder under the app's internal files directory. The
                    // archive is written to a fixed name at the root of external storage.
                    final String path = getFilesDir().getAbsolutePath() + "/log";
                    final String zipPath = Environment.getExternalStorageDirectory().getPath() + "/abb_daas_app_log.zip";
                    File zipFile = new File(zipPath);
                    // An archive left from an earlier run is deleted first, so the exists check in
                    // onFinish can only pass for an archive made by this run.
                    if (zipFile.exists()) {
                        zipFile.delete();
                    }
                    ZipManager.zip(path, zipPath, new IZipCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onProgress(int percentDone) {

                        }

                        @Override
                        public void onFinish(boolean success) {
                            File zipFile = new File(zipPath);
                            // A request is made only when zipping succeeded and an archive exists.
                            // Otherwise the loading dialog is closed and a failure message is shown
                            // without any request.
                            if (success && zipFile.exists()) {
                                Log.i(SettingActivity.class.getSimpleName(), "正在上传" + path);
                                presenter.uploadRunLog(zipFile);
                            } else {
                                dismissDialog();
                                showMessage("上报失败");
                            }
                        }
                    });
                }
            });
        } else if (resId == R.id.layoutCancel) {
            // Nothing is sent until the user agrees. The dialog is closed and the loading
            // indicator shown before the cancel request is made.
            final CancelDialog dialog = new CancelDialog(SettingActivity.this);
            dialog.setOnAgreeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    showLoading();
                    presenter.cancelUser();
                }
            });
            dialog.show();
        }
    }
}
