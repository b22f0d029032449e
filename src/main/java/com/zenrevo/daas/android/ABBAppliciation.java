/*
 * Sets global pull-to-refresh header and footer builders when the class loads, then in onCreate
 * starts routing and a device manager and picks further setup by process name. The ":monitor"
 * process only gets the home SDK. The main process runs database, crash-log, push and map setup at
 * once when MainDb.getPripolicy is true; otherwise it defers them until InitLocalReceiver sees a
 * local "com.receive.init" broadcast. Either way the main process then sets up the CA store, the
 * SDK stack, a URL interceptor that maps certain SDK routes onto this app's activities, the font
 * and the lifecycle callbacks. Foreground and background transitions start or drop SIP work on a
 * thread pool.
 */
package com.zenrevo.daas.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrevo.daas.android.launchstarter.TaskDispatcher;
import com.zenrevo.daas.android.tasks.CrashLogManagerTask;
import com.zenrevo.daas.android.tasks.LitePalInitTask;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.SqliteHelper;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.Scene.CreateScenenTypeActivity;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.database.DbHelper;
import com.zenrevo.daas.guard.device.AddDeviceActivity;
import com.zenrevo.daas.guard.device.CreateGroupActivity;
import com.zenrevo.daas.guard.device.DeviceManagerUtil;
import com.zenrevo.daas.guard.device.DeviceSettingActivity;
import com.zenrevo.daas.guard.device.GroupSettingActivity;
import com.zenrevo.daas.guard.device.RoomFragment;
import com.zenrevo.daas.guard.device.ZigbeePairActivity;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.push.JPushInitTask;
import com.zenrevo.daas.guard.sip.ZmtServiceUtils;
import com.zenrevo.daas.guard.sip.utils.SipUtils;
import com.zenrevo.daas.network.SSLSocketFactoryCompat;
import com.zenrevo.daas.security.utils.AESUtil;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.msdk.dns.DnsConfig;
import com.tencent.msdk.dns.MSDKDnsResolver;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.api.service.RouteEventListener;
import com.calverex.smart.api.service.ServiceEventListener;
import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.fusion.gateway.region.FusionRegionGwManager;
import com.calverex.smart.fusion.gateway.region.IHostUrlProvider;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.api.IAppDpParserPlugin;
import com.calverex.smart.jsbridge.base.webview.WebViewActivity;
import com.calverex.smart.optimus.sdk.ThingOptimusSdk;
import com.calverex.smart.sdk.api.INeedLoginListener;
import com.calverex.smart.wrapper.api.ThingWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * app　Application
 *
 */
public class ABBAppliciation extends BaseApplication {

    static {
        // The static block runs once when the class is loaded, before onCreate. Every
        // SmartRefreshLayout created later then uses these classic header and footer builders,
        // both in Translate spinner style, unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {

                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
            }
        });
        /**
         *静态代码块，设置全局下拉刷新的Footer
         */
        // 设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    /**
     * Log file prefix handed to CrashLogManagerTask. InitLocalReceiver keeps the same text, so
     * both setup paths give crash logs the same prefix.
     */
    private String filePreName = "abb_daas_app";

    private boolean isload;
    /**
     * Asset path of the font that replaceSystemDefaultFont installs in place of
     * Typeface.MONOSPACE.
     */
    String fontPath = "ABBvoice_ACNSG_Md.ttf";
    /**
     * Starts true so that the first resumed activity counts as coming to the foreground.
     * onActivityResumed clears it and onActivityPaused sets it again.
     */
    private boolean isBackground = true;

    /**
     * Assigned at the start of onCreate, so getInstance returns null until the application has
     * been created.
     */
    private static ABBAppliciation instance;

    //DeviceManagerUtil
    private DeviceManagerUtil deviceManagerUtil;

    /**
     * Android calls onCreate once in every process of the app, so the steps below run again in
     * each process unless they sit behind the process-name checks.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so code reached during the rest of onCreate can already
        // use getInstance.
        instance = this;
        // the payment providers are ARouter providers (common.pay)
        ARouter.init(this);
        // Created in every process, before the process check. onTerminate calls shutdown on it.
        deviceManagerUtil = new DeviceManagerUtil();
        deviceManagerUtil.init(this.getApplicationContext());

        // The custom DNS resolver is set up only when AppUtils.isHarmonyOs reports true.
        if (AppUtils.isHarmonyOs()){
            initDNS();
        }

        // Every later branch depends on this name. If it is null, nothing past the push auth call
        // runs.
        String processName = AppUtils.getProcessName(this, android.os.Process.myPid());
        PushService.getInstance().setAuth(this);
        if (processName != null) {
            // The main process is matched against a fixed name, while the monitor process is
            // matched against getPackageName() plus ":monitor".
            boolean defaultProcess = processName.equals("com.zenrevo.daas.android");
            //判断不同进程 初始化不同的组件
            if (processName != null && processName.equals(getPackageName() + ":monitor")) {

                // In the ":monitor" process only the home SDK is set up, with debug mode off.
                // defaultProcess is false there, so nothing else below runs.
                ThingHomeSdk.setDebugMode(false);
                ThingHomeSdk.init(this);
            }
            if (defaultProcess) {
                // When MainDb.getPripolicy is true, database, crash-log, push and map setup run
                // now. Otherwise a receiver waits for the local "com.receive.init" broadcast and
                // runs the same steps through InitLocalReceiver.
                if (MainDb.getPripolicy(ABBAppliciation.this)) {
                    // TaskDispatcher.init has to come before createInstance. Both tasks are queued
                    // on one dispatcher and started together by start().
                    TaskDispatcher.init(ABBAppliciation.this);
                    TaskDispatcher dispatcher = TaskDispatcher.createInstance();
                    dispatcher.addTask(new LitePalInitTask(this))
                            .addTask(new CrashLogManagerTask(this, filePreName))
                            .start();

                     // Push setup runs outside the dispatcher, straight after the tasks are
                     // started.
                     new JPushInitTask(this).init();
                    //百度地图的要求
                          SDKInitializer.initialize(this);
                        // SDKInitializer.initialize comes first and then the coordinate type is
                        // set to BD09LL. InitLocalReceiver repeats this order.
                        SDKInitializer.setCoordType(CoordType.BD09LL);

                } else {
                    //广播注册
                    LocalBroadcastManager.getInstance(this).registerReceiver(new InitLocalReceiver(), new IntentFilter("com.receive.init"));
                }
                // From here on the steps run in the main process whatever MainDb.getPripolicy
                // returned.
                LogUtil.i("开始初始化", "ca根证书存储到keystore");
                //初始化ca根证书存储到keystore
                saveCa();
                ThingSmartNetWork.mSecurity = false;

                // ------- 图片加载框架 ---------------------------------------

                Fresco.initialize(this);

                //设定调试模式
                ThingHomeSdk.setDebugMode(false);
                // The home SDK is initialized before ThingWrapper, the service registration and
                // the redirect-service lookup below.
                ThingHomeSdk.init(this);

                //路由注册
                ThingWrapper.init(this, new RouteEventListener() {
                    // Both listeners only log. A route or service the wrapper cannot resolve is
                    // reported with its target and params, or with its service name, and nothing
                    // else happens.
                    @Override
                    public void onFaild(int error, UrlBuilder urlBuilder) {
                        LogUtil.i("router not implement", urlBuilder.target + urlBuilder.params);
                    }
                }, new ServiceEventListener() {
                    @Override
                    public void onFaild(String serviceName) {
                        LogUtil.i("service not implement", serviceName);
                    }
                });
                // After this the family service is registered with ThingWrapper, and the redirect
                // service is fetched from MicroContext to take the interceptor.
                ThingOptimusSdk.init(this);

// family 服务注册
                ThingWrapper.registerService(AbsBizBundleFamilyService.class, new BizBundleFamilyServiceImpl());

                ((RedirectService) MicroContext.getServiceManager()
                        .findServiceByInterface(RedirectService.class.getName()))
                        .registerUrlInterceptor(new RedirectService.UrlInterceptor() {
                            // Every URL the SDK routes passes through here. The targets
                            // panelAction with action gotoPanelMore, zigbee_pair, switchFamily,
                            // scene, config_device_home and group open this app's own screens or
                            // broadcasts. Any other target goes back to the SDK through
                            // callback.onContinue, so a new target must get its own branch before
                            // the final else.
                            @Override
                            public void forUrlBuilder(final UrlBuilder urlBuilder, RedirectService.InterceptorCallback callback) {
                                Log.e("forUrlBuilder", urlBuilder.target.equals("panelAction") + "" + urlBuilder.params);
                                // Only this branch claims the route with callback.interceptor. The
                                // matching activity is then opened 100 ms later.
                                if (urlBuilder.target.equals("panelAction") && urlBuilder.params.getString("action").equals("gotoPanelMore")) {
                                    // 此处拦截 webview 面板进行二次开发
                                    callback.interceptor("interceptor");
                                    Log.e("interceptor", String.valueOf(urlBuilder.params));

                                    // new Handler() with no argument binds to the Looper of the
                                    // thread that is running forUrlBuilder.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
// 二次开发你的界面
                                            if (urlBuilder.params.getInt("extra_panel_more_type") == 3) {
                                                Intent intent = new Intent(getContext(), GroupSettingActivity.class);
                                                intent.putExtra("id", urlBuilder.params.getLong("extra_panel_group_id"));
                                                // FLAG_ACTIVITY_NEW_TASK is needed whenever
                                                // startActivity is called on a context that is not
                                                // an Activity. Every branch here sets it.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.putExtra("homeId", app_homeId);
                                                intent.putExtra("type", urlBuilder.params.getInt("extra_panel_more_type"));
                                                getContext().startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(getContext(), DeviceSettingActivity.class);
                                                intent.putExtra("deviceID", urlBuilder.params.getString("extra_panel_dev_id"));
                                                intent.putExtra("homeId", app_homeId);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                getContext().startActivity(intent);
                                            }
                                        }
                                    }, 100);
                                } else if (urlBuilder.target.equals("zigbee_pair")) {
                                    // TextUtils.isEmpty also covers null, so type is non-null when
                                    // it is compared with "collect".
                                    String type = urlBuilder.params.getString("type");
                                    // A missing or empty type opens Zigbee pairing with the device
                                    // fields from params. Type "collect" only broadcasts
                                    // "com.receive.ReGetHomeCollection", and any other type does
                                    // nothing.
                                    if (TextUtils.isEmpty(type)) {

                                        String devID = urlBuilder.params.getString("devId");
                                        String localId = urlBuilder.params.getString("localId");
                                        String categoryCode = urlBuilder.params.getString("categoryCode");
                                        String codes = urlBuilder.params.getString("codes");

                                        Intent intent = new Intent(getContext(), ZigbeePairActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("devId", devID);
                                        intent.putExtra("localId", localId);
                                        intent.putExtra("categoryCode", categoryCode);
                                        intent.putExtra("codes", codes);
                                        intent.putExtra(codes, codes);
                                        getContext().startActivity(intent);
                                    } else if (type.equals("collect")) {
                                        Constants.getInstance().sendBroadcast(getContext(), "com.receive.ReGetHomeCollection");
                                    }
                                } else if (urlBuilder.target.equals("switchFamily")) {
                                    // A non-empty id is passed to RefreshHome, which reloads the
                                    // home list before broadcasting the switch. An empty id is
                                    // ignored.
                                    String id = urlBuilder.params.getString("id");
                                    if (!TextUtils.isEmpty(id)) {
                                        RefreshHome(id);
                                    }

                                } else if (urlBuilder.target.equals("scene")) {
                                    // Only SceneType "0" opens CreateScenenTypeActivity, and any
                                    // other value does nothing.
                                    String devID = urlBuilder.params.getString("devId");
                                    String sceneType = urlBuilder.params.getString("SceneType");
                                    String homeId = urlBuilder.params.getString("homeId");
                                    urlBuilder.params.getString("sceneId");
                                    if (sceneType.equals("0")) {
                                        Intent intent = new Intent(getContext(), CreateScenenTypeActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // homeId has to be a decimal string. Long.valueOf throws
                                        // NumberFormatException otherwise, and Integer.valueOf
                                        // turns sceneType "0" into 0.
                                        intent.putExtra("homeId", Long.valueOf(homeId));
                                        intent.putExtra("SceneType", Integer.valueOf(sceneType));
                                        intent.putExtra("devId", devID);
                                        intent.putExtra("fromTuYaPage", true);
                                        getContext().startActivity(intent);
                                    }


                                } else if (urlBuilder.target.equals("config_device_home")) {
                                    // The gateway id is cut from the raw URL text by
                                    // getParamByUrl, not read from params.
                                    Intent intent = new Intent(getContext(), AddDeviceActivity.class);
                                    String gwId = "";
                                    // With no originUrl the activity still opens, with an empty
                                    // "devId".
                                    if (!TextUtils.isEmpty(urlBuilder.originUrl)) {
                                        gwId = getParamByUrl(urlBuilder.originUrl);
                                    }

                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("devId", gwId);
                                    intent.putExtra("homeId", app_homeId);
                                    intent.putExtra("isFromTuYaPage", true);
                                    getContext().startActivity(intent);


                                } else if (urlBuilder.target.equals("group")) {
                                    // Opens group creation with extra_group_id as "id" and type 1.
                                    // No homeId is passed, unlike the panel branch.
                                    Intent intent = new Intent(getContext(), CreateGroupActivity.class);
                                    intent.putExtra("id", urlBuilder.params.getLong("extra_group_id"));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("type", 1);
                                    getContext().startActivity(intent);
                                } else {
                                    RoomFragment.ItemClickListenerDevId = "urlBuilder";
                                    callback.onContinue(urlBuilder);
                                }
                            }
                        });

                LauncherApplicationAgent.getInstance().onCreate(this);


                // The provider is asked for the gateway URL each time one is needed. It returns
                // one of two fixed endpoints depending on isLogin at that moment, so a change of
                // isLogin applies from the next lookup on.
                FusionRegionGwManager.getInstance().setSingleRegion(true, new IHostUrlProvider() {
                    @Override
                    public String getHostUrlWithEnv(Context context, int env) {
                        // isLogin chooses between the two endpoints.
                        if (isLogin) {
                            return "https://mtls-gateway.example/api.json";
                        } else {
                            return "https://smartsolution.tuyacn.com/api.json";
                        }
                    }
                });
                // Called when the SDK reports that its session needs a login.
                ThingHomeSdk.setOnNeedLoginListener(new INeedLoginListener() {
                    @Override
                    public void onNeedLogin(Context context) {
                        LogUtil.d("onNeedLogin");
                        // Only builds for which AppUtils.isOverseasVersion is false react, by
                        // posting "Loginfailure" on the "MainActivity" RxBus tag. Other builds
                        // only log.
                        if (!AppUtils.isOverseasVersion()) {

                            //强制登出
                            RxBus.get().post("MainActivity","Loginfailure");

                        }
                    }
                });


                // The custom environment from BuildConfig is set after single-region mode has been
                // configured.
                FusionRegionGwManager.getInstance().setCustomEnv(com.zenrevo.daas.common.BuildConfig.CUSTOM_ENV);
                LogUtil.i("开始初始化", "结束执行涂鸦初始化");
                //系统字体操作
                closeAndroidPDialog();
                // Replaces the monospace typeface for the whole process with the font in fontPath.
                replaceSystemDefaultFont(this, fontPath);

                // Registered only in the main process, so the ActivityManager list and
                // isBackground are kept only there.
                registerActivityLifecycle();
//初始化dbhelper
                DbHelper.getInstance().init(this, AESUtil.encrypt("default"),"");
                Log.e("开始初始化", "初始化完成  ");
               // The parser plugin is looked up last, after all the SDK setup above.
               plugin =  PluginManager.service(IAppDpParserPlugin.class);


            }

        }
    }
    /**
     * 获取DeviceManagerUtil配置对象
     */
    public DeviceManagerUtil getDeviceManagerUtil() {

        // Null before onCreate has run. After that it is the instance created and initialized
        // there, in any process.
        return deviceManagerUtil;
    }

    /**
     * 获取整个工程的Application
     *
     * @return 整个工程的Application
     */
    public static ABBAppliciation getInstance() {
        return instance;
    }


    /**
     * Android calls onTerminate only in emulated processes, never on production devices, so
     * shutdown here runs only in that case.
     */
    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
        // Pairs with deviceManagerUtil.init in onCreate.
        deviceManagerUtil.shutdown();
    }

    @Override
    public void onTrimMemory(int level) {
        // 低内存的时候执行
        super.onTrimMemory(level);
    }

    /**
     * Reloads the home list through HomeUtils. Only on success does it broadcast
     * "com.receive.switchHome" with familyId and close any WebViewActivity held by
     * ActivityManager. On error it only logs, and no switch is sent.
     */
    public void RefreshHome(String familyId) {
        HomeUtils.getInstance().RefreshHome(this, new HomeUtils.getDefaultHomeListCallback() {
            @Override
            public void onSuccess(List<FamilyBean> homeBeans, int homeSize) {
                Bundle bundle = new Bundle();
                // familyId must parse as a long. For example "42" becomes 42L, and a non-numeric
                // id makes Long.valueOf throw inside the callback.
                bundle.putLong("homeId", Long.valueOf(familyId));
                Constants.getInstance().sendBroadcast(BaseApplication.getContext(), "com.receive.switchHome", bundle);
                // Closes WebViewActivity after the broadcast has been sent.
                ActivityManager.getInstance().finish(WebViewActivity.class);
            }

            @Override
            public void onError(String errorCode, String error) {
                LogUtil.e("Application刷新家庭列表失败,errorCode: " + errorCode + "error: " + error);

            }
        });

    }

    /**
     * Builds an HTTPS DNS configuration that pre-resolves two domains and keeps resolved IPs
     * cached.
     */
    private void initDNS() {
        /**
         * 设置MSDKDns配置
         */
        DnsConfig config = new DnsConfig.Builder()
                .dnsId("YOUR_DNS_ID")
                .token("YOUR_DNS_TOKEN")
                .https()
                .preLookupDomains("vendor.example", "vendor-cn.example")
                .setCachedIpEnable(true)
                .build();

        // Hands the configuration to the resolver singleton. onCreate calls this only when
        // AppUtils.isHarmonyOs is true.
        MSDKDnsResolver.getInstance().init(this, config);
    }

    /**
     * Runs when BaseApplication reports the app coming to the foreground.
     */
    @Override
    public void activityResume() {
        super.activityResume();
        LogUtil.i("abbapplication运用运行到前台");

        // Same MainDb.getPripolicy gate as in onCreate. The work goes to ThreadPools because it
        // sleeps and calls into SIP.
        if (MainDb.getPripolicy(ABBAppliciation.this)) {
            ThreadPools.execute(new Runnable() {
                @Override
                public void run() {
                    // The scramble flag is cleared before "reLogin" is posted, so one set of the
                    // flag leads to one relogin event.
                    if (UserDb.getIsScramble(ABBAppliciation.this)) {
                        UserDb.setIsScramble(ABBAppliciation.this, false);
                        RxBus.get().post("MainActivity","reLogin");

                    }
                    // MonitoringService is called before addSip on the same pool thread, so both
                    // steps keep this order.
                    SipUtils.MonitoringService(BaseApplication.getContext(), true,true,true);

                    // addSip runs at least 500 ms after MonitoringService. An interrupt cuts the
                    // wait short, prints the trace and goes on to addSip.
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    SipUtils.addSip(ABBAppliciation.this);
                }
            });
        }
    }

    /**
     * Runs when BaseApplication reports the app going to the background.
     */
    @Override
    public void activityStop() {
        super.activityStop();
        //程序运行在后台时要做的事情
        LogUtil.i("运用运行在后台");
        // Uses the same gate as activityResume, so SIP is removed only where it could have been
        // added.
        if (MainDb.getPripolicy(ABBAppliciation.this)) {
            ThreadPools.execute(new Runnable() {
                @Override
                public void run() {
                    ZmtServiceUtils.sip_delete();
                }
            });

        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * 系统内部弹窗bug处理
     */
    private void closeAndroidPDialog() {
        // Acts only on API 28 and above. Each reflection block catches and prints its own
        // exceptions, so a failure in one does not stop the other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Class aClass = Class.forName("android.content.pm.PackageParser$Package");
                Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Gets the current ActivityThread through its static currentActivityThread method.
            try {
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                // Sets the ActivityThread field mHiddenApiWarningShown to true, so the framework
                // treats that warning dialog as already shown.
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * 封装client
     */
    public static OkHttpClient getOkHttpClient() {
        // Each call builds a new client from a fresh builder.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            // If SSLSocketFactoryCompat throws either checked exception, the trace is printed and
            // the builder keeps OkHttp's default socket factory.
            builder.sslSocketFactory(new SSLSocketFactoryCompat());

        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The client is still returned in both exception cases.
        return builder.build();

    }

    /**
     * @param context   上下文对象, 最好是application
     * @param assetPath asset路径 ，包含xxx.ttf 如：fonts/xx.ttf
     */
    public void replaceSystemDefaultFont(Context context, String assetPath) {
        // Replaces the static Typeface.MONOSPACE field, so views that ask for the monospace
        // typeface afterwards get the asset font.
        try {
            // Only NoSuchFieldException and IllegalAccessException are caught and printed.
            Field field = Typeface.class.getDeclaredField("MONOSPACE");
            //(1)通过反射拿到对应的field，通过设置setAccessible为true拿到可访问权
            field.setAccessible(true);
            //(2)通过set方法，给field对应的属性设置导入Custom字体
            field.set(null, Typeface.createFromAsset(context.getAssets(), assetPath));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    //registerActivityLifecycle
    private void registerActivityLifecycle() {
        // The callbacks keep ActivityManager's list of activities and the isBackground flag up to
        // date.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on create and removed on destroy, so ActivityManager holds the activities
                // that have not yet been destroyed.
                ActivityManager.getInstance().add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {

                LogUtil.i("运用运行到前台");
                // Only the first resume after a move to the background acts. If the cached family
                // list is empty and MainActivity.live is 1, the home list is reloaded once. Later
                // resumes skip this until a pause finds the app in the background again.
                if (isBackground) {
                    isBackground = false;
                    // 应用从后台到前台，家庭列表为空时重新刷新HOME信息
                    if (HomeUtils.getInstance().getFamilyBeanList().size() == 0&&MainActivity.live==1) {
                       reFreshHome();
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

                // isBackground is set only when AppUtils.isBackground returns true. A pause for
                // which it returns false leaves the flag unchanged.
                if (AppUtils.isBackground(ABBAppliciation.this)) {
                    isBackground = true;
                    //从前台到后台
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Checks for null before removing the activity from ActivityManager.
                if (activity != null) ActivityManager.getInstance().remove(activity);

            }
        });
    }

    /**
     * Only triggers HomeUtils.RefreshHome. Success and error are both ignored, unlike RefreshHome,
     * which broadcasts a home switch.
     */
    private void reFreshHome() {
        HomeUtils.getInstance().RefreshHome(this, new HomeUtils.getDefaultHomeListCallback() {
            @Override
            public void onSuccess(List<FamilyBean> homeBeans, int homeSize) {

            }

            @Override
            public void onError(String errorCode, String error) {
            }
        });
    }


    private boolean isEqualsActivity(WeakReference<Activity> weakReference, Activity activity) {
        return weakReference != null && weakReference.get() != null && weakReference.get() == activity;
    }

    /**
     * Splits on the literal "gwId=" and returns the text after the first occurrence, up to any
     * second one, including later query parameters. For example "a?gwId=12&x=1" gives "12&x=1",
     * and text without "gwId=" gives "".
     */
    public static String getParamByUrl(String path) {
        String temp[] = path.split("gwId=");
        String devId = "";
        // split never returns null, and length 1 means the marker was not found.
        if (temp != null && temp.length > 1) {
            devId = temp[1];
        }
        return devId;
    }
    /**
     * Runs the three KeyStoreUtil save steps in turn and then SqliteHelper.initDataBase. onCreate
     * calls it in the main process before Fresco and the SDK setup.
     */
    public void saveCa(){
        KeyStoreUtil.saveCa();
        KeyStoreUtil.saveCa_abbAbility();
        KeyStoreUtil.saveCa_IssuerCa();
        SqliteHelper.initDataBase(this);
    }

}
