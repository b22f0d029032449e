/*
 * Screen for filing a repair request: the user picks one of their communities, writes a
 * description and attaches pictures from the camera or the album. Submitting uploads the pictures
 * one at a time through RepairPresenter and collects each returned picture URL in picKeys. Only
 * after the last upload does it send the launch request with the community id, text and keys.
 * Every server reply arrives in onSucc and is told apart by its request URL, while onFail shows
 * the message and re-enables submit. PicAdapter shows the chosen pictures and reports delete and
 * preview taps back through OnPicListener.
 */
package com.zenrevo.daas.guard.mine.repair;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.selectimg.ImageSelector;
import com.zenrevo.daas.common.utils.BitmapUtils;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.guard.dialog.SelectPicDialog;
import com.zenrevo.daas.guard.dialog.ShowPicDialog;
import com.zenrevo.daas.network.request.RepairLaunchParam;
import com.zenrevo.daas.network.response.PicResponse;
import com.zenrevo.daas.permission.PermissionManager;
import com.zenrevo.daas.permission.runtime.Permission;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RepairActivity extends BaseMvpActivity<RepairPresenter, RepairContract.V> implements View.OnClickListener, RepairContract.V {

    private ImageView imgBack;
    private RelativeLayout layoutCom;
    private TextView textComName;
    private EditText etContent;
    private RecyclerView recyclerView;
    private ImageView imgAdd;
    private TextView textNum;
    private Button btnSubmit;
    private LinearLayout layoutRecord;
    /**
     * Created eagerly so that createPresenter returns the same instance this class calls directly.
     */
    private RepairPresenter repairPresenter = new RepairPresenter();

    /**
     * Holds only communities whose property menu is enabled; cPosition indexes into this list and
     * defaults to 0.
     */
    private List<MyCommunityResponse> comList = new ArrayList<>();
    private List<MyCommunityResponse> comListBeforeFilte;
    private int cPosition = 0;
    /**
     * Server picture URLs gathered during one submit; its size also serves as the index of the
     * next file in pathList to upload.
     */
    private List<String> picKeys = new ArrayList<>();


    private static final int REQUEST_TAKE = 1;
    private static final int REQUEST_PHOTO = 2;
    /**
     * Fixed once per activity instance, so the photo the camera writes and the file
     * onActivityResult reads share the same name. Each compressed copy adds the counter k, giving
     * compress_<name>0.png, compress_<name>1.png and so on, so copies made by this screen don't
     * overwrite each other.
     */
    private String filename = "repair_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    private String fileDirPath = Environment.getExternalStorageDirectory().getPath() + "/abb_app";
    private int k = 0;
    /**
     * Local paths of the compressed pictures, backing the adapter, the (n/3) counter and the
     * upload chain. The list is kept to three by hiding the add button and by capping album picks.
     */
    private List<String> pathList = new ArrayList<>();
    private PicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        initView();
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        layoutCom = findViewById(R.id.layoutCom);
        layoutCom.setOnClickListener(this);
        textComName = findViewById(R.id.textComName);
        etContent = findViewById(R.id.etContent);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PicAdapter(this, null, recyclerView);
        adapter.setOnPicListener(new PicAdapter.OnPicListener() {
            @Override
            public void onDelete(int position) {
                // Removes by the position the adapter reported, then shows the add button again
                // once there is room below three pictures.
                pathList.remove(position);
                textNum.setText("(" + pathList.size() + "/3)");
                if (pathList.size() < 3) {
                    imgAdd.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowPic(String picUrl) {
                ShowPicDialog showPicDialog = new ShowPicDialog(RepairActivity.this);
                showPicDialog.setPicUrl(picUrl);
                showPicDialog.show();
            }
        });
        recyclerView.setAdapter(adapter);
        imgAdd = findViewById(R.id.imgAdd);
        imgAdd.setOnClickListener(this);
        textNum = findViewById(R.id.textNum);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        layoutRecord = findViewById(R.id.layoutRecord);
        layoutRecord.setOnClickListener(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        comListBeforeFilte = UserDb.getCommunityList(this);
        if (comListBeforeFilte != null && comListBeforeFilte.size() > 0) {
            for (int i = 0; i < comListBeforeFilte.size(); i++) {
                if (comListBeforeFilte.get(i).isShowPropertyMenu()) {
                    comList.add(comListBeforeFilte.get(i));
                }
            }
        }

        // Selects the home community; the loop does not stop at a match, so if several entries
        // share the home id the last one wins. When none matches, cPosition stays 0 but the name
        // label stays empty, and submit is refused until the user picks a community.
        if (comList != null && comList.size() > 0) {
            for (int i = 0; i < comList.size(); i++) {
                if (comList.get(i).getId() == UserDb.getHomeComId(this)) {
                    cPosition = i;
                    if (!TextUtils.isEmpty(comList.get(cPosition).getName())) {
                        // Names longer than 8 characters are cut to their first 8 plus an
                        // ellipsis: a 10-character name shows as 8 characters followed by …, while
                        // an 8-character name is shown whole.
                        if (comList.get(cPosition).getName().length() > 8) {
                            textComName.setText(comList.get(cPosition).getName().substring(0, 8) + "…");
                        } else {
                            textComName.setText(comList.get(cPosition).getName());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected RepairPresenter createPresenter() {
        return repairPresenter;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.layoutCom) {
            // The picker opens preselected on cPosition and, on confirm, updates both cPosition
            // and the label with the same 8-character truncation used at start-up.
            if (comList != null && comList.size() > 0) {
                SelectListDialog dialog = new SelectListDialog(this);
                dialog.setTitle("选择小区");
                dialog.setList(comList);
                dialog.setCurPosition(cPosition);
                dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                    @Override
                    public void onClick(int position) {
                        cPosition = position;
                        if (!TextUtils.isEmpty(comList.get(cPosition).getName())) {
                            if (comList.get(cPosition).getName().length() > 8) {
                                textComName.setText(comList.get(cPosition).getName().substring(0, 8) + "…");
                            } else {
                                textComName.setText(comList.get(cPosition).getName());
                            }
                        }
                    }
                });
                dialog.show();
            } else {
                showMessage("暂无可选择小区");
            }
        } else if (resId == R.id.imgAdd) {
            showPicDialog();
        } else if (resId == R.id.btnSubmit) {
            // A non-empty label stands for a chosen community, because it is only set when a
            // community is selected.
            if (TextUtils.isEmpty(textComName.getText().toString())) {
                showMessage("请选择小区");
                return;
            }
            if (TextUtils.isEmpty(etContent.getText().toString())) {
                showMessage("请填写报修内容");
                return;
            }
            // The button stays disabled for the whole upload-and-launch chain. Only onFail turns
            // it back on, and a successful launch closes the screen.
            btnSubmit.setEnabled(false);
            showLoading();
            if (pathList.size() > 0) {
                // Clearing first means that a retry after a failure uploads every picture again,
                // starting from the first.
                picKeys.clear();
                repairPresenter.repairPicture(new File(pathList.get(0)));
            } else {
                RepairLaunchParam repairLaunchParam = new RepairLaunchParam();
                repairLaunchParam.setCommunityId(comList.get(cPosition).getId());
                repairLaunchParam.setContent(etContent.getText().toString());
                if (picKeys.size() > 0) {
                    repairLaunchParam.setPicKeys(picKeys);
                }
                repairPresenter.repairLaunch(repairLaunchParam);
            }
        } else if (resId == R.id.layoutRecord) {
            Intent intent = new Intent(this, RepairRecordActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Both kinds of reply share this method, so the request URL decides the branch; responses
        // from any other request fall through both checks.
        if ("https://api.portal.example/api-app-portal/v1/repair/launch".equals(response.getRequestUrl())) {
            showMessage("提交成功");
            Intent intent = new Intent(this, RepairRecordActivity.class);
            startActivity(intent);
            finish();
        } else if ("https://api.portal.example/api-app-portal/v1/repair/picture".equals(response.getRequestUrl())) {
            // The picture endpoint's reply is a PicResponse, so the cast gives access to the
            // uploaded picture's URL.
            PicResponse picResponse = (PicResponse) response;
            picKeys.add(picResponse.getPicUrl());
            // Trace with three pictures: after the first upload picKeys holds 1, so
            // pathList.get(1) is uploaded next. After the third upload the sizes are equal, and
            // the launch is sent with all three keys.
            if (pathList.size() > picKeys.size()) {
                showLoading();
                repairPresenter.repairPicture(new File(pathList.get(picKeys.size())));
            } else {
                showLoading();
                RepairLaunchParam repairLaunchParam = new RepairLaunchParam();
                repairLaunchParam.setCommunityId(comList.get(cPosition).getId());
                repairLaunchParam.setContent(etContent.getText().toString());
                if (picKeys.size() > 0) {
                    repairLaunchParam.setPicKeys(picKeys);
                }
                repairPresenter.repairLaunch(repairLaunchParam);
            }
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
        // Re-enabled so the user can submit again; the next submit clears picKeys and restarts the
        // uploads.
        btnSubmit.setEnabled(true);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKE || requestCode == REQUEST_PHOTO) {
            // A camera result counts only on RESULT_OK, because the photo was written to the
            // preset file rather than returned in data. Album results are read from data through
            // ImageSelector.
            if (requestCode == REQUEST_TAKE && resultCode == RESULT_OK) {//拍照
                // Every picture is first compressed into fileDirPath, and only the compressed
                // copy's path is kept for display and upload.
                File newFile = BitmapUtils.compress(new File(fileDirPath + File.separator + filename + ".png"), fileDirPath, "compress_" + filename + k++ + ".png");
                pathList.add(newFile.getPath());
            } else if (requestCode == REQUEST_PHOTO && data != null) {//从相册中选择图片
                List<String> paths = ImageSelector.getImagePaths(data);
                if (paths != null && paths.size() > 0) {
                    for (int i = 0; i < paths.size(); i++) {
                        File newFile = BitmapUtils.compress(new File(paths.get(i)), fileDirPath, "compress_" + filename + k++ + ".png");
                        pathList.add(newFile.getPath());
                    }
                }
            }
            // The list is refreshed even when nothing was added. The add button is hidden at
            // exactly three pictures and reappears through onDelete.
            adapter.setNewData(pathList);
            textNum.setText("(" + pathList.size() + "/3)");
            if (pathList.size() == 3) {
                imgAdd.setVisibility(View.GONE);
            }
        }
    }

    private void showPicDialog() {
        SelectPicDialog dialog = new SelectPicDialog(this);
        dialog.show();
        dialog.getTextTakePic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking a photo needs the camera and storage groups, while the album needs only
                // storage. On denial nothing happens, and the dialog closes right after the
                // request either way.
                new PermissionManager() {
                    protected int getRequestCode() {
                        return 0;
                    }

                    protected void onGetAllPermissionSuc(List<String> grantPermissions) {
                        openSysCamera();
                    }

                    protected void onPermissDenied(List<String> deniedPermissions) {
                    }

                }.getPermissionGroups(RepairActivity.this, Permission.Group.CAMERA, Permission.Group.STORAGE);
                dialog.dismiss();
            }
        });
        dialog.getTextPhoto().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PermissionManager() {
                    @Override
                    protected int getRequestCode() {
                        return 0;
                    }

                    protected void onGetAllPermissionSuc(List<String> grantPermissions) {
                        openPhoto();
                    }

                    protected void onPermissDenied(List<String> deniedPermissions) {
                    }

                }.getPermissionGroups(RepairActivity.this, new String[][]{Permission.Group.STORAGE});
                dialog.dismiss();
            }
        });
    }

    // 开启系统拍照
    private void openSysCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File fileDir = new File(fileDirPath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(fileDirPath + File.separator + filename + ".png");
        Uri imgUriOri;
        if (Build.VERSION.SDK_INT < 24) {
            imgUriOri = Uri.fromFile(file);
        } else {
            imgUriOri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri);
        startActivityForResult(cameraIntent, REQUEST_TAKE);
    }

    // 打开相册
    private void openPhoto() {
        // Limits album picks to the remaining slots: with one picture already chosen, up to two
        // more can be selected.
        ImageSelector.show(this, REQUEST_PHOTO, 3 - pathList.size());
    }

    /**
     * Shows picture paths as rounded thumbnails and leaves deletion and preview to the activity,
     * which owns pathList.
     */
    static class PicAdapter extends MyBaseQuickAdapter<String> {

        /**
         * Held weakly so the adapter does not keep the activity alive; Glide receives whatever the
         * reference still holds.
         */
        private WeakReference<Context> weakReference;
        private OnPicListener onPicListener;

        public PicAdapter(Context context, List<String> data, RecyclerView recyclerview) {
            super(context, R.layout.item_show_pic, data, recyclerview);
            weakReference = new WeakReference<>(context);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            ImageView imgPic = helper.getView(R.id.imgPic);
            File newFile = new File(item);
            GlideUtil.getInstance().loadFileRound(weakReference.get(), newFile, 0, 5, imgPic);
            helper.setOnClickListener(R.id.imgPic, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPicListener != null) {
                        onPicListener.onShowPic(item);
                    }
                }
            }).setOnClickListener(R.id.layoutDelete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPicListener != null) {
                        // The position is read when delete is tapped rather than when the row is
                        // bound, so it stays correct after earlier rows were removed.
                        onPicListener.onDelete(helper.getAdapterPosition());
                    }
                }
            });
        }

        public void setOnPicListener(OnPicListener onPicListener) {
            this.onPicListener = onPicListener;
        }

        interface OnPicListener {

            void onDelete(int position);

            void onShowPic(String picUrl);
        }
    }
}
