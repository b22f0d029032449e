/*
 * Edits the signed-in user's identity record: name, gender, ID number, a birthday derived from the
 * ID, and face-photo status. initView reads the foreIdentityNumber extra, asks
 * InformationCollectionPresenter for the stored record and subscribes to RxBus for face updates;
 * onSucc then fills the form. The two text watchers and the gender toggles call refreshBtn, which
 * enables save using the same required-field rules that onClick checks again before sending
 * updateUserIdentity. A successful save finishes with RESULT_OK.
 */
package com.zenrevo.daas.guard.mine.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.IDCardValidate;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.face.FaceManageActivity;
import com.zenrevo.daas.network.request.UserIdentityParam;
import com.zenrevo.daas.network.response.UserIdentityResponse;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class InformationCollectionActivity extends BaseMvpActivity<InformationCollectionPresenter, InformationCollectionContract.V>
        implements View.OnClickListener, InformationCollectionContract.V {

    /**
     * 初始化view
     */
    private ImageView imgBack, imgBoy, imgGirl;
    private TextView textTitle, textBirthday, textFaceCollect;
    private EditText etName, etIdentityNumber;
    private LinearLayout layoutBoy, layoutGirl;
    private Button btnSave;
    private RelativeLayout layoutFaceCollect;

    /**
     * Record from the last identity load. It is null until onSucc runs, and the RxBus face
     * messages later patch it in place.
     */
    UserIdentityResponse userIdentity;

    /**
     * Kept so onDestroy can unregister it from RxBus under the same tag.
     */
    private Observable<String> observable;

    private InformationCollectionPresenter presenter = new InformationCollectionPresenter<>();

    private static final int REQUEST_FACE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_collection);
        initView();
    }

    private void initView() {

        //身份证号是否必填的判断参数
        String foreIdentityNumber = getIntent().getStringExtra("foreIdentityNumber");

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("信息录入");

        etName = findViewById(R.id.etName);
        // Each watcher holds the activity weakly, and every text change reruns refreshBtn; the ID
        // watcher also rewrites the birthday.
        etName.addTextChangedListener(new NameWatcher(this));

        layoutBoy = findViewById(R.id.layoutBoy);
        layoutBoy.setOnClickListener(this);

        imgBoy = findViewById(R.id.imgBoy);

        layoutGirl = findViewById(R.id.layoutGirl);
        layoutGirl.setOnClickListener(this);

        imgGirl = findViewById(R.id.imgGirl);

        etIdentityNumber = findViewById(R.id.etIdentityNumber);
        etIdentityNumber.addTextChangedListener(new CardNumWatcher(this));

        if(foreIdentityNumber.equals("yes")){

            etIdentityNumber.setHint("请输入正确的身份证号(必填)");


        }else{

            etIdentityNumber.setHint("请输入正确的身份证号(选填)");
        }

        textBirthday = findViewById(R.id.textBirthday);

        layoutFaceCollect = findViewById(R.id.layoutFaceCollect);
        layoutFaceCollect.setOnClickListener(this);

        textFaceCollect = findViewById(R.id.textFaceCollect);

        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);

        presenter.getUserIdentity();

        // Tagged with this class's simple name, and it handles messages of the form
        // "faceUrl:<key>". An empty key sets hasFacePic 0; any other key is stored with hasFacePic
        // 1. RxJava's delay delivers one second later on a background scheduler, so the label
        // change is posted back with runOnUiThread.
        observable = RxBus.get().register(InformationCollectionActivity.class.getSimpleName(), String.class);
        observable.delay(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        if (s.substring(0, 8).equals("faceUrl:")) {
                            if (s.substring(8).isEmpty()) {
                                userIdentity.setFacePicKey("");
                                userIdentity.setHasFacePic(0);
                            } else {
                                userIdentity.setFacePicKey(s.substring(8));
                                userIdentity.setHasFacePic(1);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    textFaceCollect.setText(userIdentity.getHasFacePic() == 1 ? "已采集" : "未采集");
                                }
                            });
                        }
                    }
                });
    }


    @Override
    protected InformationCollectionPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.layoutBoy) {

            // Gender lives only in the selected state of the two icons. Picking one clears the
            // other, so save sees exactly one.
            imgBoy.setSelected(true);
            imgGirl.setSelected(false);

            refreshBtn();

        } else if (resId == R.id.layoutGirl) {

            imgBoy.setSelected(false);
            imgGirl.setSelected(true);

            refreshBtn();

        } else if (resId == R.id.layoutFaceCollect) {

            // Face collection for the current user uses userType 0 and the id from UserDb, and the
            // stored faceUrl is passed only when the record has one. It is started without a
            // result, so the new status arrives over RxBus.
            Intent intent = new Intent(InformationCollectionActivity.this, FaceManageActivity.class);
            intent.putExtra("userType", 0);
            intent.putExtra("appUserId", UserDb.getUserId(InformationCollectionActivity.this));
            if (userIdentity != null && userIdentity.getFacePicKey() != null) {
                intent.putExtra("faceUrl", userIdentity.getFacePicKey());
            }
            startActivity(intent);

        } else if (resId == R.id.btnSave) {

            UserIdentityParam param = new UserIdentityParam();

            // Repeats the refreshBtn rules, with a toast for each failure. In addition, a
            // non-empty ID number must pass IDCardValidate even when it is optional.
            if (TextUtils.isEmpty(etName.getText().toString())) {
                showMessage("姓名不能为空");
                return;
            }

            if(TextUtils.isEmpty(etIdentityNumber.getText().toString())){

                if(getIntent().getStringExtra("foreIdentityNumber").equals("yes")){

                    showMessage("身份证号不能为空");
                    return;
                }

            }else if(!IDCardValidate.validate_effective(etIdentityNumber.getText().toString().trim())){

                showMessage("请填写正确的身份证号");
                return;
            }


            if (!imgBoy.isSelected() && !imgGirl.isSelected()) {
                showMessage("请选择性别");
                return;
            }

            param.setName(etName.getText().toString());
            // Sends 1 when imgBoy is selected and 0 for imgGirl, the same coding onSucc reads. The
            // birthday sent is the label text, which the ID watcher derived or onSucc loaded.
            param.setGender(imgBoy.isSelected() ? 1 : 0);
            param.setBirthday(textBirthday.getText().toString());
            param.setIdNumber(etIdentityNumber.getText().toString().trim());

            presenter.updateUserIdentity(param);
            // Loading stays up until the model's callback triggers dismissDialog.
            showLoading();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (observable != null) {
            RxBus.get().unregister(InformationCollectionActivity.class.getSimpleName(), observable);
        }
    }

    /**
     * Recomputes whether save is enabled and returns at the first failing rule: the name is
     * non-empty; the ID number is non-empty when required; a gender is chosen; the birthday is
     * non-empty when required. With the ID optional, a name and a gender are enough.
     */
    private void refreshBtn() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            btnSave.setEnabled(false);
            return;
        }

        if(TextUtils.isEmpty(etIdentityNumber.getText().toString())){

            if(getIntent().getStringExtra("foreIdentityNumber").equals("yes")) {

                btnSave.setEnabled(false);
                return;

            }

        }



        if (!imgBoy.isSelected() && !imgGirl.isSelected()) {
            btnSave.setEnabled(false);
            return;
        }

        if(TextUtils.isEmpty(textBirthday.getText().toString())){

            if(getIntent().getStringExtra("foreIdentityNumber").equals("yes")) {

                btnSave.setEnabled(false);
                return;

            }

        }

        btnSave.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_FACE && resultCode == RESULT_OK){
            textFaceCollect.setText("已采集");
        }
    }

    @Override
    public void onSucc(BaseResponse response) {

        // Routes on the request URL the model attached. The identity load fills the form, and the
        // renew reply closes the screen.
        if ("https://api.portal.example/api-app-portal/v1/user/identity".equals(response.getRequestUrl())) {
            userIdentity = (UserIdentityResponse) response;

            // setText on the two EditTexts fires their watchers. The ID number is set after the
            // gender flags, so that watcher's refreshBtn sees the loaded gender. The server
            // birthday then overwrites the one the watcher derived.
            etName.setText(userIdentity.getName());
            imgBoy.setSelected(userIdentity.getGender() != null && userIdentity.getGender() == 1);
            imgGirl.setSelected(userIdentity.getGender() != null && userIdentity.getGender() == 0);

            etIdentityNumber.setText(userIdentity.getIdNumber());
            textBirthday.setText(userIdentity.getBirthday());
            textFaceCollect.setText(userIdentity.getHasFacePic() == 1 ? "已采集" : "未采集");

        } else if ("https://api.portal.example/api-app-portal/v1/user/identity-renew".equals(response.getRequestUrl())) {
            showMessage("保存成功");
            setResult(RESULT_OK);
            finish();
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
     * Derives the birthday from the ID number: characters 6–9, 10–11 and 12–13 become yyyy-MM-dd.
     * For example, "000000" + "19900307" + "0000" yields "1990-03-07". Fewer than 14 characters
     * clear the label.
     */
    static class CardNumWatcher implements TextWatcher {

        /**
         * A weak reference, so this watcher on a view does not keep a destroyed activity;
         * callbacks that arrive after that are ignored.
         */
        private WeakReference<Activity> weakReference;

        public CardNumWatcher(Activity mActivity) {
            weakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            InformationCollectionActivity activity = (InformationCollectionActivity) weakReference.get();
            if (activity != null) {
                if (s.length() >= 14) {
                    activity.textBirthday.setText(s.subSequence(6, 10) + "-" + s.subSequence(10, 12) + "-" + s.subSequence(12, 14));
                } else {
                    activity.textBirthday.setText("");
                }
                activity.refreshBtn();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Only reruns refreshBtn, since save depends on the name being non-empty.
     */
    static class NameWatcher implements TextWatcher {

        private WeakReference<Activity> weakReference;

        public NameWatcher(Activity mActivity) {
            weakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            InformationCollectionActivity activity = (InformationCollectionActivity) weakReference.get();
            if (activity != null) {
                activity.refreshBtn();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

}
