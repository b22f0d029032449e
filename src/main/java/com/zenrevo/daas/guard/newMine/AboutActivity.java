/*
 * Shows the about screen with the version, agreement pages, log upload and the project
 * configuration entry. Tapping the log row checks storage permission, and a confirm popup then
 * leads to Upload. Upload runs on pool threads: it trims and zips the app log folder, zips the SDK
 * log folder to the same path, and sends the archive through the presenter. The presenter answers
 * through onSucc, onFail and dismissDialog. onSucc tells the upload reply from the
 * construction-state reply by request URL, and the latter opens gateway or room configuration.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.permission.PermissionInterceptor;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.ziputil.zip.IZipCallback;
import com.zenrevo.daas.common.ziputil.zip.ZipManager;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.databinding.ActivityAboutBinding;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.mine.setting.SettingContract;
import com.zenrevo.daas.guard.mine.setting.SettingPresenter;
import com.zenrevo.daas.guard.web.WebActivity;
import com.zenrevo.daas.network.response.ConsturctionStateResponse;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class AboutActivity extends BaseMvpActivity<SettingPresenter, SettingContract.V> implements View.OnClickListener, SettingContract.V {

    private ActivityAboutBinding binding;
    private ImageView imgBack;
    private TextView textTitle;
    /**
     * Created here and returned from createPresenter, so this one instance serves the base class
     * and also the direct calls in onClick and Upload.
     */
    private SettingPresenter presenter = new SettingPresenter();
    ConfirmPopup mConfirmPopup;
    /**
     * 3 × 1024 × 1024 = 3,145,728 bytes. filterFile deletes app log files larger than this before
     * zipping.
     */
    private static final long SINGLE_FILE_SIZE = 3L * 1024L * 1024L;
    public static final long MB_COEFFICIENT = 1024L * 1024L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected SettingPresenter createPresenter() {
        return presenter;
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.about));
        binding.llLournal.setOnClickListener(this);
        binding.layoutServiceAgreement.setOnClickListener(this);
        binding.layoutPrivateAgreement.setOnClickListener(this);
        binding.recordNum.setOnClickListener(this);
        binding.llNeedback.setOnClickListener(this);
        binding.projectConfiguration.setOnClickListener(this);
        binding.tvVersion.setText("V" + AppUtils.getVersionName(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.llLournal) {
            // The popup opens at once only when both storage permissions are already granted.
            // Otherwise they are requested with an explanation interceptor.
            boolean toLoc = XXPermissions.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            if (toLoc) {
                showPop();
            } else {
                XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").interceptor(new PermissionInterceptor(
                        getString(R.string.upload_log_permission))).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the request was granted. In that case the
                        // popup is withheld and a message is shown.
                        if (!all) {
                            ToastUtil1.s(getString(R.string.main_suspension_frame3));
                            return;
                        }
                        showPop();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil1.s(getString(R.string.read_write_permission_fail));
                    }
                });
            }

        } else if (v.getId() == R.id.layoutServiceAgreement) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("webTitle", getResources().getString(R.string.software_license_service_agreement));
            intent.putExtra("webUrl", "https://static.portal.example/agreements/Service-Agreement.html");
            startActivity(intent);
        } else if (v.getId() == R.id.layoutPrivateAgreement) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("webTitle", getResources().getString(R.string.privacy_agreement));
            intent.putExtra("webUrl", "https://static.portal.example/agreements/Privacy-Agreement.html");
            startActivity(intent);
        } else if (v.getId() == R.id.llNeedback) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("webUrl", "https://static.portal.example/agreements/open/User-Open-Source-Statement.html?needback");
            startActivity(intent);
        } else if (v.getId() == R.id.record_num) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("webUrl", "https://static.portal.example/app/record-number/user-app-record.html");
            intent.putExtra("webTitle", getResources().getString(R.string.record_num));
            startActivity(intent);
        } else if (v.getId() == R.id.project_configuration) {
            // The result arrives in onSucc or onFail, and both of those route on to a
            // configuration screen.
            presenter.consturctionState();
        }
    }

    private void showPop() {
        // Any popup still showing is dismissed before a new one replaces the field, so only one is
        // on screen.
        if (mConfirmPopup != null && mConfirmPopup.isShowing()) {
            mConfirmPopup.dismiss();
        }
        mConfirmPopup = new ConfirmPopup(this);
        mConfirmPopup.setContent(getResources().getString(R.string.me_help));
        mConfirmPopup.setRightText(getResources().getString(R.string.Upload_log));
        mConfirmPopup.showAtLocation(textTitle, Gravity.CENTER, 0, 0);

        mConfirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void confirm() {
                Upload();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void Upload() {
        // Each step runs on a pool thread, and each zip callback schedules the next step. The
        // archive is therefore read only after the zip call reports that it has finished.
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                showLoading();
                String uploadFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/log";
                //过滤大的文件
                filterFile(uploadFile);
                // The old archive is deleted so the zip below starts from nothing at that path.
                String zipPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/portal_app_log.zip";
                File zipFile = new File(zipPath);
                if (zipFile.exists()
                ) {
                    zipFile.delete();
                }
                // success is not checked, so the next step runs after every finish.
                ZipManager.zip(uploadFile, zipPath, new IZipCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFinish(boolean success) {
                        ThreadPools.execute(new Runnable() {
                            @Override
                            public void run() {
                                // The SDK log folder sits under a separate external files
                                // directory from the app logs.
                                String sdkUploadFile = getExternalFilesDir("lzmh") + "/zmtsdk_log";
                                File logDir = new File(sdkUploadFile);
                                if (logDir.exists()) {
                                    File[] files = logDir.listFiles();
                                    // listFiles returns null when the folder cannot be listed. In
                                    // that case only the archive from the first zip is uploaded,
                                    // if it exists, and the SDK folder is not zipped.
                                    if (files == null) {
                                        if (zipFile != null && zipFile.exists()) {
                                            Log.i("SettingActivity", getResources().getString(R.string.me_uploading) + sdkUploadFile);
                                            presenter.uploadRunLog(zipFile);
                                        } else {
                                            // With no archive to send, loading ends and the
                                            // failure message is shown.
                                            dismissDialog();
                                            showMessage(getResources().getString(R.string.me_uploading_error));
                                        }
                                        return;
                                    }
                                    for (int i = 0; i < files.length; i++) {
                                        // 48 hours is 172,800,000 ms, so older SDK log files are
                                        // deleted before the folder is zipped.
                                        if ((System.currentTimeMillis() - files[i].lastModified()) > (long) 1000 * 60 * 60 * 48) {//大于两天的slog删除
                                            files[i].delete();
                                        }
                                    }
                                }
                                // Writes to the same zipPath as the first zip, so whatever file
                                // sits at that path is what gets sized and uploaded below.
                                ZipManager.zip(sdkUploadFile, zipPath, new IZipCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onFinish(boolean success) {
                                        ThreadPools.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                File file = new File(zipPath);
                                                // 15 × 1024 × 1024 × 2 = 31,457,280 bytes. Above
                                                // that size, each file in the SDK log folder is
                                                // deleted and no upload is made.
                                                if (getFileSize(file) > (long) 15 * 1024 * 1024 * 2) {//两个合一起最大30M
                                                    //删除文件
                                                    File collectDir = new File(sdkUploadFile);
                                                    if (collectDir.exists()) {
                                                        File[] files = collectDir.listFiles();
                                                        for (int i = 0; i < files.length; i++) {
                                                            files[i].delete();
                                                        }
                                                    }
                                                    dismissDialog();
                                                    showMessage(getResources().getString(R.string.me_uploading_error));
                                                    return;
                                                }
                                                // getFileSize returns -1 on a read error and 0 for a
                                                // missing file, and both fall under the limit. This
                                                // existence check is what decides whether the upload
                                                // goes ahead.
                                                if (file.exists()) {
                                                    Log.i("SettingActivity", getResources().getString(R.string.me_uploading) + sdkUploadFile);
                                                    presenter.uploadRunLog(file);
                                                } else {
                                                    dismissDialog();
                                                    showMessage(getResources().getString(R.string.me_uploading_error));
                                                }

                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    private void filterFile(String uploadFile) {
        File logDir = new File(uploadFile);
        // A missing log folder is created, so the later zip has a directory to read even when it
        // is empty.
        if (logDir.exists()) {
            File[] files = logDir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    //删除大于3M的文件
                    if (getFileSize(files[i]) > SINGLE_FILE_SIZE) {
                        files[i].delete();
                    }
                }
            }
        } else {
            logDir.mkdirs();
        }
    }


    /**
     * Takes the size from available() on a fresh stream. It returns 0 when the file does not exist
     * and -1 on any exception, so callers that compare against a positive limit treat both cases
     * as small.
     */
    private static long getFileSize(File f) {
        long size = 0;
        try {
            if (f.exists()) {
                try (FileInputStream fis = new FileInputStream(f)) {
                    size = fis.available();
                }
            } else {
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (Exception e) {
            return -1;
        }
        return size;
    }

    @Override
    public void onSucc(BaseResponse response) {
        // The upload reply is matched by its full request URL, and the construction-state reply by
        // its path only.
        if ("https://api.service.example/api-app-portal/v1/log/run-log".equals(response.getRequestUrl())) {
            ToastUtil1.s(getResources().getString(R.string.me_successfully_reported));
        }  else if (response.getRequestUrl().equals("/api-app-portal-construction/construction/api/v1/app/construction/constructor/consturctionState")) {
            ConsturctionStateResponse data = (ConsturctionStateResponse) response;
            // Only IN_CONSTRUCTION opens gateway configuration with the room details. Any other
            // status, including null, opens room configuration.
            if ("IN_CONSTRUCTION".equals(data.getConstructionStatus())) {
                startProjectGatewayConfigActivity(data);
            } else {
                startActivity(new Intent(this, ProjectConfigRoomActivity.class));
            }
        }
    }
    private void startProjectGatewayConfigActivity(ConsturctionStateResponse data) {
        if (data == null) {
            return;
        }
        Intent intent = new Intent(this, ProjectGatewayConfigActivity.class);
        intent.putExtra("communityName", data.getCommunityName());
        intent.putExtra("tenementName", data.getTenementName());
        intent.putExtra("unitName", data.getUnitName());
        intent.putExtra("name", data.getName());
        intent.putExtra("roomId", data.getRoomId());
        // The familyId extra is filled from the response's SDK family id.
        intent.putExtra("familyId", data.getTuyaFamilyId());
        startActivity(intent);
    }

    @Override
    public void onFail(String error) {
        dismissLoading();
        // A failed construction-state request is marked by this prefix in the error text. It still
        // opens room configuration instead of showing the error.
        if (error.contains("consturctionState: ")) {
            startActivity(new Intent(this, ProjectConfigRoomActivity.class));
            return;
        }
        showMessage(error);
    }

    @Override
    public void onSmsFail(String message) {

    }

    @Override
    public void timer(int count) {

    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }
}
