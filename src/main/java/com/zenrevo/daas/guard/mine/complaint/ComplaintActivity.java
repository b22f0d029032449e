/*
 * Collects a complaint about one community, with up to three photos, and submits it. initData
 * keeps only communities with isShowPropertyMenu set and preselects the one matching UserDb's home
 * community. Photos from the camera or the gallery are compressed into fileDirPath, and their
 * paths are kept in pathList, which also feeds PicAdapter. On submit the photos are uploaded one
 * at a time, each onSucc for the picture endpoint starting the next upload. Once every photo key
 * is collected in picKeys, the complaint launch request is sent. A failed request re-enables the
 * submit button.
 */
package com.zenrevo.daas.guard.mine.complaint;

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
import com.zenrevo.daas.network.request.ComplaintLaunchParam;
import com.zenrevo.daas.network.response.PicResponse;
import com.zenrevo.daas.permission.PermissionManager;
import com.zenrevo.daas.permission.runtime.Permission;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ComplaintActivity extends BaseMvpActivity<ComplaintPresenter, ComplaintContract.V> implements View.OnClickListener, ComplaintContract.V {
    private ImageView imgBack;
    private RelativeLayout layoutCom;
    private TextView textComName;
    private EditText etContent;
    private RecyclerView recyclerView;
    private ImageView imgAdd;
    private TextView textNum;
    private Button btnSubmit;
    private LinearLayout layoutRecord;

    private ComplaintPresenter complaintPresenter = new ComplaintPresenter();
    private List<MyCommunityResponse> comList = new ArrayList<>(); // 经过过滤之后的所有有物业权限的小区
    private List<MyCommunityResponse> comListBeforeFilte; // 过滤前的所有小区
    /**
     * Index into comList of the chosen community. It stays 0 when the home community isn't found,
     * but the name label then stays empty, so submit demands an explicit choice.
     */
    private int cPosition = 0;
    private PicAdapter adapter;
    /**
     * Server keys for photos already uploaded in the current submit. Their count also gives the
     * index in pathList of the next photo to send.
     */
    private List<String> picKeys = new ArrayList<>();

    private final static int REQUEST_TAKE = 1;
    private final static int REQUEST_PHOTO = 2;
    /**
     * Computed once per activity instance, so every camera shot writes over the same raw file
     * before it is compressed.
     */
    private String filename = "complaint_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    private String fileDirPath = Environment.getExternalStorageDirectory().getPath() + "/abb_app";
    /**
     * Counter appended to compressed file names so each photo gets its own file even though
     * filename is fixed. For example, the first two become compress_<filename>0.png and
     * compress_<filename>1.png.
     */
    private int k = 0;
    /**
     * Local paths of the compressed photos, at most three as enforced by the add button and the
     * gallery limit.
     */
    private List<String> pathList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);

        initView();
    }

    private void initView(){
        imgBack = (ImageView)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        layoutCom = (RelativeLayout)findViewById(R.id.layoutCom);
        layoutCom.setOnClickListener(this);
        textComName = (TextView)findViewById(R.id.textComName);
        etContent = (EditText)findViewById(R.id.etContent);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PicAdapter(this, null, recyclerView);
        adapter.setOnPicListener(new PicAdapter.OnPicListener() {
            @Override
            public void onDelete(int position) {
                // Removes by the adapter position of the tapped row, then refreshes the "(n/3)"
                // counter. Dropping below three brings the add button back.
                pathList.remove(position);
                textNum.setText("(" + pathList.size() + "/3)");
                if(pathList.size() < 3){
                    imgAdd.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowPic(String picUrl) {
                ShowPicDialog showPicDialog = new ShowPicDialog(ComplaintActivity.this);
                showPicDialog.setPicUrl(picUrl);
                showPicDialog.show();
            }
        });
        recyclerView.setAdapter(adapter);
        imgAdd = (ImageView)findViewById(R.id.imgAdd);
        imgAdd.setOnClickListener(this);
        textNum = (TextView)findViewById(R.id.textNum);
        btnSubmit = (Button)findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        layoutRecord = (LinearLayout)findViewById(R.id.layoutRecord);
        layoutRecord.setOnClickListener(this);

        initData();
    }

    /**
     * Filters all stored communities down to those with the property menu enabled; only these can
     * be chosen or submitted against.
     */
    private void initData(){
        comListBeforeFilte = UserDb.getCommunityList(this);
        if(comListBeforeFilte != null && comListBeforeFilte.size() > 0){
            for(int i = 0;i < comListBeforeFilte.size();i++){
                if(comListBeforeFilte.get(i).isShowPropertyMenu()){
                    comList.add(comListBeforeFilte.get(i));
                }
            }
        }
        if(comList != null && comList.size() > 0){
            for(int i = 0;i < comList.size();i++){
                // Shows the name cut to eight characters plus an ellipsis when longer. A
                // ten-character name therefore appears as its first eight characters followed by
                // "…".
                if(comList.get(i).getId() == UserDb.getHomeComId(this)){
                    cPosition = i;

                    if(!TextUtils.isEmpty(comList.get(cPosition).getName())){
                        if(comList.get(cPosition).getName().length() > 8){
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
    protected ComplaintPresenter createPresenter() {
        return complaintPresenter;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if(resId == R.id.imgBack){
            finish();
        } else if(resId == R.id.layoutCom){
            // An empty filtered list means no community can be chosen, and the label stays empty.
            if(comList != null && comList.size() > 0){
                SelectListDialog dialog = new SelectListDialog<MyCommunityResponse>(this);
                dialog.setTitle("选择小区");
                dialog.setList(comList);
                dialog.setCurPosition(cPosition);
                dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                    @Override
                    public void onClick(int position) {
                        cPosition = position;
                        if(!TextUtils.isEmpty(comList.get(cPosition).getName())){
                            if(comList.get(cPosition).getName().length() > 8){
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
        } else if(resId == R.id.imgAdd){
            showPicDialog();
        } else if(resId == R.id.btnSubmit){
            // The label text doubles as the "community chosen" check, since it is only filled once
            // cPosition points at a valid entry.
            if(TextUtils.isEmpty(textComName.getText().toString())){
                showMessage("请选择小区");
                return;
            }
            if(TextUtils.isEmpty(etContent.getText().toString())){
                showMessage("请填写投诉内容");
                return;
            }
            // Disabling the button blocks a second submit while uploads run; only onFail turns it
            // back on.
            btnSubmit.setEnabled(false);
            showLoading();
            // Clears keys from any earlier failed attempt so each submit uploads the current
            // photos from the first one.
            picKeys.clear();
            if(pathList.size() > 0){
                // Uploads only the first photo here; the rest are chained from onSucc.
                complaintPresenter.complaintPicture(new File(pathList.get(0)));
            } else {
                // Without photos the complaint is launched at once, and the just-cleared picKeys
                // leaves the request without keys.
                ComplaintLaunchParam param = new ComplaintLaunchParam();
                param.setCommunityId(comList.get(cPosition).getId());
                param.setContent(etContent.getText().toString());
                if(picKeys.size() > 0){
                    param.setPicKeys(picKeys);
                }
                complaintPresenter.complaintLaunch(param);
            }
        } else if(resId == R.id.layoutRecord){
            Intent intent = new Intent(this, ComplaintRecordActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Responses are told apart by their request URL: the launch endpoint ends the flow, while
        // the picture endpoint continues the upload chain.
        if("https://api.portal.example/api-app-portal/v1/complaint/launch".equals(response.getRequestUrl())){
            showMessage("提交成功");
            // After a successful launch the user is taken to the complaint records and this screen
            // closes.
            Intent intent = new Intent(this, ComplaintRecordActivity.class);
            startActivity(intent);
            finish();
        } else if("https://api.portal.example/api-app-portal/v1/complaint/picture".equals(response.getRequestUrl())){
            PicResponse picResponse = (PicResponse) response;
            picKeys.add(picResponse.getPicUrl());
            // Two photos trace as follows: after the first upload picKeys has 1 and 2 > 1, so
            // pathList[1] is sent. After the second, 2 is not > 2, so the launch goes out with
            // both keys.
            if(pathList.size() > picKeys.size()) {
                showLoading();
                complaintPresenter.complaintPicture(new File(pathList.get(picKeys.size())));
            } else {
                showLoading();
                ComplaintLaunchParam param = new ComplaintLaunchParam();
                param.setCommunityId(comList.get(cPosition).getId());
                param.setContent(etContent.getText().toString());
                if(picKeys.size() > 0){
                    param.setPicKeys(picKeys);
                }
                complaintPresenter.complaintLaunch(param);
            }
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
        // Re-enables submit so the user can retry, and the retry restarts uploads from the first
        // photo.
        btnSubmit.setEnabled(true);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list and counter are refreshed for both request codes, even when the camera was
        // cancelled or the gallery returned no data.
        if(requestCode == REQUEST_TAKE || requestCode == REQUEST_PHOTO){
            if(requestCode == REQUEST_TAKE && resultCode == RESULT_OK){
                // Compresses the raw shot that openSysCamera asked the camera to write at
                // fileDirPath/filename.png.
                File newFile = BitmapUtils.compress(new File(fileDirPath + File.separator
                        + filename + ".png"), fileDirPath, "compress_" + filename + k++ + ".png");
                pathList.add(newFile.getPath());
            } else if(requestCode == REQUEST_PHOTO && data != null){
                List<String> paths = ImageSelector.getImagePaths(data);
                if(paths != null && paths.size() > 0){
                    for(int i = 0;i < paths.size();i++){
                        // Each picked image is compressed separately, and the counter k keeps the
                        // output names distinct.
                        File newFile = BitmapUtils.compress(new File(paths.get(i)), fileDirPath, "compress_" + filename + k++ + ".png");
                        pathList.add(newFile.getPath());
                    }
                }
            }
            adapter.setNewData(pathList);
            textNum.setText("(" + pathList.size() + "/3)");
            // Hides the add button once three photos are held; the gallery limit in openPhoto
            // stops a pick from overshooting.
            if(pathList.size() == 3){
                imgAdd.setVisibility(View.GONE);
            }
        }
    }

    static class PicAdapter extends MyBaseQuickAdapter<String> {
        private OnPicListener onPicListener;
        /**
         * Holds the context weakly for Glide image loading in convert.
         */
        private WeakReference<Context> weakReference;

        public PicAdapter(Context context, List<String> data, RecyclerView recyclerview) {
            super(context, R.layout.item_show_pic, data, recyclerview);
            weakReference = new WeakReference<>(context);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imgPic = helper.getView(R.id.imgPic);
            File newFile = new File(item);
            GlideUtil.getInstance().loadFileRound(weakReference.get(), newFile
                    , 0, 5, imgPic);
            helper.setOnClickListener(R.id.imgPic, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onPicListener != null){
                        // Passes the local file path, which ShowPicDialog receives as its picture
                        // URL.
                        onPicListener.onShowPic(item);
                    }
                }
            }).setOnClickListener(R.id.layoutDelete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onPicListener != null){
                        // Reports the holder's current position so deletion targets the row as it
                        // sits when tapped.
                        onPicListener.onDelete(helper.getAdapterPosition());
                    }
                }
            });
        }

        public void setOnPicListener(OnPicListener onPicListener){
            this.onPicListener = onPicListener;
        }

        interface OnPicListener{
            void onDelete(int position);
            void onShowPic(String picUrl);
        }
    }

    /**
     * 打开系统相机
     */
    private void openSysCamera() {
        // Asks the camera app to write the full image to a known file instead of returning a
        // thumbnail, so onActivityResult can read it by path.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File fileDir = new File(fileDirPath);
        if(!fileDir.exists()){
            fileDir.mkdirs();
        }
        File file = new File(fileDirPath + File.separator
                + filename + ".png");
        Uri imgUriOri;
        if( Build.VERSION.SDK_INT < 24) {
            imgUriOri = Uri.fromFile(file);
        } else {
            imgUriOri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileProvider", file);
        }

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri);
        startActivityForResult(cameraIntent, REQUEST_TAKE);
    }

    private void openPhoto(){
        // Limits the gallery pick to the free slots, e.g. one photo held leaves 3 - 1 = 2.
        ImageSelector.show(this, REQUEST_PHOTO, 3 - pathList.size());
    }

    /**
     * 显示选图的对话框
     */
    private void showPicDialog() {
        SelectPicDialog dialog = new SelectPicDialog(this);
        dialog.show();
        dialog.getTextTakePic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path needs both camera and storage permission groups, because the
                // shot is written to external storage. A denial does nothing.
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
                }.getPermissionGroups(ComplaintActivity.this, Permission.Group.CAMERA, Permission.Group.STORAGE);
                // The dialog closes right after the permission request starts, whatever its
                // outcome.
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
                }.getPermissionGroups(ComplaintActivity.this, Permission.Group.STORAGE);
                dialog.dismiss();
            }
        });
    }
}
