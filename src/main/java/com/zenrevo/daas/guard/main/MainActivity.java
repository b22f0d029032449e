/*
 * Hosts the four main tabs and coordinates session state around them. onCreate builds the tab
 * fragments in the pager, subscribes to the "MainActivity" bus topic and registers the home-switch
 * receiver. When a token is stored, it also asks MainPresenter for community, card and door data,
 * whose answers come back through onSucc and are matched by request URL. Each intent, at creation
 * or through onNewIntent, goes to handleIntent, which logs out, opens login or opens a push
 * target. The static live flag, the bus subscription, the receiver and any home listener are all
 * released in onDestroy.
 */
package com.zenrevo.daas.guard.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.AllAccessResponse;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.Scene.SceneManagerFragment;
import com.zenrevo.daas.guard.mine.Mine2Fragment;
import com.zenrevo.daas.guard.abbTuyaLogin.ABBTuyaLoginActivity;
import com.zenrevo.daas.guard.databinding.ActivityMainBinding;
import com.zenrevo.daas.guard.device.DeviceFragment;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.dialog.GateWayExceptionPopup;
import com.zenrevo.daas.guard.mine.authority.HomeListActivity;
import com.zenrevo.daas.guard.mine.authority.PassActivity;
import com.zenrevo.daas.guard.mine.authority.ReviewActivity;
import com.zenrevo.daas.guard.mine.complaint.ComplaintRecordActivity;
import com.zenrevo.daas.guard.mine.message.ApplyResultActivity;
import com.zenrevo.daas.guard.mine.message.ComMessageActivity;
import com.zenrevo.daas.guard.mine.message.InviteResultActivity;
import com.zenrevo.daas.guard.mine.repair.RepairRecordActivity;
import com.zenrevo.daas.guard.newHome.CustomHomeFragment;
import com.zenrevo.daas.guard.ntp.GetTime;
import com.zenrevo.daas.guard.push.JgMessage;
import com.zenrevo.daas.guard.push.MsgHandle;
import com.zenrevo.daas.guard.sip.SipCallActivity;
import com.zenrevo.daas.guard.sip.ZmtServiceUtils;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.RenewCertParam;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.security.utils.StorageUtil;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IThingHomeChangeListener;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The main screen: the four tabs (home, devices, smart scenes, me) in a NoScrollViewPager, the
 * first-use guides of the tabs, and the handler of the "MainActivity" bus topic (token refresh,
 * forced logout, certificate renewal, access refresh, red dot, NTP).
 */
public class MainActivity extends BaseMvpActivity<MainPresenter, MainContract.V> implements MainContract.V, View.OnClickListener {
    /**
     * 1 while a MainActivity exists, 0 otherwise; push handling and the screens that return here
     * read it.
     */
    public static int live = 0;

    /**
     * These indices must follow both the order of fragments added in initView and the order of the
     * tabs array, because switchView and getCurrentTab index both with them.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_DEVICE = 1;
    public static final int TAB_SCENE = 2;
    public static final int TAB_MINE = 3;

    private ActivityMainBinding binding;
    /**
     * The same instance is handed out by createPresenter and called directly here, so requests
     * made here and results delivered to this view go through one object.
     */
    private final MainPresenter<MainContract.V> mainPresenter = new MainPresenter<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels indexed like the TAB_ constants; their selected state is what getCurrentTab reads
     * back.
     */
    private TextView[] tabs;
    /**
     * Kept so onDestroy can unregister this subscription from the bus topic.
     */
    private Observable<String> observable;
    private ConfirmPopup confirmPopup;
    private GateWayExceptionPopup gateWayExceptionPopup;
    /**
     * Created at most once by registerHomeStatusListener; non-null means onDestroy must unregister
     * it.
     */
    private IThingHomeChangeListener homeChangeListener;
    /**
     * The home whose info changes refresh the home tab; it is updated on every
     * registerHomeStatusListener call, even when the listener already exists.
     */
    private long statusHomeId;
    /**
     * Time in ms of the last back press that showed the exit hint; 0 means none yet.
     */
    private long currentBackPressedTime = 0;
    /**
     * A second back press within this many ms of the first closes the app.
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;

    @Override
    protected MainPresenter createPresenter() {
        return mainPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Set once the view exists and cleared in onDestroy.
        live = 1;
        initView();
        registerBus();
        // Registered unconditionally because onDestroy unregisters it unconditionally.
        registerReceiver(switchHomeReceiver, new IntentFilter(Constants.SWITCH_HOME));
        // Without a session, none of the data loads run, and handleIntent below opens the login
        // screen.
        if (isLogin()) {
            BaseApplication.getInstance().setLogin(true);
            refreshAccess();
            binding.imgRedDot.setVisibility(mainPresenter.haveRedTips(this) ? View.VISIBLE : View.GONE);
        }
        // Runs last because handleIntent may call offline(), which needs binding and the tabs
        // already set up.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, which toLogin reads to forward a pending push
        // message.
        setIntent(intent);
        handleIntent(intent);
    }

    private void initView() {
        // The label order here must match the fragment order below: label i marks page i.
        tabs = new TextView[]{binding.imgHome, binding.imgDevice, binding.imgVisitor, binding.imgMine};
        binding.layoutHome.setOnClickListener(this);
        binding.layoutDevice.setOnClickListener(this);
        binding.layoutVisitor.setOnClickListener(this);
        binding.layoutMine.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        fragments.add(new CustomHomeFragment());
        fragments.add(DeviceFragment.newInstance());
        fragments.add(new SceneManagerFragment());
        fragments.add(new Mine2Fragment());
        // A limit of 3 with four pages keeps every tab fragment alive while any other tab is
        // shown, so switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Selects the home label from the start, so getCurrentTab reports 0 before any click.
        switchView(TAB_HOME);
    }

    /**
     * Logged in means the stored token decodes to a non-empty string.
     */
    private boolean isLogin() {
        // A decoded value of null or "" counts as logged out.
        return !TextUtils.isEmpty(StorageUtil.decode(this, UserDb.getUserToken(this)));
    }

    /**
     * The extras the screens that come back here set: "offline" after a logout or a cancelled
     * account, "toLogin" from ReLoginActivity, "jg_message" from a push notification. Without a
     * session the login screen opens.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A logout request wins over everything else, including a pending push message in the same
        // intent.
        if (intent.getBooleanExtra("offline", false) || intent.getBooleanExtra("toLogin", false)) {
            offline();
            return;
        }
        if (!isLogin()) {
            toLogin();
            return;
        }
        JgMessage jgMessage = (JgMessage) intent.getSerializableExtra("jg_message");
        if (jgMessage != null && isLogin()) {
            // The extra is removed before opening, so a later handleIntent call on this same
            // intent does not open the message screen again.
            intent.removeExtra("jg_message");
            openMessage(jgMessage);
        }
    }

    /**
     * The screen of a push message that came while the app was not running, as MsgHandle opens it
     * while the main screen runs.
     */
    private void openMessage(JgMessage message) {
        // The message code alone picks the target screen; a code matching no branch leaves intent
        // null, and nothing opens.
        String code = message.getCode();
        Intent intent = null;
        if (MsgHandle.KEY_NOTICE.equals(code) || MsgHandle.KEY_PRIVATE_MESSAGE.equals(code)) {
            intent = new Intent(this, ComMessageActivity.class);
            intent.putExtra("comId", message.getCommunityId());
            intent.putExtra("comName", message.getCommunityName());
        } else if (MsgHandle.KEY_USER_INVITE_ADOPT.equals(code) || MsgHandle.KEY_USER_INVITE_REFUSE.equals(code)) {
            intent = new Intent(this, InviteResultActivity.class);
        } else if (MsgHandle.KEY_USER_INVITE.equals(code)) {
            intent = new Intent(this, PassActivity.class);
        } else if (MsgHandle.KEY_USER_APPLY_ADOPT.equals(code) || MsgHandle.KEY_USER_APPLY_REFUSE.equals(code)) {
            intent = new Intent(this, ApplyResultActivity.class);
        } else if (MsgHandle.KEY_USER_APPLY.equals(code)) {
            intent = new Intent(this, ReviewActivity.class);
        } else if (MsgHandle.KEY_COMPLAIN_RESULT.equals(code)) {
            intent = new Intent(this, ComplaintRecordActivity.class);
        } else if (MsgHandle.KEY_REPAIR_RESULT.equals(code)) {
            intent = new Intent(this, RepairRecordActivity.class);
        } else if (MsgHandle.KEY_OFFLIN_CALL.equals(code) || MsgHandle.KEY_OFFLIN_CALL1.equals(code)) {
            // the call-back of the door call the push told of (MsgHandle kept it)
            try {
                // If the stored text is not valid JSON, JSONException is thrown before intent is
                // assigned, so no call screen opens.
                JSONObject call = new JSONObject(SPUtil.getString(this, "jpush_sip_call"));
                intent = new Intent(this, SipCallActivity.class);
                intent.putExtra("toCall", true);
                // optString returns "" for an absent key, so missing fields reach the call screen
                // as empty strings rather than failing.
                intent.putExtra("num_door", call.optString("sipNum"));
                intent.putExtra("group_num", call.optString("groupNum"));
                intent.putExtra("idtion", call.optString("idtion"));
                // The whole stored call object is also passed on as text.
                intent.putExtra("confname", call.toString());
            } catch (JSONException e) {
                LogUtil.e("MainActivity", "no missed call kept: " + e);
            }
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * The account-centre login; it closes this screen once its page shows and opens a new one
     * after the login.
     */
    private void toLogin() {
        // The current intent's push message is copied onto the login intent so it can still be
        // opened once login completes.
        Intent intent = new Intent(this, ABBTuyaLoginActivity.class);
        JgMessage jgMessage = (JgMessage) getIntent().getSerializableExtra("jg_message");
        if (jgMessage != null) {
            intent.putExtra("jg_message", jgMessage);
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Tabs are picked by the clicked view's id; btnConfirm only hides the first-use guide
        // overlay.
        int id = v.getId();
        if (id == R.id.layoutHome) {
            switchView(TAB_HOME);
        } else if (id == R.id.layoutDevice) {
            switchView(TAB_DEVICE);
        } else if (id == R.id.layoutVisitor) {
            switchView(TAB_SCENE);
        } else if (id == R.id.layoutMine) {
            switchView(TAB_MINE);
        } else if (id == R.id.btnConfirm) {
            binding.layout1.setVisibility(View.GONE);
        }
    }

    /**
     * Shows tab {@code index} (0 home, 1 devices, 2 scenes, 3 me) and marks its label.
     */
    public void switchView(int index) {
        // Example: index 2 selects label 2 and colours it primary, and colours labels 0, 1 and 3
        // gray.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.primary : R.color.gray));
        }
        // An index past the fragment list still updates the labels but leaves the page unchanged;
        // with 4 tabs, index 5 selects no label at all.
        if (index < fragments.size()) {
            binding.viewPager.setCurrentItem(index, false);
        }
    }

    public int getCurrentTab() {
        // Returns the first selected label, or TAB_HOME when none is selected, as after switchView
        // with an out-of-range index.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].isSelected()) return i;
        }
        return TAB_HOME;
    }

    /**
     * The "create a home first" prompt; confirming opens the home list.
     */
    public void showPop() {
        // Any popup still showing is dismissed before its reference is replaced, so at most one
        // stays on screen.
        if (confirmPopup != null && confirmPopup.isShowing()) {
            confirmPopup.dismiss();
        }
        confirmPopup = new ConfirmPopup(this);
        confirmPopup.setContent(getResources().getString(R.string.please_create_family));
        confirmPopup.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
        // The confirm listener is attached after showing; cancelling does nothing.
        confirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void confirm() {
                startActivity(new Intent(MainActivity.this, HomeListActivity.class));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The first-use guide of a tab, under the view it points at: type 1 creating a home, 2 adding
     * a device on the home tab, 3 creating a scene, 4 adding a device on the devices tab. Each
     * guide shows until its tab marks it as seen.
     */
    public void showHomeDialog(View view, int type) {
        String flag;
        String title;
        String text;
        // Any type other than 1 to 3 falls to the devices-tab guide, which shares its strings with
        // type 2 but has its own seen flag.
        switch (type) {
            case 1:
                flag = "FLAG_CREATE_HOME_TIP";
                title = getString(R.string.main_guide_create_home);
                text = getString(R.string.main_guide_create_home_text);
                break;
            case 2:
                flag = "FLAG_HOME_ADD_DEVICES";
                title = getString(R.string.main_guide_add_device);
                text = getString(R.string.main_guide_add_device_text);
                break;
            case 3:
                flag = "FLAG_CREATE_SCENE";
                title = getString(R.string.main_guide_create_scene);
                text = getString(R.string.main_guide_create_scene_text);
                break;
            default:
                flag = "FLAG_DEVICE_ADD_DEVICES";
                title = getString(R.string.main_guide_add_device);
                text = getString(R.string.main_guide_add_device_text);
                break;
        }
        // Nothing shows once MainDb reports this guide's flag as already shown, or when there is
        // no anchor view.
        if (!MainDb.getIsFirstShowTip(this, flag) || view == null) {
            return;
        }
        // type 1 points at a view on the left (the home name), the others at the add button on
        // the right
        RelativeLayout guide = type == 1 ? binding.rlHome1 : binding.rlHome2;
        TextView titleView = type == 1 ? binding.home2 : binding.home5;
        TextView textView = type == 1 ? binding.home3 : binding.home6;
        titleView.setText(title);
        textView.setText(text);
        // Example: with the anchor at window (40, 300), 60 px tall, and the overlay at (0, 100),
        // topMargin is 300 - 100 + 60 = 260, just below the anchor; type 1 also gets leftMargin
        // 40.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int[] root = new int[2];
        binding.layout1.getLocationInWindow(root);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) guide.getLayoutParams();
        lp.topMargin = at[1] - root[1] + view.getHeight();
        if (type == 1) {
            lp.leftMargin = at[0] - root[0];
            lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        guide.setLayoutParams(lp);
        // Only one of the two guide boxes is visible; the overlay stays up until btnConfirm or
        // Back hides it.
        binding.rlHome1.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        binding.rlHome2.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        binding.layout1.setVisibility(View.VISIBLE);
    }

    /**
     * The popup for a gateway of the current home that went offline or is not its own; one at a
     * time.
     */
    public void showGateExceptionPop(String devId) {
        LogUtil.i("MainActivity", "gateway exception " + devId);
        ((CustomHomeFragment) fragments.get(TAB_HOME)).showGateExceptionPop(devId);
        // The home tab is told about every exception, but while a popup is showing, no second one
        // opens.
        if (gateWayExceptionPopup != null && gateWayExceptionPopup.isShowing()) {
            return;
        }
        gateWayExceptionPopup = new GateWayExceptionPopup(this);
        gateWayExceptionPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * A home switch ("com.receive.switchHome"): the chosen home (bundle "homeId") or else the
     * stored one (the first home when it is gone) becomes the current home and the vendor's current
     * family; then the tabs reload ("com.receive.main.switchHome").
     */
    private final BroadcastReceiver switchHomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("bundle");
            // A missing bundle and a homeId of 0 are treated alike: the stored current home, or
            // the first home, is used instead.
            long homeId = bundle == null ? 0 : bundle.getLong("homeId");
            if (homeId == 0) {
                List<FamilyBean> homes = HomeUtils.getInstance().getFamilyBeanList();
                // With no homes known, nothing switches and nothing is stored.
                if (homes.isEmpty()) {
                    return;
                }
                homeId = homes.get(HomeUtils.getInstance().getCurrentHomePosition(context, homes)).getTuyaFamilyId();
            }
            // Stored before the detail request, so the saved current home changes even if that
            // request fails.
            SharedPreferencesUtils.setParam(context, "CurrentHomeId", homeId, true);
            // The home detail arrives asynchronously; only on success are the current family
            // switched and the tabs told to reload.
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    AbsBizBundleFamilyService service = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
                    service.shiftCurrentFamily(bean.getHomeId(), bean.getName());
                    Constants.getInstance().sendBroadcast(MainActivity.this, Constants.MAIN_SWITCH_HOME);
                }

                @Override
                public void onError(String code, String error) {
                    // On failure the tabs are not told to reload, so they keep the previous home's
                    // data.
                    dismissLoading();
                    ToastUtil.showShort(MainActivity.this, error);
                }
            });
        }
    };

    /**
     * Exposes this activity's loading indicator to callers outside it.
     */
    public void mainShowLoading() {
        showLoading();
    }

    /**
     * Hides the loading indicator that mainShowLoading shows.
     */
    public void maindismissLoading() {
        dismissLoading();
    }

    /**
     * Watches the current home: a device or group added to it or taken from it reloads the home
     * tab.
     */
    public void registerHomeStatusListener(long homeId) {
        statusHomeId = homeId;
        // Only one listener is ever registered with the SDK; later calls only retarget it through
        // statusHomeId.
        if (homeChangeListener != null) {
            return;
        }
        homeChangeListener = new IThingHomeChangeListener() {
            @Override
            public void onHomeAdded(long homeId) {
            }

            @Override
            public void onHomeInvite(long homeId, String homeName) {
            }

            @Override
            public void onHomeRemoved(long homeId) {
            }

            @Override
            public void onHomeInfoChanged(long homeId) {
                // Changes to any other home are ignored; the reload goes out on the "HomeFragment"
                // bus topic.
                if (homeId == statusHomeId) {
                    RxBus.get().post("HomeFragment", "refreshHome");
                }
            }

            @Override
            public void onSharedDeviceList(List<DeviceBean> sharedDeviceList) {
            }

            @Override
            public void onSharedGroupList(List<GroupBean> sharedGroupList) {
            }

            @Override
            public void onServerConnectSuccess() {
            }
        };
        // Registered with the SDK's home manager; onDestroy unregisters it.
        ThingHomeSdk.getHomeManagerInstance().registerThingHomeChangeListener(homeChangeListener);
    }

    public void registIPCObserver() {
    }

    private void registerBus() {
        // The topic name is the class's simple name, "MainActivity", which other screens post to.
        observable = RxBus.get().register(MainActivity.class.getSimpleName(), String.class);
        observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(final String s) {
                // Handling moves to the UI thread because several events change views; surrounding
                // spaces are trimmed, so " exit " matches "exit".
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onBusEvent(s.trim());
                    }
                });
            }
        });
    }

    /**
     * The events other screens post to the "MainActivity" topic.
     */
    void onBusEvent(String event) {
        // Events that arrive while the activity is finishing are dropped.
        if (isFinishing()) {
            return;
        }
        switch (event) {
            // The presenter asks for a new token; its answer returns through the token branch of
            // onSucc.
            case "refreshToken":
                mainPresenter.refreshToken();
                break;
            case "reLogin":
            // Three session-invalidation signals share one path: a toast saying the account logged
            // in elsewhere, then offline().
            case "Loginfailure":
            case "cernofind":
                ToastUtil.showLong(this, R.string.different_place_login);
                offline();
                break;
            case "exit":
                offline();
                break;
            case "renewcert":
                // An OAuth refresh-token grant built from the decoded stored refresh token, with
                // scope "app".
                RenewCertParam param = new RenewCertParam();
                param.setScope("app");
                param.setGrant_type("refresh_token");
                param.setRefresh_token(StorageUtil.decode(this, UserDb.getUserRefreshToken(this)));
                mainPresenter.renewCert(param);
                break;
            case "refreshAccess":
            case "refreshAll":
                // Checked again so a logged-out state makes no portal calls.
                if (isLogin()) refreshAccess();
                break;
            case "refreshReddot":
                // Recomputed from the presenter each time, so it can both show and hide the dot.
                binding.imgRedDot.setVisibility(mainPresenter.haveRedTips(this) ? View.VISIBLE : View.GONE);
                break;
            case "refreshntp":
                refreshNtp();
                break;
            case "refreshAllHomeAccessRooms":
                // Forwarded unchanged in meaning to the home tab's bus topic.
                RxBus.get().post("HomeFragment", "refresh_room");
                break;
            case "refreshAllHomeSORT":
                RxBus.get().post("HomeFragment", "refreshHome");
                break;
            // Unknown events are ignored.
            default:
                break;
        }
    }

    /**
     * The rooms of the user's communities (then the access cards of the current one) and every
     * door of them, kept for the door calls.
     */
    private void refreshAccess() {
        // Both requests go out together; the access-card request follows only when the community
        // list arrives in onSucc.
        mainPresenter.getMyCommunities();
        mainPresenter.getAllAccess("");
    }

    /**
     * Keeps the difference between this device's clock and the NTP server's, in seconds (UserDb
     * takes the server's time and stores the difference).
     */
    private void refreshNtp() {
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread because the network time query blocks. A result of -1
                // marks a failed query and leaves the stored value unchanged; otherwise integer
                // division by 1000 drops the remainder, e.g. 12345 becomes 12.
                long ntp = GetTime.getTimeFromNtpServer();
                if (ntp != -1) {
                    UserDb.setSys_time_dis(BaseApplication.getContext(), ntp / 1000);
                }
            }
        });
    }

    /**
     * Ends the session on this device: the account's data, the back-end client and the SIP
     * registration go, and the login screen opens.
     */
    private void offline() {
        // The account data, network client and SIP registration are cleared before the UI is reset
        // to the home tab without a red dot, so the next session starts from a clean screen.
        UserDb.clear(this);
        new NetHelper().clear();
        ZmtServiceUtils.sip_delete();
        BaseApplication.getInstance().setLogin(false);
        binding.imgRedDot.setVisibility(View.GONE);
        switchView(TAB_HOME);
        toLogin();
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Each response carries its request URL, which picks the branch; a response for any other
        // URL is ignored.
        String url = response.getRequestUrl();
        if ("https://api.daas.example/api-app-portal/v1/ac/access-rooms".equals(url)) {
            List<MyCommunityResponse> list = ((ListResponse<MyCommunityResponse>) response).getList();
            UserDb.setCommunityList(this, list);
            long comId = UserDb.getHomeComId(this);
            // A null or empty list is still stored but requests no cards; the home tab's room
            // refresh is sent either way.
            if (list != null && !list.isEmpty()) {
                boolean found = false;
                // Checks whether the stored community is still listed. Example: stored id 7 with
                // list ids [3, 9] is not found, so 3 is stored and cards are requested for 3.
                for (MyCommunityResponse community : list) {
                    if (community.getId() == comId) found = true;
                }
                if (!found) {
                    comId = list.get(0).getId();
                    UserDb.setHomeComId(this, comId);
                }
                mainPresenter.getMyAccessCard(comId);
            }
            RxBus.get().post("HomeFragment", "refresh_room");
        } else if ("https://api.daas.example/api-app-portal/v1/ac/my-ac-card".equals(url)) {
            List<MyAccessCardResponse> cards = ((ListResponse<MyAccessCardResponse>) response).getList();
            // The same card list goes to both UserDb and MainDb.
            UserDb.setCurrentCardList(this, cards);
            MainDb.setCardList(this, cards);
        } else if ("https://api.daas.example/api-app-portal/v1/ac/user-all-community-ac".equals(url)) {
            MainDb.setAccessList(this, ((ListResponse<AllAccessResponse>) response).getList());
        } else if ("https://api.daas.example/api-auth/oauth/token".equals(url)) {
            // a new token: the portal calls that failed with 401 are made again
            refreshAccess();
            // The home tab is also reloaded after a new token.
            RxBus.get().post("HomeFragment", "refreshHome");
        }
    }

    @Override
    public void onFail(String msg) {
        // Ordinary failures are only logged; refresh failures go to onRefreshFail, which shows the
        // message.
        LogUtil.e("MainActivity", msg);
    }

    @Override
    public void onRefreshFail(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back with the guide overlay open only closes the overlay.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (binding.layout1.getVisibility() == View.VISIBLE) {
                binding.layout1.setVisibility(View.GONE);
                return true;
            }
            // Example: a press at 10000 ms stores the time and shows the hint; a press at 11500 ms
            // (1500 later) exits, while one at 12500 ms counts as a new first press.
            if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {
                currentBackPressedTime = System.currentTimeMillis();
                ToastUtil.show(this, getResources().getString(R.string.exit_program), Toast.LENGTH_SHORT);
                return true;
            }
            // The exit goes through ActivityManager.finishAll rather than finishing only this
            // screen.
            ActivityManager.getInstance().finishAll();
            return true;
        }
        // Other keys and key-up events get the default handling.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what onCreate and registerHomeStatusListener set up: the live flag, the
        // receiver, the bus subscription and the SDK home listener if one exists.
        live = 0;
        unregisterReceiver(switchHomeReceiver);
        if (observable != null) {
            RxBus.get().unregister(MainActivity.class.getSimpleName(), observable);
        }
        if (homeChangeListener != null) {
            ThingHomeSdk.getHomeManagerInstance().unRegisterThingHomeChangeListener(homeChangeListener);
        }
    }
}
