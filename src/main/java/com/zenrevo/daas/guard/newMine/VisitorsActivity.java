/*
 * Lets the user create a visitor access code for a chosen room. The user picks a room through
 * SelectRoomActivity, chooses one-time use or a validity of one to seven days, and taps create.
 * onClick then builds an ApplyPasswordParam and passes it to VisitorPresenter, which reports back
 * through onSucc or onFail. onSucc tells the replies apart by request URL: one opens
 * InvitationCodeActivity with the returned code, the other stores a refreshed community list. An
 * RxBus subscription made in initView and removed in onDestroy reloads the communities when the
 * refresh event arrives.
 */
package com.zenrevo.daas.guard.newMine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.view.LoadingDialog;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.guard.visitor.InvitationCodeActivity;
import com.zenrevo.daas.guard.visitor.MyInvitationActivity;
import com.zenrevo.daas.guard.visitor.SelectRoomActivity;
import com.zenrevo.daas.guard.visitor.VisitorContract;
import com.zenrevo.daas.guard.visitor.VisitorPresenter;
import com.zenrevo.daas.network.request.ApplyPasswordParam;
import com.zenrevo.daas.network.response.ApplyPasswordResponse;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.security.utils.StorageUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 访客
 * */
public class VisitorsActivity extends BaseMvpActivity implements VisitorContract.V, View.OnClickListener {

    /**
     * Created and attached in initView rather than through createPresenter, so it exists before
     * any click or bus event uses it.
     */
    private VisitorPresenter presenter;

    /**
     * Labels for one to seven days, where index i means i + 1 days; vPosition indexes this list.
     */
    private List<String> validList;

    /**
     * Request code that onActivityResult matches to recognise the room picker's result.
     */
    public static final int REQUEST_ROOM = 0;

    private RelativeLayout layoutRoom; //未选择小区/房间/门禁
    private TextView textRoom;
    private LinearLayout layoutOneTime; //一次性
    private ImageView imgOneTime;
    private LinearLayout layoutValid; //限有效期
    private ImageView imgValid;
    private RelativeLayout layoutTime; //限有效期，选择有效日期
    private TextView textTime;
    private LinearLayout layoutMyInvitation; //邀请记录
    private Button btnCreate;

    private LoadingDialog loadingDialog;
    private String roomName; //选择的小区房间门禁
    /**
     * -1 means no room has been picked yet; the picker result replaces it, and a missing roomId
     * extra also gives -1.
     */
    private long roomId = -1;
    /**
     * Starts at 0, the first entry (one day), until the validity dialog sets it.
     */
    private int vPosition; //选择的有效天数

    /**
     * Rooms offered for selection, read from UserDb; the picker only opens when this list is
     * non-empty, and otherwise a community fetch is started.
     */
    private List<MyCommunityResponse.AccessRooms> roomList;

    /**
     * Only this string, posted under the VisitorsActivity bus tag, triggers a reload; other
     * strings are ignored.
     */
    public static final String REFRESHROOM = "refresh_room"; //刷新房间和门禁

    /**
     * Kept so the same instance can be unregistered in onDestroy; the null check in initView keeps
     * it to one subscription per activity.
     */
    private Observable<String> observable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏掉状态栏，全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_visitors);

        initView();
    }

    private void initView(){
        roomList = new ArrayList<>();

        String[] strings = {getString(R.string.one_day),getString(R.string.two_day),
                getString(R.string.three_day),getString(R.string.four_day),
                getString(R.string.five_day),getString(R.string.six_day),
                getString(R.string.seven_day)};
        // Arrays.asList returns a fixed-size list backed by the array, which is fine because the
        // list is only read.
        validList = Arrays.asList(strings);

        presenter = new VisitorPresenter();
        presenter.attachView(this);

        layoutRoom = findViewById(R.id.layoutRoom);
        layoutRoom.setOnClickListener(this);
        textRoom = findViewById(R.id.textRoom);
        layoutOneTime = findViewById(R.id.layoutOneTime);
        layoutOneTime.setOnClickListener(this);
        imgOneTime = findViewById(R.id.imgOneTime);
        // One-time is the default mode, so its indicator starts selected and the validity
        // indicator does not.
        imgOneTime.setSelected(true);
        layoutValid = findViewById(R.id.layoutValid);
        layoutValid.setOnClickListener(this);
        imgValid = findViewById(R.id.imgValid);
        imgValid.setSelected(false);
        layoutTime = findViewById(R.id.layoutTime);
        layoutTime.setOnClickListener(this);
        textTime = findViewById(R.id.textTime);
        layoutMyInvitation = findViewById(R.id.layoutMyInvitation);
        layoutMyInvitation.setOnClickListener(this);
        btnCreate = findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(this);

        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(this);

        // Runs after textRoom is bound, so the null checks in initData pass and the label is
        // cleared.
        initData();

        if (observable == null) {//绑定事件监听
            observable = RxBus.get().register("VisitorsActivity", String.class);
            observable.subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    if (REFRESHROOM.equals(s)){ //刷新房间和门禁
                        presenter.getMyCommunities();
                    }
                }
            });
        }

    }

    public void initData() {
        // An empty decoded token counts as not logged in; when called from initView, roomList then
        // stays as the empty list created there.
        String code = StorageUtil.decode(this, UserDb.getUserToken(this));
        if (TextUtils.isEmpty(code)) {//未登录
            roomName = "";
            if (textRoom != null) {
                textRoom.setText("");
            }
            return;
        }

        //已登录
        roomName = "";
        if (textRoom != null) {
            textRoom.setText("");
        }

        roomList = UserDb.getRoomList(this);
    }

    @Override
    public void onSucc(BaseResponse response) {

        // Replies are told apart by the request URL they came from; a reply with any other URL is
        // ignored.
        if ("https://api.portal.example/api-app-portal/v1/ac/apply-password".equals(response.getRequestUrl())) { //生成访客邀请码成功
            ApplyPasswordResponse apr = (ApplyPasswordResponse) response;

            Intent intent = new Intent(this, InvitationCodeActivity.class);
            intent.putExtra("password",apr.getPassword());
            intent.putExtra("deadline",apr.getDeadline());
            intent.putExtra("address",apr.getAddress());
            intent.putExtra("isShowVistorQrcode",apr.isShowVistorQrcode());
            startActivity(intent);
        } else if ("https://api.portal.example/api-app-portal/v1/ac/access-rooms".equals(response.getRequestUrl())) {
            // The fresh list is saved first and roomList is then re-read from UserDb, so the
            // picker sees the same rooms as storage.
            UserDb.setCommunityList(this, ((ListResponse<MyCommunityResponse>) response).getList());
            roomList = UserDb.getRoomList(this);
        }
    }

    @Override
    public void onFail(String msg) {

        // A failure whose message contains the limit text offers a shortcut to the invitation
        // history instead of a plain toast.
        if (msg.contains(getResources().getString(R.string.limit))){ //您生成的邀请码已达到上限
            PromptDialog promptDialog = new PromptDialog(this);
            promptDialog.setTitle(getString(R.string.invite_tip));
            promptDialog.setCancelText(getString(R.string.cancel));
            promptDialog.setClickText(getString(R.string.to_view));
            promptDialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptDialog.dismiss();
                    Intent intent = new Intent(VisitorsActivity.this,MyInvitationActivity.class);
                    startActivity(intent);
                }
            });
            promptDialog.show();
        }else {
            showMessage(msg);
        }
    }

    @Override
    public void dismissDialog() {
        // Closes the loading dialog that was shown before applyPassword.
        dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent updates the selected room.
        if (requestCode == REQUEST_ROOM && data != null){ //选择房间
            this.roomId = data.getLongExtra("roomId",-1);
            roomName = data.getStringExtra("roomName");
            textRoom.setText(roomName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.observable != null) {
            // Uses the same tag as the register call in initView so the bus drops this
            // subscription.
            RxBus.get().unregister("VisitorsActivity", this.observable);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }else if (v.getId() == R.id.layoutRoom) { //选择小区、房间、门禁
            if (roomList != null && roomList.size() > 0) {
                Intent intent = new Intent(this, SelectRoomActivity.class);
                intent.putExtra("roomId",roomId);
                startActivityForResult(intent, REQUEST_ROOM);
            } else {
                showMessage(getString(R.string.select_room1));
                // Only starts a reload; the user must tap again once onSucc has refilled roomList.
                presenter.getMyCommunities();
            }
        } else if (v.getId() == R.id.layoutOneTime) { //一次性
            imgOneTime.setSelected(true);
            imgValid.setSelected(false);
            layoutTime.setVisibility(View.GONE);
        } else if (v.getId() == R.id.layoutValid) { //限有效期
            imgOneTime.setSelected(false);
            imgValid.setSelected(true);
            // Validity mode shows the day row; vPosition keeps its value when the user switches
            // modes back and forth.
            layoutTime.setVisibility(View.VISIBLE);
        }else if (v.getId() == R.id.layoutTime) {
            SelectListDialog dialog = new SelectListDialog<String>(this);
            dialog.setTitle(getString(R.string.selective_validity_period2));
            dialog.setList(validList);
            // Opens with the current choice highlighted, so reopening the dialog shows the last
            // pick.
            dialog.setCurPosition(vPosition);
            dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                @Override
                public void onClick(int position) {
                    vPosition = position;
                    textTime.setText(validList.get(position));
                }
            });

            dialog.show();

        } else if (v.getId() == R.id.layoutMyInvitation) { //邀请记录
            Intent intent = new Intent(this, MyInvitationActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.btnCreate) {  //生成访客邀请码

            // The check uses roomName, which only the picker result sets; roomId itself is not
            // checked.
            if (TextUtils.isEmpty(roomName)) {
                showMessage(getString(R.string.mine_please_select_room));
                return;
            }

            ApplyPasswordParam param = new ApplyPasswordParam();
            param.setRoomId(roomId);
            // Example: validity mode with vPosition 2 (three days) sends type 2 and days 3, while
            // one-time mode sends type 1 and no days.
            param.setType(imgOneTime.isSelected()?1:2); //1-一次性，2-限有效期
            if (imgValid.isSelected()){
                param.setDays(vPosition + 1);
            }

            showLoading();
            presenter.applyPassword(param);
        }
    }

    @Override
    public void showLoading() {
        // The dialog work is posted to the UI thread so presenter callbacks from other threads can
        // call this; isFinishing prevents showing a dialog on a closing activity.
        synchronized (VisitorsActivity.this) {
            VisitorsActivity activity = this;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        if (loadingDialog == null) {
                            // Created once on first use and reused for later requests.
                            loadingDialog = new LoadingDialog(activity);
                        }
                        loadingDialog.show();
                    }
                }
            });
        }
    }

    @Override
    public void dismissLoading() {
        synchronized (VisitorsActivity.this) {
            VisitorsActivity activity = this;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        // The isShowing check makes repeated dismiss calls harmless when no dialog
                        // is up.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }
            });
        }
    }
    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
