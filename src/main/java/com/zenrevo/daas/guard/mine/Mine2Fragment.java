/*
 * Drives the profile tab: it sends clicks to detail screens, fetches the signed-in user's info and
 * notice tips through MinePresenter, and reacts to integer codes posted on the RxBus tag
 * MineFragment. A user-info reply in onSucc stores the profile and encrypted SIP settings, passes
 * an alias, tags and channel to the presenter, schedules SIP registration and checks when the
 * client certificate expires before filling the header views. A tips reply updates the stored
 * red-dot model, and then requestMessageNew decides whether the iv1 badge shows. initialize sets
 * up the receivers and the RxBus subscription, and onDestroy releases them.
 */
package com.zenrevo.daas.guard.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.common.entity.RedDotModel;
import com.zenrevo.daas.common.entity.SipEntity;
import com.zenrevo.daas.common.mvp.BaseFragment1;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPConstants;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.FamilHomeBean;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.databinding.FragmentMine2Binding;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.guard.mine.authority.FurnishingMangaeActivity;
import com.zenrevo.daas.guard.mine.callRingtone.callRingtoneActivity;
import com.zenrevo.daas.guard.mine.message.MessageCenterActivity;
import com.zenrevo.daas.guard.mine.personal.PersonalCenterActivity;
import com.zenrevo.daas.guard.mine.setting.SettingActivity;
import com.zenrevo.daas.guard.newMine.AboutActivity;
import com.zenrevo.daas.guard.newMine.MyCodeActivity;
import com.zenrevo.daas.guard.newMine.ProblemsAndFeedbackActivity;
import com.zenrevo.daas.guard.sip.ZmtService;
import com.zenrevo.daas.guard.sip.utils.SipUtils;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.SyncInfoParam;
import com.zenrevo.daas.network.response.UserInfoResponse;
import com.zenrevo.daas.security.utils.AESUtil;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.hjq.permissions.XXPermissions;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.MessageHasNew;
import com.calverex.smart.sdk.api.IThingDataCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Mine2Fragment extends BaseFragment1 implements View.OnClickListener, MineContract.V {
    /**
     * Created with the fragment and bound to it as the view. Every user-info and tips request in
     * this class goes through this instance, not through createPresenter.
     */
    private MinePresenter minePresenter = new MinePresenter(this);
    private FragmentMine2Binding binding;
    /**
     * Codes posted to the RxBus tag MineFragment. The subscriber in initialize acts on
     * REFRESH_USER_INFO, REFRESH_REDDOT and REFRESH_TIPS; the other codes cause no action in this
     * class.
     */
    public static final int REFRESH_FACE = 3;
    public static final int REFRESH_VIDEO = 5;
    public static final int REFRESH_USER_INFO = 1;
    public static final int REFRESH_REDDOT = 2;
    public static final int REFRESH_LAYOUT = 6;
    public static final int REFRESH_TIPS = 4;

    public static final int REFRESH_HOME = 7;
    public static final int REFRESH_INVITATION = 8;
    private Observable<Integer> observable;
    private Disposable disposable;
    private UserInfoResponse userInfo;
    private Observable<Integer> observable2;
    /**
     * Set by getallFamilHome to whether the family-home list came back non-empty.
     */
    private Boolean isInvitation = false;

    @Override
    protected View getLayoutId() {
        // The binding is kept in a field, and all later view access in this class goes through it.
        binding = FragmentMine2Binding.inflate(LayoutInflater.from(mActivity));
        // 返回binding的根布局
        return binding.getRoot();
    }

    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver receiver;
    private IntentFilter intentFilter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initialize() {
        // Every one of these views sends its click to onClick, which dispatches on the view id.
        binding.rlHead.setOnClickListener(this);
        binding.tvFurnishing.setOnClickListener(this);
        binding.layoutOpenControl.setOnClickListener(this);
        binding.layoutMessage.setOnClickListener(this);
        binding.imgSetting.setOnClickListener(this);
        binding.tvProblem.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);
        binding.imgSetting1.setOnClickListener(this);
        binding.tvMineIncomingCall.setOnClickListener(this);
        binding.tvAbout.setOnClickListener(this);

        StatusBarUtil.setStatusBarLightMode(mActivity, 1);
        StatusBarUtil.setStatusBarLightMode(mActivity, 2);
        StatusBarUtil.setStatusBarLightMode(mActivity, 3);

        // Requests user info at once when online; the reply arrives in onSucc.
        initData();

        // The same receiver and filter are registered twice, with the activity and with
        // LocalBroadcastManager, so it hears these actions on either channel. onDestroy undoes
        // both registrations.
        intentFilter = new IntentFilter("com.receive.main.switchHome");
        intentFilter.addAction("com.receive.ReGetHomeCollection");
        intentFilter.addAction("com.receive.updataHomeNeme");
        intentFilter.addAction("com.receive.giveMessage");
        intentFilter.addAction("com.receive.invitations");
        receiver = new LocalReceiver();
        mActivity.registerReceiver(receiver, intentFilter);
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        if (AppUtils.isOverseasVersion()) {
            binding.tvFurnishing.setVisibility(View.GONE);
        }

        // The null check keeps a repeated initialize on this instance from adding a second
        // subscription to the MineFragment tag.
        if (observable == null) {
            observable = RxBus.get().register("MineFragment", Integer.class);
            disposable = observable.subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    if (REFRESH_USER_INFO == integer) {
                        // Runs on the main thread after 1500 ms. It builds a new SyncInfoParam
                        // with the push registration ID read at that moment, so getActivity() is
                        // evaluated when the runnable fires, not when it was posted.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SyncInfoParam syncInfoParam = new SyncInfoParam();
                                syncInfoParam.setPlatformType(1);
                                syncInfoParam.setRegId(PushService.getInstance().getRegistrationID(getActivity()));
                                if (minePresenter != null) {
                                    minePresenter.getUserInfo(syncInfoParam);
                                }
                            }
                        }, 1500);
                    } else if (REFRESH_FACE == integer) {
                    } else if (REFRESH_VIDEO == integer) {
                    } else if (REFRESH_REDDOT == integer) {
                        // Forwards the red-dot refresh to the MainActivity tag as the string
                        // refreshReddot.
                        RxBus.get().post("MainActivity", "refreshReddot");
                    } else if (REFRESH_TIPS == integer) {
                        // The reply comes back through onSucc's tips branch.
                        minePresenter.getNoticeTips();
                    } else if (REFRESH_LAYOUT == integer) {
                    } else if (REFRESH_HOME == integer) {
                    }
                }
            });
        }
        // Off the main thread, it touches the GlideUtil singleton, calls moveFileToReady with the
        // context, then prunes the SIP logs through clearSipLog.
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                GlideUtil.getInstance();
                GlideUtil.moveFileToReady(mContext);
                clearSipLog();
            }
        });
    }

    /**
     * 获取全部家庭
     */
    public void getallFamilHome() {
        NetHelper netHelper = new NetHelper();
        netHelper.getService(ApiTestService.class).getallFamilHome().enqueue(new Callback<List<FamilHomeBean>>() {

            @Override
            public void onResponse(Call<List<FamilHomeBean>> call, Response<List<FamilHomeBean>> response) {
                // Loading is dismissed first on both the response and the failure path.
                dismissLoading();
                if (response.code() == 200) {
                    // Any non-empty list shows the iv1 badge and sets isInvitation; an empty list
                    // hides the badge and clears the flag.
                    if (response.body().size() > 0) {
                        isInvitation = true;
                        binding.iv1.setVisibility(View.VISIBLE);
                    } else {
                        isInvitation = false;
                        binding.iv1.setVisibility(View.GONE);
                    }
                } else if (response.code() == 401) {
                    // A 401 asks MainActivity to refresh the token; the request itself is not
                    // retried here.
                    RxBus.get().post("MainActivity", "refreshToken");
                } else {
                    // Any other status is shown as code and message joined by a colon, e.g.
                    // "500:Internal Server Error".
                    ToastUtil1.s(response.code() + ":" + response.message());
                }
            }

            @Override
            public void onFailure(Call<List<FamilHomeBean>> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // When offline, every click shows the no-network toast and opens no screen.
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            ToastUtil1.s(getString(R.string.no_network));
            return;
        }
        if (view.getId() == R.id.rlHead) {
            //-- 个人中心
            startActivity(new Intent(mActivity, PersonalCenterActivity.class));
        } else if (view.getId() == R.id.tvFurnishing) {
            // -- 家居管理
            startActivity(new Intent(mActivity, FurnishingMangaeActivity.class));
        } else if (view.getId() == R.id.layoutOpenControl) {
            // -- 开锁管理
            startActivity(new Intent(mActivity, OpenControlManagerActivity.class));
        } else if (view.getId() == R.id.layoutMessage) {
            // -- 消息中心
            startActivity(new Intent(mActivity, MessageCenterActivity.class));
        } else if (view.getId() == R.id.imgSetting) {
            // -- 设置
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (view.getId() == R.id.tvCode) {
            // -- 我的二维码
            startActivity(new Intent(getActivity(), MyCodeActivity.class));
        } else if (view.getId() == R.id.tvProblem) {
            // -- 常见问题与反馈
            startActivity(new Intent(getActivity(), ProblemsAndFeedbackActivity.class));
        } else if (view.getId() == R.id.tvMineIncomingCall) {
            // -- 来电铃声
            startActivity(new Intent(getActivity(), callRingtoneActivity.class));
        } else if (view.getId() == R.id.imgSetting1) {
            // -- 证书网络策略
            startActivity(new Intent(getActivity(), CertificateActivity.class));
        } else if (view.getId() == R.id.tvAbout) {
            // -- 关于我们
            startActivity(new Intent(mContext, AboutActivity.class));
        }


    }


    /**
     * 个人中心初始化
     */
    public void initData() {
        // Does nothing when offline. onRefresh and the REFRESH_USER_INFO code call the same
        // presenter method to try again.
        if (minePresenter != null) {
            SyncInfoParam syncInfoParam = new SyncInfoParam();
            syncInfoParam.setPlatformType(1);
            syncInfoParam.setRegId(PushService.getInstance().getRegistrationID(BaseApplication.getContext()));
            if (NetworkUtil.isNetworkConnected(BaseApplication.getContext())) {
                minePresenter.getUserInfo(syncInfoParam);
            }
        }
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onSucc(BaseResponse response) {
        // Replies are told apart by their request URL; each branch casts the response to the type
        // for that path.
        if ("/api-app-portal/v1/user/sync-info".equals(response.getRequestUrl())) {
            userInfo = (UserInfoResponse) response;
            SPUtil.putSerializableObject(mContext, "/api-app-portal/v1/user/sync-info", userInfo);
            // Hyphens are removed from the union ID before it becomes the alias: "ab-cd-ef" splits
            // into three parts and joins as "abcdef". An ID without hyphens passes through
            // unchanged.
            String[] splits = userInfo.getUnionIdAas().split("-");
            String str = "";
            for (String aas : splits) {
                str = str + aas;
            }
            // The country short name goes into a static field of SPConstants, so it is shared
            // across the process.
            SPConstants.countryShortName = userInfo.getCountryShortName();
            minePresenter.setJGAlias(BaseApplication.getContext(), str);
            Log.e("Aas", str);
            minePresenter.setJGTags(BaseApplication.getContext(), userInfo.getJgTags());
            minePresenter.setChannel(BaseApplication.getContext());
            //--- 保存用户名
            UserDb.setUserName(BaseApplication.getContext(), userInfo.getNickName());
            // The same appUserId is stored twice, once as returned and once turned into a string.
            UserDb.setUserId(BaseApplication.getContext(), userInfo.getAppUserId());
            // 设置appUserId
            UserDb.setAppUserId(BaseApplication.getContext(), userInfo.getAppUserId() + "");
            //-- sip账号信息
            SipEntity sipEntity = new SipEntity();
            // Each SIP connection field is encrypted with AESUtil before it is saved. The
            // registration type is copied as is, and the registration cycle is fixed at 120.
            sipEntity.setSip(AESUtil.encrypt(userInfo.getSipNum()));
            sipEntity.setSip_pwd(AESUtil.encrypt(userInfo.getSipNumPwd()));
            sipEntity.setSip_ip(AESUtil.encrypt(userInfo.getSipIp()));
            sipEntity.setSip_port(AESUtil.encrypt(userInfo.getSipPort()));
            sipEntity.setSip_ports(AESUtil.encrypt(userInfo.getSipPorts()));
            sipEntity.setReg_type(userInfo.getRegType());
            sipEntity.setReg_cycle(120);
            UserDb.setSipEntity(BaseApplication.getContext(), sipEntity);

            // Registration is queued on the thread pool after the entity has been saved to UserDb.
            registerSip(BaseApplication.getContext(), sipEntity);
            // --证书时效判断
            String alisa = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(BaseApplication.getContext()));
            X509Certificate mX509Certificate = (X509Certificate) KeyStoreUtil.getCertificate(alisa);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mX509Certificate.getNotAfter());
            // 证书到期前60天
            calendar.set(Calendar.DATE, (calendar.get(Calendar.DATE) - 60));
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                RxBus.get().post("MainActivity", "renewcert");
            }
            // This early return also skips the preference writes below, not only the view updates.
            if (binding.tvName == null) {
                return;
            }
            binding.tvName.setText(!TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getNickName() : "");
            binding.tvPhone.setText(userInfo.getMobilePhone());
            GlideUtil.getInstance().loadUrlCircle(getActivity(), userInfo.getHeadPictureUrl(), R.drawable.ic_mine_avatar_default, binding.ivHead);
            SPUtil.putString(BaseApplication.getContext(), "headPic", userInfo.getHeadPictureUrl());
            SPUtil.putString(BaseApplication.getContext(), "nickname", userInfo.getNickName());
            // The phone preference falls back to the email when there is no mobile number. The
            // tips branch reads this same key to find the red-dot record.
            if (TextUtils.isEmpty(userInfo.getMobilePhone())) {
                SPUtil.putString(BaseApplication.getContext(), "phone", userInfo.getEmail());
            } else {
                SPUtil.putString(BaseApplication.getContext(), "phone", userInfo.getMobilePhone());
            }
        } else if ("/api-app-portal/v1/notice/tips".equals(response.getRequestUrl())) {
            NoticeTipsResponse tipsResponse = (NoticeTipsResponse) response;
            // Finds the red-dot model by the phone preference written in the sync-info branch,
            // attaches the new tips and saves it. It then notifies MainActivity and recomputes the
            // iv1 badge.
            RedDotModel redDotByPhone = MainDb.getRedDotByPhone(BaseApplication.getContext(), SPUtil.getString(mContext, "phone"));
            redDotByPhone.setCurrentTips(tipsResponse);
            MainDb.setRedDot(BaseApplication.getContext(), redDotByPhone);
            RxBus.get().post("MainActivity", "refreshReddot");
            requestMessageNew();
        }
    }

    public void registerSip(Context context, SipEntity sipEntity) {
        // 交由线程池处理注册关连
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                //-- 判断SIP是否已关闭，如没有关闭则开启接听服务
                if (ZmtService.live != 1 || getActivity() == null) {
                    return;
                }
                SipUtils.addSip(getActivity());
            }
        });
    }

    @Override
    public void onFail(String errMsg) {
        // A failure from either request shows as a toast with the raw message.
        ToastUtil1.s(errMsg);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Tips are fetched again on every resume when online, and that chain ends in
        // requestMessageNew through onSucc.
        if (minePresenter != null) {
            if (NetworkUtil.isNetworkConnected(mContext)) {
                minePresenter.getNoticeTips();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from both the activity and LocalBroadcastManager, matching the two
        // registrations in initialize. Nulling the receiver makes a second call skip this block.
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
            localBroadcastManager.unregisterReceiver(receiver);
            receiver = null;
        }
        // Disposing ends the MineFragment subscription; the observable field stays set.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
    }

    //--- 本地广播
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.receive.invitations")) {
            }
        }
    }


    public void requestMessageNew() {
        // Overseas builds skip the SDK call and set the badge only from the presenter's local
        // red-dot checks.
        if (AppUtils.isOverseasVersion()) {
            // The non-short-circuit | makes every check run even after one returns true; the badge
            // shows if any of them is true.
            if (minePresenter.haveInviteResultRedDot(mContext) | minePresenter.haveApplyResultRedDot(mContext) | minePresenter.haveApplyRedDot(mContext) | minePresenter.haveInviteRedDot(mContext) | minePresenter.haveMessageTips(mContext) | minePresenter.haveMessageTips(mContext)) {
                binding.iv1.setVisibility(View.VISIBLE);
            } else {
                binding.iv1.setVisibility(View.GONE);
            }
            return;
        }
        // Other builds ask the home SDK whether new messages exist. The callback merges its alarm,
        // family and notification flags with the same local checks.
        ThingHomeSdk.getMessageInstance().requestMessageNew(new IThingDataCallback<MessageHasNew>() {
            @Override
            public void onSuccess(MessageHasNew result) {
                boolean haveTips = false;
                // needCheckTips is folded into haveTips unchanged, so if result.isAlarm() is true
                // the badge shows whatever the other checks return.
                boolean needCheckTips = minePresenter.haveDaasAlarmRedDot(mContext) |
                        result.isAlarm() |
                        result.isFamily();

                haveTips = needCheckTips |
                        result.isNotification() |
                        minePresenter.haveInviteResultRedDot(mContext) |
                        minePresenter.haveApplyResultRedDot(mContext) |
                        minePresenter.haveApplyRedDot(mContext) |
                        minePresenter.haveInviteRedDot(mContext) |
                        minePresenter.haveMessageTips(mContext) |
                        minePresenter.haveMessageTips(mContext);
                if (haveTips) {
                    binding.iv1.setVisibility(View.VISIBLE);
                } else {
                    binding.iv1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On an SDK error only a toast appears, and the badge keeps its previous
                // visibility.
                ToastUtil1.s(errorMessage);
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh runs initData again, which fetches user info again when online.
        initData();
    }

    /**
     * 清理日志
     */
    public void clearSipLog() {
        // 检查权限是否通过
        if (XXPermissions.isGranted(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
            //--- 清理Sip的Log文件
            String sdCardPath = mContext.getExternalFilesDir("lzmh") + "/zmtsdk_log";
            // Runs only when both storage permissions are granted. Log files under the app's
            // external files directory lzmh/zmtsdk_log are passed to moveFileToReady with 7L.
            GlideUtil.moveFileToReady(getActivity(), sdCardPath, 7L);
        }
    }


}
