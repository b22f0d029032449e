/*
 * Account-and-security menu backed by SettingPresenter. The password row opens ChangePwdActivity
 * and the phone row starts the phone-change flow. The cancel branch asks for confirmation through
 * CancelDialog before calling `presenter.cancelUser`. The presenter answers through
 * `onSucc`/`onFail`. A success for the cancel request URL clears the push alias, a stored key,
 * call records, local user data and network state, then returns to MainActivity with an `offline`
 * flag. `showLoading` and `dismissDialog` bracket the request with a loading dialog.
 */
package com.zenrevo.daas.guard.mine.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.view.LoadingDialog;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.database.DbHelper;
import com.zenrevo.daas.guard.databinding.ActivityAccountAndSecurityBinding;
import com.zenrevo.daas.guard.dialog.CancelDialog;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.mine.setting.ChangePwdActivity;
import com.zenrevo.daas.guard.mine.setting.SettingContract;
import com.zenrevo.daas.guard.mine.setting.SettingPresenter;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.security.utils.KeyStoreUtil;

/**
 * 账户与安全
 */
public class PersonalAccountAndSecurity extends BaseMvpActivity<SettingPresenter, SettingContract.V> implements View.OnClickListener,SettingContract.V{
    private ActivityAccountAndSecurityBinding binding;
    private TextView textTitle;
    private ImageView imgBack;
    /**
     * Created when the field is initialised and returned from `createPresenter`, so this field and
     * the base class use the same instance that `cancelUser` is later called on.
     */
    private SettingPresenter presenter=new SettingPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityAccountAndSecurityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected SettingPresenter createPresenter() {
        return presenter;
    }

    public void initView(){
        textTitle=findViewById(R.id.textTitle);
        textTitle.setText("账号与安全");
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        binding.layoutChangePwd.setOnClickListener(this);
        binding.layoutPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        if(id==R.id.imgBack){
            finish();
        }else if(id==R.id.layoutChangePwd){
            startActivity(new Intent(PersonalAccountAndSecurity.this, ChangePwdActivity.class));
        }else if(id==R.id.tvCancel){
            // The cancel request is sent only after the user agrees in the dialog, and the loading
            // dialog stays up until the presenter responds.
            CancelDialog dialog = new CancelDialog(this);
            dialog.setOnAgreeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    showLoading();
                    presenter.cancelUser();
                }
            });
            dialog.show();
        }else if(id==R.id.layoutPhone){

            startActivity(new Intent(this,ChangePhone1Activity.class));
        }
    }

    @Override
    public void showLoading() {
        // Posts the work to the UI thread so it can be called from any thread. The lock covers
        // only the posting, not the dialog work itself.
        synchronized (this) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Nothing is shown once the activity is finishing, and a dialog that is
                    // already visible is kept rather than stacking a second one.
                    if (!isFinishing()) {
                        // 已在显示时不再重复弹出
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            return;
                        }
                        loadingDialog = new LoadingDialog(PersonalAccountAndSecurity.this);
                        loadingDialog.show();
                    }
                }
            });
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Only the account-cancel request is handled; successes for any other request URL are
        // ignored on this screen.
        if("/api-app-portal/v1/user/cancel".equals(response.getRequestUrl())){
            showMessage("注销成功");
            //清除推送别名及本地用户数据
            PushService.getInstance().deleteAliasAndTags(PersonalAccountAndSecurity.this, 123);
            // The key alias is built from the MD5 of the stored user phone, so it must be deleted
            // before `UserDb.clear` removes that phone.
            KeyStoreUtil.deleteKey("abb_app_alias_"+ Md5Utils.getMd5Result(UserDb.getUserPhone(this)));
            DbHelper.getInstance().deleteVideoCallRecord(SPUtil.getString(PersonalAccountAndSecurity.this,"phone"));
            // This also reads the phone from UserDb, which is why it runs before `UserDb.clear` on
            // the next line.
            MainDb.clear(this, UserDb.getUserPhone(this));
            UserDb.clear(PersonalAccountAndSecurity.this);
            new NetHelper().clear();
            //跳到主页
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("offline", true);
            // When `MainActivity.live` equals 1, CLEAR_TOP removes the activities above an
            // existing MainActivity in the task; otherwise MainActivity is started normally.
            if(MainActivity.live==1){
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            }
            startActivity(intent);
        }
    }

    @Override
    public void onFail(String message) {
        // On failure the loading dialog is hidden first, then the presenter's message is shown.
        dismissDialog();
        showMessage(message);
    }

    @Override
    public void timer(int time) {

    }

    @Override
    public void onSmsFail(String message) {

    }

    @Override
    public void dismissDialog() {
        // Dismissal is posted to the UI thread and does nothing when no dialog is showing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
}
