/*
 * Builds the "mine" tab: a profile header, entry rows that open other screens, red-dot badges and
 * labels showing how many communities have face entry open and how many rooms have a term. Once a
 * user token is stored, initData asks MinePresenter for the user info on a worker thread, and the
 * presenter reports back through onSucc. onSucc branches on the request URL: sync-info fills the
 * header, stores identity and encrypted SIP settings, registers SIP and chains into the
 * notice-tips request. MineHandler then triggers the key-apply-log, face and room requests, and
 * RxBus events with the REFRESH_* codes let other screens ask for any of these refreshes.
 */
package com.zenrevo.daas.guard.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.common.entity.RedDotModel;
import com.zenrevo.daas.common.entity.SipEntity;
import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.common.view.LoadingDialog;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.com.SelectComActivity;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.guard.dialog.SelectPhoneDialog;
import com.zenrevo.daas.guard.home.HomeFragment;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.mine.authority.AuthManageActivity;
import com.zenrevo.daas.guard.mine.complaint.ComplaintActivity;
import com.zenrevo.daas.guard.mine.face.FaceActivity;
import com.zenrevo.daas.guard.mine.information.InformationCollectionActivity;
import com.zenrevo.daas.guard.mine.keyapply.KeyApplyRecordActivity;
import com.zenrevo.daas.guard.mine.message.MyMessageActivity;
import com.zenrevo.daas.guard.mine.openrecord.OpenRecordActivity;
import com.zenrevo.daas.guard.mine.personal.PersonalActivity;
import com.zenrevo.daas.guard.mine.repair.RepairActivity;
import com.zenrevo.daas.guard.mine.service.ServiceCenterActivity;
import com.zenrevo.daas.guard.mine.setting.SettingActivity;
import com.zenrevo.daas.guard.mine.video.VideoActivity;
import com.zenrevo.daas.guard.mine.video.VideoRecordActivity;
import com.zenrevo.daas.guard.sip.ZmtServiceUtils;
import com.zenrevo.daas.guard.sip.bean.SipInfo;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.SyncInfoParam;
import com.zenrevo.daas.network.response.FacePassPageResponse;
import com.zenrevo.daas.network.response.HolderRoomResponse;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.MyApplykeyLogResponse;
import com.zenrevo.daas.network.response.UserInfoResponse;
import com.zenrevo.daas.security.utils.AESUtil;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.StorageUtil;

import java.lang.ref.WeakReference;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Acts as the view of the mine contract: MinePresenter holds this fragment, and its onSucc, onFail
 * and dismissDialog callbacks may arrive off the main thread, so UI work in them is posted to the
 * activity's UI thread.
 */
public class MineFragment extends Fragment implements View.OnClickListener, MineContract.V {

    private static final String TAG = MineFragment.class.getSimpleName();

    /**
     * Integer codes posted on RxBus under this class's simple name; the subscriber in initData
     * compares each incoming value against them. They are a separate numbering from the
     * MineHandler message codes.
     */
    public static final int REFRESH_USER_INFO = 1;
    public static final int REFRESH_REDDOT = 2;

    public static final int REFRESH_FACE = 3;
    public static final int REFRESH_TIPS = 4;
    public static final int REFRESH_VIDEO = 5;

    private LoadingDialog loadingDialog;
    private MinePresenter minePresenter;
    /**
     * Registered at most once per fragment instance, because initData checks it for null, and
     * unregistered in onDestroy; a second registration would run every refresh twice.
     */
    private Observable<Integer> observable;
    /**
     * Overwritten from UserDb on each click that needs it, so the gating checks always use the
     * currently stored community list.
     */
    private List<MyCommunityResponse> comList;



    /**
     * View
     */
    private RelativeLayout layoutPersonal;
    private ImageView imgAvatar;
    private TextView textNickname;
    private TextView textAccount;

    private ImageView imgSetting;

    private RelativeLayout layoutFace;
    private ImageView imgFaceBuy;
    private TextView textFaceBuy;

    private RelativeLayout layoutVideo;
    private ImageView imgVideoBuy;
    private TextView textVideoBuy;

    private LinearLayout layoutMessage;
    private ImageView imgRedDotMessage;

    private LinearLayout layoutRepair;
    private LinearLayout layoutComplaint;
    private LinearLayout layoutPropertyPhone;
    private RelativeLayout layoutInformationCollect;
    private RelativeLayout layoutKeyApply;
    private RelativeLayout layoutAuthManage;
    private ImageView imgRedDotAuth;
    private RelativeLayout layoutOpenRecord;
    private RelativeLayout layoutVideoRecord;
    private RelativeLayout layoutServiceCenter;

    private RelativeLayout layoutLogout;

    /**
     * Initialized data
     */

    private UserInfoResponse userInfo;


    /**
     * 是否展示物业服务电话
     */
    private boolean showPropertyMenu=false;

    private int cPosition = 0;

    public MineFragment() {

    }


    /**
     * Override method
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and initView runs right away, so views, listeners and the
        // presenter exist before any loading starts.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        initView(view);
        return view;
    }

    /**
     * Lets the host rerun the loading path without recreating the view; it still returns at once
     * when no token is stored.
     */
    public void onReCreate() {
        initData();
    }

    /**
     * Returns early before onCreateView has produced a view, because both rows are looked up on
     * the current root view.
     */
    public  void reLayout(){
        if (getView() == null) {
            return;
        }
        LinearLayout layout2=getView().findViewById(R.id.layout2);
        LinearLayout layout3=getView().findViewById(R.id.layout3);
        // Both rows follow one flag read from HomeFragment's active community, so they are always
        // shown or hidden together.
        showPropertyMenu = HomeFragment.getActiveCommunityShowPropertyMenu();
        if (showPropertyMenu) {
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);

        } else {
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter is created here rather than in the constructor, so onDestroy and the RxBus
     * subscriber rely on the view having been created first.
     */
    private void initView(View view) {

        /***data***/
        minePresenter=new MinePresenter(this);


        /**oper view**/
        layoutPersonal = view.findViewById(R.id.layoutPersonal);
        layoutPersonal.setOnClickListener(this);

        imgAvatar = view.findViewById(R.id.imgAvatar);
        textNickname = view.findViewById(R.id.textNickname);
        textAccount =view.findViewById(R.id.textAccount);

        /**oper view**/
        imgSetting = view.findViewById(R.id.imgSetting);
        imgSetting.setOnClickListener(this);

        layoutFace=view.findViewById(R.id.layoutFace);
        layoutFace.setOnClickListener(this);

        imgFaceBuy=view.findViewById(R.id.imgFaceBuy);
        textFaceBuy=view.findViewById(R.id.textFaceBuy);


        layoutVideo=view.findViewById(R.id.layoutVideo);
        layoutVideo.setOnClickListener(this);

        imgVideoBuy =view.findViewById(R.id.imgVideoBuy);
        textVideoBuy=view.findViewById(R.id.textVideoBuy);

        layoutMessage=view.findViewById(R.id.layoutMessage);
        layoutMessage.setOnClickListener(this);

        imgRedDotMessage = view.findViewById(R.id.imgRedDotMessage);



        layoutRepair=view.findViewById(R.id.layoutRepair);
        layoutRepair.setOnClickListener(this);

        layoutComplaint=view.findViewById(R.id.layoutComplaint);
        layoutComplaint.setOnClickListener(this);

        layoutPropertyPhone=view.findViewById(R.id.layoutPropertyPhone);
        layoutPropertyPhone.setOnClickListener(this);

        layoutInformationCollect=view.findViewById(R.id.layoutInformationCollect);
        layoutInformationCollect.setOnClickListener(this);

        layoutKeyApply=view.findViewById(R.id.layoutKeyApply);
        layoutKeyApply.setOnClickListener(this);

        layoutAuthManage= view.findViewById(R.id.layoutAuthManage);
        layoutAuthManage.setOnClickListener(this);

        imgRedDotAuth =view.findViewById(R.id.imgRedDotAuth);



        layoutOpenRecord= view.findViewById(R.id.layoutOpenRecord);
        layoutOpenRecord.setOnClickListener(this);

        layoutVideoRecord=view.findViewById(R.id.layoutVideoRecord);
        layoutVideoRecord.setOnClickListener(this);

        layoutServiceCenter= view.findViewById(R.id.layoutServiceCenter);
        layoutServiceCenter.setOnClickListener(this);

        layoutLogout= view.findViewById(R.id.layoutLogout);
        layoutLogout.setOnClickListener(this);



        // Loading starts only after every view field is bound, because the offline branch and the
        // RxBus handlers write to these views.
        initData();
    }



    /**
     * Does nothing without a token. Online, it requests user info in the background and schedules
     * the follow-up requests; offline, it shows the cached name and phone. In both cases it then
     * makes sure the RxBus subscription exists.
     */
    private void initData() {

        // The stored token is decoded before the check, so an empty decoded value counts as logged
        // out and nothing is requested or subscribed.
        if (TextUtils.isEmpty(StorageUtil.decode(getActivity(), UserDb.getUserToken(getActivity())))) {
            return;
        }
        // Only the user-info request runs on the pool. The follow-up requests go through the
        // handler, whose messages are delivered on the Looper the handler was built on, not on
        // this worker thread.
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            ThreadPools.execute(new Runnable() {
                @Override
                public void run() {
                    // The presenter is checked again inside the task, because the runnable may run
                    // after other code has changed the fragment.
                    if (MineFragment.this.minePresenter != null) {
                        SyncInfoParam syncInfoParam = new SyncInfoParam();
                        syncInfoParam.setPlatformType(1);
                        syncInfoParam.setRegId(PushService.getInstance().getRegistrationID(MineFragment.this.getActivity()));
                        MineFragment.this.minePresenter.getUserInfo(syncInfoParam);

                        /****这个顺序要注意***/
                        MineFragment.this.mineHandler.sendEmptyMessageDelayed(MineHandler.REDDOT, 2000);
                    }
                }
            });
        } else if (textNickname != null) {
            // The header views may still be null when setUserVisibleHint calls this before
            // onCreateView, which is why this branch checks textNickname first.
            textNickname.setText(UserDb.getUserName(getActivity()));
            textAccount.setText(UserDb.getUserPhone(getActivity()));
        }


        // Each code maps to one action: 1 reloads user info, 2 redraws both red dots from stored
        // state and tells MainActivity to refresh its own, 3 and 5 schedule the face or room
        // request with a 300 ms delay, and 4 requests notice tips.
        if (observable == null) {
            observable = RxBus.get().register(MineFragment.class.getSimpleName(), Integer.class);
            observable.subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) {
                    Log.i(TAG, "rxbus_minefragment_" + integer);
                    if (REFRESH_USER_INFO == integer) {
                        SyncInfoParam syncInfoParam = new SyncInfoParam();
                        syncInfoParam.setPlatformType(1);
                        syncInfoParam.setRegId(PushService.getInstance().getRegistrationID(MineFragment.this.getActivity()));
                        minePresenter.getUserInfo(syncInfoParam);
                    } else if (REFRESH_REDDOT == integer) {
                        /**小红点**/
                        imgRedDotMessage.setVisibility(minePresenter.haveMessageTips(getActivity()) ? View.VISIBLE : View.GONE);
                        imgRedDotAuth.setVisibility(minePresenter.haveAuthTips(getActivity()) ? View.VISIBLE : View.GONE);
                        // Both badges are recomputed from what the presenter reports, not from any
                        // network call, and MainActivity is notified because it shows its own
                        // red-dot state.
                        RxBus.get().post(MainActivity.class.getSimpleName(), "refreshReddot");

                    } else if (REFRESH_FACE == integer) {

                        /****这个顺序要注意***/
                        MineFragment.this.mineHandler.sendEmptyMessageDelayed(MineHandler.FACEPASS, 300);
                    } else if (REFRESH_TIPS == integer) {
                        // The notice-tips result comes back through the notice/tips branch of
                        // onSucc, which stores it and redraws the dots.
                        minePresenter.getNoticeTips();
                    } else if (REFRESH_VIDEO == integer) {

                        /****这个顺序要注意***/
                        MineFragment.this.mineHandler.sendEmptyMessageDelayed(MineHandler.VIDEOROOM, 300);
                    }
                }
            });

        }
    }




    @Override
    public void onClick(View v) {
        // Most rows simply open a screen. Repair, complaint, open record and property phone first
        // require a non-empty stored community list, and logout asks for confirmation.
        switch (v.getId()) {
            case R.id.layoutPersonal:
                // Until a sync-info response has set userInfo, tapping the header does nothing;
                // once it is set, the header data is passed to the personal screen as extras.
                if (userInfo != null) {
                    Intent intent = new Intent(getActivity(), PersonalActivity.class);
                    intent.putExtra("headPic", userInfo.getHeadPictureUrl());
                    intent.putExtra("nickname", userInfo.getNickName());
                    intent.putExtra("phone", userInfo.getMobilePhone());
                    startActivity(intent);
                }
                break;
            case R.id.imgSetting:
                Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                startActivity(settingIntent);
                break;
            case R.id.layoutFace:
                Intent faceIntent = new Intent(getActivity(), FaceActivity.class);
                startActivity(faceIntent);
                break;
            case R.id.layoutVideo:
                Intent videoIntent = new Intent(getActivity(), VideoActivity.class);
                startActivity(videoIntent);
                break;
            case R.id.layoutMessage:
                Intent myMessageIntent = new Intent(getActivity(), MyMessageActivity.class);
                startActivity(myMessageIntent);
                break;
            case R.id.layoutRepair:
                // A null or empty community list shows a toast instead of opening the screen; the
                // same check guards complaint, property phone and open record.
                comList = UserDb.getCommunityList(getActivity());
                if (comList != null && comList.size() > 0) {
                    Intent repairIntent = new Intent(getActivity(), RepairActivity.class);
                    startActivity(repairIntent);
                } else {
                    showMessage("您暂无钥匙权限");
                }
                break;
            case R.id.layoutComplaint:
                comList = UserDb.getCommunityList(getActivity());
                if (comList != null && comList.size() > 0) {
                    Intent complaintIntent = new Intent(getActivity(), ComplaintActivity.class);
                    startActivity(complaintIntent);
                } else {
                    showMessage("您暂无钥匙权限");
                }
                break;
            case R.id.layoutPropertyPhone:
                comList = UserDb.getCommunityList(getActivity());
                if (comList != null && comList.size() > 0) {
                    // The dialog gets the whole stored community list to choose a phone number
                    // from.
                    SelectPhoneDialog selectPhoneDialog = new SelectPhoneDialog(getActivity());
                    selectPhoneDialog.setList(comList);
                    selectPhoneDialog.show();
                } else {
                    showMessage("您未拥有授权小区");
                }
                break;
            case R.id.layoutInformationCollect:
                Intent infomationCollect = new Intent(getActivity(), InformationCollectionActivity.class);
                infomationCollect.putExtra("foreIdentityNumber", "no");
                startActivity(infomationCollect);
                break;
            case R.id.layoutKeyApply:
                // This flag is written by the my-apply-key-log branch of onSucc. With at least one
                // record, the record list opens; otherwise the user starts a new application from
                // community selection.
                if (UserDb.getHaveKeyapplylog(getActivity())) {
                    Intent intent = new Intent(getActivity(), KeyApplyRecordActivity.class);
                    startActivity(intent);
                } else {
                    Intent createIntent = new Intent(getActivity(), SelectComActivity.class);
                    startActivity(createIntent);
                }
                break;
            case R.id.layoutAuthManage:
                Intent authManageIntent = new Intent(getActivity(), AuthManageActivity.class);
                startActivity(authManageIntent);
                break;
            case R.id.layoutOpenRecord:
                comList = UserDb.getCommunityList(getActivity());
                if (comList != null && comList.size() > 0) {
                    Intent recordIntent = new Intent(getActivity(), OpenRecordActivity.class);
                    startActivity(recordIntent);
                } else {
                    showMessage("您暂无钥匙权限");
                }
                break;
            case R.id.layoutVideoRecord:
                Intent videoRecordIntent = new Intent(getActivity(), VideoRecordActivity.class);
                startActivity(videoRecordIntent);
                break;
            case R.id.layoutServiceCenter:
                Intent centerIntent = new Intent(getActivity(), ServiceCenterActivity.class);
                startActivity(centerIntent);
                break;
            case R.id.layoutLogout:
                // Logout runs only after the user confirms. The spinner shown here is hidden
                // through dismissDialog, and the cleanup itself runs in the logout branch of
                // onSucc.
                final PromptDialog promptDialog = new PromptDialog(getActivity());
                promptDialog.setTitle("是否确认退出当前账号？");
                promptDialog.setCancelText("取消");
                promptDialog.setClickText("确定");
                promptDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                        // The spinner is shown before the request so the user sees progress while
                        // logout is in flight.
                        showLoading();
                        minePresenter.logout();
                    }
                });
                promptDialog.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription exists only if initData got past the token check, hence the null test.
        if (observable != null) {
            RxBus.get().unregister(MineFragment.class.getSimpleName(), observable);
        }
        // This assumes initView ran and created the presenter.
        minePresenter.ondestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.i("mine==" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // This reloads only until a user id has been stored. It can run before the view exists, in
        // which case initData skips the offline header until initView runs it again.
        if (TextUtils.isEmpty(UserDb.getAppUserId(getActivity()))) {
            initData();
        }

    }


    @Override
    public void onSucc(final BaseResponse response) {
        // A detached fragment has no activity, so the response is dropped rather than touching
        // views.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Responses are routed by exact request URL; a URL that matches no branch is
                    // ignored.
                    if ("https://api.gate-service.example/api-auth/v1/oauth/logout".equals(response.getRequestUrl())) {
                        // The local user store, push alias and tags, network helper state and the
                        // SIP registration are all cleared, and MainActivity is told to exit.
                        UserDb.clear(MineFragment.this.getActivity());
                        PushService.getInstance().deleteAliasAndTags(MineFragment.this.getActivity(), 123);
                        new NetHelper().clear();
                        RxBus.get().post(MainActivity.class.getSimpleName(), "exit");
                        ZmtServiceUtils.sip_delete();
                    } else if ("https://api.gate-service.example/api-app-portal/v1/user/sync-info".equals(response.getRequestUrl())) {
                        // Along with filling the header, this stores identity and SIP data,
                        // registers SIP, sets push alias and tags, checks the certificate end date
                        // and finally requests notice tips.
                        userInfo = (UserInfoResponse) response;
                        if (userInfo != null) {


                            GlideUtil.getInstance().loadUrlCircle(MineFragment.this.getActivity(),
                                                                  userInfo.getHeadPictureUrl(),
                                                                  R.drawable.ic_mine_avatar_default,
                                                                  MineFragment.this.imgAvatar);
                            // The header is updated with the same values that are then persisted
                            // below, so the offline branch of initData shows the last fetched name
                            // and phone.
                            textNickname.setText(userInfo.getNickName());
                            textAccount.setText(userInfo.getMobilePhone());

                            // The stored phone also keys the red-dot record and the keystore
                            // alias, so it must be written before those are read.
                            UserDb.setUserPhone(MineFragment.this.getActivity(), userInfo.getMobilePhone());
                            UserDb.setUserName(MineFragment.this.getActivity(), userInfo.getNickName());
                            UserDb.setUserId(MineFragment.this.getActivity(), userInfo.getAppUserId());
                            // Writing a non-empty app user id stops setUserVisibleHint from
                            // calling initData again.
                            UserDb.setAppUserId(MineFragment.this.getActivity(), "" + userInfo.getAppUserId());
                            //存储sip的配置
                            final SipEntity sipEntity = new SipEntity();
                            // Each SIP string field is encrypted before storage; registerSip
                            // decrypts the stored copies, so both sides must use the same AESUtil.
                            sipEntity.setSip(AESUtil.encrypt(userInfo.getSipNum()));
                            sipEntity.setSip_pwd(AESUtil.encrypt(userInfo.getSipNumPwd()));
                            sipEntity.setSip_ip(AESUtil.encrypt(userInfo.getSipIp()));
                            sipEntity.setSip_port(AESUtil.encrypt(userInfo.getSipPort()));
                            sipEntity.setSip_ports(AESUtil.encrypt(userInfo.getSipPorts()));
                            sipEntity.setReg_type(userInfo.getRegType());
                            // The registration cycle is fixed at 120 here rather than taken from
                            // the response, while the registration type comes from the response.
                            sipEntity.setReg_cycle(120);
                            /****存储sip的信息**/
                            UserDb.setSipEntity(MineFragment.this.getActivity(), sipEntity);
                            /****注册sip的信息**/
                            registerSip(MineFragment.this.getActivity(), sipEntity);
                            /**极光**/
                            minePresenter.setJGAlias(MineFragment.this.getActivity(), userInfo.getJgAlias());
                            minePresenter.setJGTags(MineFragment.this.getActivity(), userInfo.getJgTags());

                            // 证书到期前60天请求更新
                            String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(
                                    BaseApplication.getContext()));

                            // The certificate is looked up under an alias built from the MD5 of
                            // the stored phone, so it depends on the phone written just above.
                            X509Certificate x509Certificate = (X509Certificate) KeyStoreUtil.getCertificate(alias);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(x509Certificate.getNotAfter());
                            // Calendar is lenient by default, so an out-of-range day rolls into
                            // earlier months: an end date on day 10 becomes day -50, which lands
                            // 60 days before the end date.
                            calendar.set(Calendar.DAY_OF_MONTH,
                                         calendar.get(Calendar.DAY_OF_MONTH) - 60);

                            // Once the current time is inside those last 60 days, or past the end
                            // date, MainActivity is asked to renew the certificate.
                            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                                RxBus.get().post(MainActivity.class.getSimpleName(), "renewcert");
                            }

                        }
                        // This runs even when the cast result is null, so the red dots are still
                        // refreshed after a sync.
                        minePresenter.getNoticeTips();
                    } else if ("https://api.gate-service.example/api-app-portal/v1/notice/tips".equals(response.getRequestUrl())) {
                        // The tips are saved in the red-dot record of the current phone, then both
                        // badges are recomputed from the stored state and MainActivity is
                        // notified.
                        NoticeTipsResponse tipsResponse = (NoticeTipsResponse) response;
                        /**小红点**/
                        RedDotModel redDotModel=MainDb.getRedDotByPhone(MineFragment.this.getActivity(),
                                                                                UserDb.getUserPhone(MineFragment.this
                                                                                                            .getActivity()));
                        // This assumes MainDb returns a record for this phone, because the result
                        // is used without a null check.
                        redDotModel.setCurrentTips(tipsResponse);
                        MainDb.setRedDot(MineFragment.this.getActivity(),redDotModel);

                        imgRedDotMessage.setVisibility(minePresenter.haveMessageTips(getActivity()) ? View.VISIBLE : View.GONE);
                        imgRedDotAuth.setVisibility(minePresenter.haveAuthTips(getActivity()) ? View.VISIBLE : View.GONE);
                        RxBus.get().post(MainActivity.class.getSimpleName(), "refreshReddot");
                    } else if ("https://api.gate-service.example/api-app-portal/v1/ac/my-apply-key-log".equals(response.getRequestUrl())) {
                        // Only whether the list is empty matters: any record sets the flag true,
                        // while a null or empty list sets it false.
                        ListResponse<MyApplykeyLogResponse> listResponse = (
                                ListResponse<MyApplykeyLogResponse>) response;
                        List<MyApplykeyLogResponse> list = listResponse.getList();
                        if (list != null && list.size() > 0) {
                            UserDb.setHaveKeyapplylog(MineFragment.this.getActivity(), true);
                        } else {
                            UserDb.setHaveKeyapplylog(MineFragment.this.getActivity(), false);
                        }
                    } else if ("https://api.gate-service.example/api-app-portal/v1/prod/face".equals(response.getRequestUrl())) {
                        FacePassPageResponse facePassPageResponse = (FacePassPageResponse) response;
                        List<FacePassPageResponse.CommunityGrantResponse> list = facePassPageResponse.getCommunitys();
                        // Counts communities whose isOpen equals 1. For example, three communities
                        // with two open give count 2 and the label "已开通2个小区"; a null or empty list
                        // leaves count at 0 and shows the grey "未开通" state.
                        int count = 0;
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getIsOpen() == 1) {count++;}
                            }
                        }
                        // The icon's selected state and the label colour switch together between
                        // the open and not-open styles.
                        if (count == 0) {
                            imgFaceBuy.setSelected(false);
                            textFaceBuy.setText("未开通");
                            textFaceBuy.setTextColor(Color.parseColor("#BABABA"));
                        } else {
                            imgFaceBuy.setSelected(true);
                            textFaceBuy.setText("已开通" + count + "个小区");
                            textFaceBuy.setTextColor(Color.parseColor("#0F0F0F"));
                        }
                    } else if ("https://api.gate-service.example/api-app-portal/v1/ac/is-holder-rooms".equals(response.getRequestUrl())) {
                        ListResponse<HolderRoomResponse> listResponse = (ListResponse<HolderRoomResponse>) response;
                        List<HolderRoomResponse> list = listResponse.getList();
                        // A room counts when its term is non-empty. For example, rooms with terms
                        // "a", "" and null count 1, which gives "已开通1个房间".
                        int count = 0;
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (!TextUtils.isEmpty(list.get(i).getTerm())) {
                                    count++;
                                }
                            }
                        }
                        if (count == 0) {
                            imgVideoBuy.setSelected(false);
                            textVideoBuy.setText("未开通");
                            textVideoBuy.setTextColor(Color.parseColor("#BABABA"));
                        } else {
                            imgVideoBuy.setSelected(true);
                            textVideoBuy.setText("已开通" + count + "个房间");
                            textVideoBuy.setTextColor(Color.parseColor("#0F0F0F"));
                        }
                    }
                }
            });

        }
    }

    @Override
    public void onFail(String msg) {
        // The message is only toasted; the loading dialog is hidden separately through
        // dismissDialog.
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    /**
     * 显示加载框
     */
    protected void showLoading() {
        // The lock only covers reading the activity and posting the runnable; the dialog itself is
        // touched only on the UI thread.
        synchronized (this) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing()) {
                            return;
                        }

                        // The dialog is created on first use and then reused, so repeated calls
                        // show the same instance instead of stacking new ones.
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(activity);
                        }

                        loadingDialog.show();
                    }
                });
            }
        }
    }


    /**
     * 隐藏加载框
     */
    protected void dismissLoading() {
        synchronized (this) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing()) {
                            return;
                        }

                        // It is dismissed only when it exists and is showing, so this can be
                        // called before showLoading or more than once.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                    }
                });
            }
        }

    }

    private void showMessage(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }


    /**
     * 注册sip
     */
    public void registerSip(final Context mContext, SipEntity sipEntity) {
        // Runs on the pool and reads the SIP settings back from UserDb, which onSucc stores just
        // before calling this, then decrypts them.
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                // Both flags are set before the values are checked, so they stay set even when
                // registration is skipped.
                SPUtil.putBoolean(mContext, "main_to_sip", true);
                UserDb.setKeyAddSip(mContext, true);
                SipInfo sInfo = new SipInfo();
                // Decryption happens here, so any field stored empty, or decrypting to empty,
                // stops registration below.
                String sip = AESUtil.decrypt(UserDb.getUserSip(mContext));
                String sip_pwd = AESUtil.decrypt(UserDb.getUserSip_Pwd(mContext));
                String sip_ip = AESUtil.decrypt(UserDb.getUserSip_IP(mContext));
                int sip_cycle = UserDb.getUserSIP_REG_CYCLE(mContext);
                int sip_type = UserDb.getUserSIP_REG_TYPE(mContext);
                String sip_port = AESUtil.decrypt(UserDb.getUserSip_port(mContext));

                LogUtil.i("RxbusReceiver," + sip + " " + sip_cycle + " " + sip_type);
                // Registration is skipped if any string field is empty or if the stored cycle or
                // type is -1.
                if (TextUtils.isEmpty(sip) || TextUtils.isEmpty(sip_pwd) || TextUtils.isEmpty(
                        sip_ip) || TextUtils.isEmpty(sip_port) || sip_cycle == -1 || sip_type == -1) {
                    return;
                }
                sInfo.setSipNumber(sip);
                sInfo.setSipPassword(sip_pwd);
                sInfo.setServerIP(sip_ip);
                sInfo.setSipTime(sip_cycle);
                sInfo.setSip_type(sip_type);
                sInfo.setServerPort(sip_port);
                // The assembled SipInfo is handed to ZmtServiceUtils, and the logout branch of
                // onSucc removes it with sip_delete.
                ZmtServiceUtils.sip_add(sInfo);
            }
        });
    }

    /**
     * Created when the fragment is constructed, so it binds to that thread's Looper and already
     * exists before initData posts to it from a worker thread.
     */
    private MineHandler mineHandler = new MineHandler(this);

    /**
     * Delays presenter requests and runs them on the handler's Looper. It keeps only a weak
     * reference, so pending messages do not keep a destroyed fragment alive.
     */
    static class MineHandler extends Handler {
        public static final int FACEPASS = 0;
        public static final int VIDEOROOM = 1;
        public static final int REDDOT = 2;
        /**
         * When the fragment has been collected, get returns null and the message is silently
         * dropped.
         */
        private WeakReference<MineFragment> weakReference;

        public MineHandler(MineFragment mineFragment) {
            this.weakReference = new WeakReference<>(mineFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The fragment is resolved again for each message, because it may be gone by the time
            // a delayed message is delivered.
            MineFragment mineFragment = weakReference.get();
            if (mineFragment != null) {
                if (msg.what == FACEPASS) {
                    mineFragment.minePresenter.getFpPage();
                } else if (msg.what == VIDEOROOM) {
                    mineFragment.minePresenter.getHolderRooms();
                } else if (msg.what == REDDOT) {
                    // REDDOT combines the key-apply-log request, with both arguments null, and the
                    // face and room requests that FACEPASS and VIDEOROOM send one at a time.
                    mineFragment.minePresenter.getMyApplykeyLog(null, null);
                    mineFragment.minePresenter.getFpPage();
                    mineFragment.minePresenter.getHolderRooms();
                }
            }

        }
    }
}
