/*
 * Builds the home screen: the user's communities, up to five banner images, a notice title and up
 * to five access cards, and it sends signed door-open commands. HomePresenter answers through
 * onSucc, which checks the request URL to pick a branch. The banner reply triggers the notice and
 * NTP requests. The room-list reply fills the static comList and calls refreshRoomAndCard, which
 * requests cards for the chosen community, and the card reply reaches initCard. Offline, initData
 * reads communities and cards from UserDb instead. Two per-card maps, keyed by a hash of the
 * device keystore public key plus the card serial, hold open counts for sorting and counters that
 * travel with each command.
 */
package com.zenrevo.daas.guard.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.bluetooth.BlueToothService;
import com.zenrevo.daas.guard.com.SelectComActivity;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.guard.login.CodeLoginActivity;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.mine.MineFragment;
import com.zenrevo.daas.guard.mine.message.ComMessageActivity;
import com.zenrevo.daas.network.request.OpenDoorParam;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.NoticeHomeResponse;
import com.zenrevo.daas.network.response.NtpResponse;
import com.zenrevo.daas.network.response.OpenDoorResponse;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.RSAUtil;
import com.zenrevo.daas.security.utils.Sha256;
import com.zenrevo.daas.security.utils.StorageUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.stx.xhb.xbanner.XBanner;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Acts as the presenter's view and as the click and pull-to-refresh listener, so results, taps and
 * refreshes all funnel into the methods below.
 */
public class HomeFragment extends Fragment implements HomeContract.V, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * RxBus message text that makes this fragment re-request the community list. The subscriber
     * registered in initView compares against it.
     */
    public static final String REFRESHROOM = "refresh_room";
    /**
     * Static so that the static getActiveCommunity, getActiveCommunityShowPropertyMenu and
     * HomeLoadlistener can read the active community. It is cleared and refilled on each room-list
     * reply and on each offline load.
     */
    private static List<MyCommunityResponse> comList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private ScrollView scrollView;
    private LinearLayout layoutCom;         //小区
    private TextView textCom;               //小区名称
    private ImageView imgDown;              //切换小区图标
    private XBanner xbanner;                //banner
    private ImageView imgBannerDefault;     //无数据时的banner
    private LinearLayout layoutAnnouncement;            //公示
    private TextView textAnnouncement;      //公示
    private RelativeLayout layoutCardDefault;           //无数据时，卡背景
    private ImageView imgCardBgDefault;     //无数据时，卡背景
    private RelativeLayout layoutCover;     //透明蒙层
    private TextView textNameDefault;       //单个门禁卡名称
    private TextView textPeriodDefault;     //单个门禁卡有效期
    private Button btnCardDefault;          //单个门禁卡按钮
    private RelativeLayout layoutCard;      //有多个门禁卡时的布局
    /**
     * Card pager. Its pages are built in initCard in reverse card order, so the most-opened card
     * sits on the last page.
     */
    private VViewPager vViewPager;          //门禁卡
    private LinearLayout layoutCardDot;     //计数点布局
    private LinearLayout layoutMore;        //更多门禁卡
    /**
     * One dot per shown card, rebuilt on every multi-card initCard call. Dot i is selected while
     * pager page i is shown.
     */
    private ImageView[] cardDots;                   //计数点数组
    private MyPageAdapter cardAdapter;              //门禁卡适配器
    /**
     * Index into comList of the active community. Callers reset it to 0 before refreshRoomAndCard,
     * which then moves it to the stored home community id.
     */
    private static int cPosition = 0;
    /**
     * At most five cards, sorted by local open count in descending order. Button click handlers
     * read it at click time.
     */
    private List<MyAccessCardResponse> cardList = new ArrayList<>();
    private List<View> viewList = new ArrayList<>();
    /**
     * Community id of the last notice that had a title, or -1 before one arrives. It is sent to
     * ComMessageActivity when the notice bar is tapped.
     */
    private long noticeComId = -1;

    /**
     * Subscription on the RxBus key named after this class. It is unregistered in onDestroy.
     */
    private Observable<String> observable;

    private HomePresenter homePresenter;
    private DelayHandler delayHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView also runs initData, so data loading starts each time the view is created.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initView(view);
        return view;
    }

    /**
     * Reload entry for outside callers. Before initView has run, layoutCom is null, so the
     * logged-out branch in initData is skipped. The online branch then only reaches the presenter
     * and handler through their null checks.
     */
    public void onReCreate() {
        initData();
    }

    private void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        scrollView = view.findViewById(R.id.scrollView);
        layoutCom = view.findViewById(R.id.layoutCom);
        layoutCom.setOnClickListener(this);
        textCom = view.findViewById(R.id.textCom);
        imgDown = view.findViewById(R.id.imgDown);
        xbanner = view.findViewById(R.id.xbanner);
        imgBannerDefault = view.findViewById(R.id.imgBannerDefault);
        layoutAnnouncement = view.findViewById(R.id.layoutAnnouncement);
        layoutAnnouncement.setOnClickListener(this);
        textAnnouncement = view.findViewById(R.id.textAnnouncement);
        layoutCardDefault = view.findViewById(R.id.layoutCardDefault);
        imgCardBgDefault = view.findViewById(R.id.imgCardBgDefault);
        layoutCover = view.findViewById(R.id.layoutCover);
        textNameDefault = view.findViewById(R.id.textNameDefault);
        textPeriodDefault = view.findViewById(R.id.textPeriodDefault);
        btnCardDefault = view.findViewById(R.id.btnCardDefault);
        // Hidden until initData, initCard or refreshRoomAndCard gives it a login, open-door or
        // claim-card label and handler.
        btnCardDefault.setVisibility(View.GONE);
        layoutCard = view.findViewById(R.id.layoutCard);
        vViewPager = view.findViewById(R.id.vViewPager);
        layoutCardDot = view.findViewById(R.id.layoutCardDot);
        layoutMore = view.findViewById(R.id.layoutMore);
        layoutMore.setOnClickListener(this);

        // Created before initData because the online branch of initData calls it from a pool
        // thread.
        homePresenter = new HomePresenter(this);
        // Created before initData, which schedules message 0 on it after 5000 ms. The no-argument
        // Handler binds to the looper of the creating thread, which is the thread running
        // onCreateView.
        delayHandler = new DelayHandler();

        initData();

        // While a finger is down or moving on the card pager, pull-to-refresh is disabled and the
        // parent is told not to intercept. Without this, the ScrollView and SwipeRefreshLayout
        // could take the pager's swipes. Returning false still lets the pager handle each event.
        vViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                        swipeRefreshLayout.setEnabled(false);
                        vViewPager.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Release or cancel also clears any refresh spinner, so a spinner started
                        // mid-gesture does not stay visible.
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                        vViewPager.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // Registers once per fragment instance, so recreating the view does not add a second
        // subscriber to the same key.
        if (observable == null) {
            observable = RxBus.get().register(HomeFragment.class.getSimpleName(), String.class);
            observable.subscribe(new Consumer<String>() {
                @Override
                public void accept(String msg) {
                    // Any other string posted on this key is ignored.
                    if (REFRESHROOM.equals(msg)) {
                        homePresenter.getMyCommunities();
                    }
                }
            });
        }

    }

    private void initData() {
        // The user counts as logged in when the stored token decodes to non-empty text.
        boolean isLogin = !TextUtils.isEmpty(StorageUtil.decode(getActivity(), UserDb.getUserToken(getActivity())));
        if (!isLogin) {
            // With the views not yet built, the logged-out layout cannot be applied, and control
            // falls through to the network check.
            if (layoutCom != null) {
                //未登录
                layoutCom.setVisibility(View.GONE);
                xbanner.setVisibility(View.INVISIBLE);
                layoutAnnouncement.setVisibility(View.GONE);
                layoutCard.setVisibility(View.GONE);
                imgBannerDefault.setVisibility(View.VISIBLE);
                layoutMore.setVisibility(View.INVISIBLE);
                layoutCardDefault.setVisibility(View.VISIBLE);
                layoutCover.setVisibility(View.VISIBLE);
                textNameDefault.setText("门禁卡");
                textPeriodDefault.setText("");
                btnCardDefault.setVisibility(View.VISIBLE);
                btnCardDefault.setText("登录");
                btnCardDefault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), CodeLoginActivity.class);
                        startActivity(intent);
                    }
                });
                GlideUtil.getInstance().loadResourceIdCenterCrop(getActivity(), R.drawable.bg_home_card_default, 17, imgCardBgDefault);
                // Returning here keeps logged-out users from sending any requests.
                return;
            }
        }

        if (NetworkUtil.isNetworkConnected(getActivity())) {  //有网络
            //要把下面两个接口放在同一子线程里面
            ThreadPools.execute(new Runnable() {
                @Override
                public void run() {
                    //有网络
                    isNotNet = false;
                    if (homePresenter != null) {
                        homePresenter.getMyCommunities();
                    }
                    if (homePresenter != null) {
                        homePresenter.getBanners();
                    }
                }
            });
            if (null != delayHandler) {
                // After five seconds, DelayHandler posts "refreshAccess" to MainActivity's RxBus
                // key. This happens whether or not the requests above have finished or succeeded.
                delayHandler.sendEmptyMessageDelayed(0, 5000);
            }


        } else {  //无网络
            xbanner.setVisibility(View.INVISIBLE);
            imgBannerDefault.setVisibility(View.VISIBLE);

            //小区信息从db中获取
            List<MyCommunityResponse> communityList = UserDb.getCommunityList(getActivity());
            // Cleared before refilling, so an empty or null database list leaves comList empty and
            // refreshRoomAndCard shows the claim-card state.
            comList.clear();
            if (communityList != null && communityList.size() > 0) {
                comList.addAll(communityList);
            }
            // Reset first. refreshRoomAndCard then selects the stored home community, and because
            // there is no network it requests no cards.
            cPosition = 0;
            refreshRoomAndCard();

            //门禁卡数据从db中获取
            List<MyAccessCardResponse> cardList = UserDb.getCurrentCardList(getActivity());
            initCard(cardList);
            isNotNet = true;
        }


    }

    /**
     * True when the last initData call took the offline path. The online path resets it from the
     * pool thread.
     */
    private boolean isNotNet = false;

    public boolean isNotNet() {
        return isNotNet;
    }

    /**
     * Trims the list in place to its first five URLs. For example, seven URLs lose indices 6 and
     * 5, leaving 0 to 4. A null or empty list hides the banner and shows the default image.
     */
    private void initBanners(List<String> list) {
        if (list != null && list.size() > 0) {
            if (list.size() > 5) {  //只要5张轮播图
                // Counts downwards so that each removal does not shift indices still to be
                // visited.
                for (int i = list.size() - 1; i > 4; i--) {
                    list.remove(i);
                }
            }
            xbanner.setVisibility(View.VISIBLE);
            imgBannerDefault.setVisibility(View.INVISIBLE);

            List<BannerInfo> infos = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                infos.add(new BannerInfo(list.get(i)));
            }
            // Each URL is wrapped in a BannerInfo. The adapter below loads each URL into the
            // item's img view, with the default banner drawable as placeholder.
            xbanner.setBannerData(R.layout.item_home_banner, infos);
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    BannerInfo info = (BannerInfo) model;
                    ImageView img = view.findViewById(R.id.img);
                    GlideUtil.getInstance().loadUrlRound(getActivity(), info.getXBannerUrl(), R.drawable.bg_home_banner_default, 17, img);
                }
            });

            //开启定时器
            homePresenter.startTimer();
        } else {
            xbanner.setVisibility(View.INVISIBLE);
            imgBannerDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化门禁卡信息
     *
     * @param list 门禁卡信息集合
     */
    private void initCard(List<MyAccessCardResponse> list) {

        //把卡信息放到内存中
        UserDb.setCurrentCardList(getActivity(), list);

        // The incoming list has already been passed to UserDb at this point, null or empty lists
        // included. Open counts are then copied onto matching cards before sorting.
        if (list != null && list.size() > 0) {
            HashMap<String, Integer> map = MainDb.getOpenNumMap(getActivity());
            if (map == null) {
                map = new HashMap<>();
            }
            if (map.size() > 0) {
                // The keystore alias is a prefix plus the MD5 of the user's phone. The map key is
                // the SHA-256 of the Base64 public key, then an underscore, then the card serial.
                // addCount, haveCache, openDoor and addNum derive keys the same way, so entries
                // differ per user and per device key.
                String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(getActivity()));
                String mapkey = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), Base64.NO_WRAP)) + "_";
                // Each stored key is compared with each card's key. Cards without an entry keep
                // the openNum they arrived with.
                for (String key : map.keySet()) {
                    for (int i = 0; i < list.size(); i++) {
                        if (key.equals(mapkey + list.get(i).getSn())) {
                            list.get(i).setOpenNum(map.get(key));
                        }
                    }
                }
            }
            // Sorts by openNum, highest first. For example, counts 3, 7, 1 become 7, 3, 1.
            // Collections.sort is stable, so ties keep their server order.
            Collections.sort(list, new Comparator<MyAccessCardResponse>() {
                @Override
                public int compare(MyAccessCardResponse o1, MyAccessCardResponse o2) {
                    return Integer.compare(o2.getOpenNum(), o1.getOpenNum());
                }
            });

            // Rebuilt only for a non-empty list. For null or empty input, the no-card branch below
            // is chosen by looking at list, not cardList.
            cardList.clear();
            // Keeps the five most-opened cards. For example, eight sorted cards keep indices 0 to
            // 4.
            if (list != null && list.size() > 5) { //最多展示5个门禁卡
                for (int i = 0; i < 5; i++) {
                    cardList.add(list.get(i));
                }
            } else if (list != null) {
                cardList.addAll(list);
            }
        }

        // Single-card layout: the static card view with an open-door button, with the pager and
        // "more" entry hidden.
        if (list != null && list.size() > 0 && cardList.size() == 1) {  //只有一个门禁卡
            layoutCardDefault.setVisibility(View.VISIBLE);
            layoutCard.setVisibility(View.GONE);
            layoutMore.setVisibility(View.INVISIBLE);
            layoutCover.setVisibility(View.VISIBLE);
            textNameDefault.setText(cardList.get(0).getName());
            textPeriodDefault.setText("有效期：" + cardList.get(0).getTerm());
            btnCardDefault.setVisibility(View.VISIBLE);
            btnCardDefault.setText("开门");
            btnCardDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads cardList when clicked, so the button opens whatever card is first at
                    // that moment.
                    openDoor(cardList.get(0).getSn(), cardList.get(0).getDigest(), cardList.get(0).getBtMac());
                }
            });

            // The background comes from the active community's card background URL.
            // HomeLoadlistener records it on success, or drops it from the background map on
            // failure.
            GlideUtil.getInstance().loadUrlRoundListener(getActivity(), comList.get(cPosition).getCardBg(), R.drawable.bg_home_card_default, 17, imgCardBgDefault, new HomeLoadlistener(this));
        } else {
            // An empty or null card list shows "no access" with no button. The background comes
            // from the current community when one is loaded.
            if (list == null || list.size() == 0) {  //没有门禁卡
                layoutCardDefault.setVisibility(View.VISIBLE);
                textPeriodDefault.setText("");
                btnCardDefault.setVisibility(View.GONE);
                layoutCard.setVisibility(View.GONE);
                layoutMore.setVisibility(View.INVISIBLE);
                textNameDefault.setText("暂无门禁");
                layoutCover.setVisibility(View.VISIBLE);

                if (!comList.isEmpty()) {
                    GlideUtil.getInstance().loadUrlRoundListener(getActivity(), comList.get(cPosition).getCardBg(), R.drawable.bg_home_card_default, 17, imgCardBgDefault, new HomeLoadlistener(this));
                }

            } else {  //有多个门禁卡，现在只展示五个
                // Multi-card layout: pager, dots and the "more" entry are shown, and the static
                // card is hidden.
                layoutCardDefault.setVisibility(View.GONE);
                layoutCard.setVisibility(View.VISIBLE);
                layoutMore.setVisibility(View.VISIBLE);
                int num = cardList.size();
                // Dots and pages are rebuilt from scratch, and old dots are removed from their
                // layout before new ones are added.
                cardDots = new ImageView[num];
                viewList.clear();
                layoutCardDot.removeAllViews();  //清空计数点布局向里面添加子view
                // Each page is inflated with no parent. The pager's container attaches it later in
                // instantiateItem.
                for (int i = 0; i < num; i++) {
                    //初始化每个page的布局文件
                    View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_page, null);
                    ImageView imgCardBg = v.findViewById(R.id.imgCardBg);
                    RelativeLayout layout = v.findViewById(R.id.layoutCoverItem);
                    TextView textName = v.findViewById(R.id.textName);
                    TextView textValidPeriod = v.findViewById(R.id.textValidPeriod);
                    if (!TextUtils.isEmpty(cardList.get(i).getName())) {
                        //门禁卡名称过长时截断
                        if (cardList.get(i).getName().length() > 10) {
                            textName.setText(cardList.get(i).getName().substring(0, 10) + "\u2026");
                        } else {
                            textName.setText(cardList.get(i).getName());
                        }
                    }
                    textValidPeriod.setText("有效期：" + cardList.get(i).getTerm());
                    Button btnOpen = v.findViewById(R.id.btnOpen);
                    // Captured index so that each button opens the card at its own position in
                    // cardList. After the reverse below, page p shows card num-1-p.
                    final int finalI = i;
                    btnOpen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDoor(cardList.get(finalI).getSn(), cardList.get(finalI).getDigest(), cardList.get(finalI).getBtMac());
                        }
                    });
                    //设置velocityviewpager的卡背景
                    GlideUtil.getInstance().loadUrlRoundListener(getActivity(), comList.get(cPosition).getCardBg(), R.drawable.bg_home_card_default, 17, imgCardBg, new HomeLoadlistener(this));
                    viewList.add(v);
                    //计数点初始化
                    cardDots[i] = new ImageView(getActivity());
                    cardDots[i].setImageResource(R.drawable.ic_home_dot_selector); //设置背景图片
                    layoutCardDot.addView(cardDots[i]);
                }
                // addView gave each dot LinearLayout params, which is why the cast holds. The
                // values are set directly as pixels.
                for (int i = 0; i < cardDots.length; i++) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardDots[i].getLayoutParams();
                    params.width = 18;
                    params.height = 18;
                    params.topMargin = 6;
                    params.bottomMargin = 6;
                    cardDots[i].setLayoutParams(params);
                }
                // After reversing, the last page holds cardList[0], the most-opened card, and the
                // pager starts there. With three cards, viewList becomes c2, c1, c0 and the start
                // item is index 2, which is c0.
                Collections.reverse(viewList);
                cardAdapter = new MyPageAdapter(viewList);
                vViewPager.setAdapter(cardAdapter);
                vViewPager.setCurrentItem(viewList.size() - 1);
                // Dots are not reversed, so the last dot matches the starting last page.
                cardDots[cardDots.length - 1].setSelected(true);
                // The listener reads the cardDots field, so it always works on the current dot
                // array.
                vViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Exactly one dot, the one at the shown page index, ends up selected.
                        for (int i = 0; i < cardDots.length; i++) {
                            cardDots[i].setSelected(i == position);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }

    @Override
    public void openResult(BaseResponse response, OpenDoorParam param, String sn, String btMac, boolean isSupportBluetooth) {
        MainActivity activity = (MainActivity) getActivity();
        // Hides the non-cancelable loading that openDoor showed before sending.
        activity.dismissLoading();
        OpenDoorResponse result = (OpenDoorResponse) response;
        if (result.getResult() == 1) {
            showMessage("开门成功");
            // On success the stored counter is advanced; see addCount for the exact rule.
            addCount(sn, (int) result.getCounter(), false);
        } else {
            // Read before addCount so that the check below can tell whether this failure created
            // the card's first counter entry.
            boolean hadCache = haveCache(sn);
            addCount(sn, (int) result.getCounter(), true);
            if (result.getResult() == -2) {
                showMessage("您的钥匙权限已禁用");
            } else if (result.getResult() == -3) {
                showMessage("您的钥匙权限已过期");
            } else if (result.getResult() == -4) {
                showMessage("您的钥匙权限不在有效时段内");
            } else {
                // The addCount call just above stored counter + 1 unless the response counter was
                // -1. When a counter was newly stored, this retry sends it. Otherwise the Bluetooth
                // fallback is used.
                if (!hadCache && haveCache(sn)) {  //没有缓存时重新开门
                    // Example: no entry existed and the server replied with counter 5. addCount
                    // stored 6, so the command is resent carrying 6. On a second failure hadCache
                    // is true, so the Bluetooth path is taken instead of another resend.
                    openDoor(sn, param.getEqDigest(), btMac);
                } else {  //蓝牙开门
                    if (!TextUtils.isEmpty(btMac)) {
                        // The Bluetooth fallback needs a MAC address, an active community whose
                        // property-menu flag is true, and an enabled adapter. The service receives
                        // the whole param serialized by a default Gson.
                        if (getActiveCommunityShowPropertyMenu()) {

                            if (BlueToothService.isEnable()) {
                                BlueToothService.getInstance().init(activity, new Gson().toJson(param), sn, btMac);
                                BlueToothService.getInstance().start();
                            } else {
                                showMessage("开门失败，请开启手机蓝牙，进行蓝牙开门！");
                            }
                        } else {
                            showMessage("开门返回失败");
                        }
                    } else {
                        showMessage("开门返回失败");
                    }
                }
            }
        }
    }

    /**
     * Counter update rules. A failure with count -1 increments an existing entry and leaves a
     * missing one missing. A failure with count c stores c+1, for example 5 becomes 6. A success
     * increments an existing entry, for example 4 becomes 5, ignoring the returned counter; with
     * no entry it stores the returned counter plus one.
     */
    private void addCount(String sn, int count, boolean isFail) {
        //开门后更新counter并存入缓存
        HashMap<String, Integer> map = MainDb.getOpenCounterMap(getActivity());
        if (map == null) {
            map = new HashMap<>();
        }
        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(getActivity()));
        String mapkey = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), Base64.NO_WRAP)) + "_" + sn;
        if (isFail) {                 //失败了，如果counter=-1，对应counter+1，否则用新的替换
            if (count == -1) {
                if (map.containsKey(mapkey)) {
                    map.put(mapkey, map.get(mapkey) + 1);
                }
            } else {
                map.put(mapkey, count + 1);
            }
        } else {  //成功了，要拿返回的counter+1，存到map中
            if (map.containsKey(mapkey)) {
                map.put(mapkey, map.get(mapkey) + 1);
            } else {
                map.put(mapkey, count + 1);
            }
        }
        // The whole map is written back after each update.
        MainDb.setOpenCounterMap(getActivity(), map);
    }

    /**
     * True when a counter entry exists for this user, device key and card serial. It decides the
     * counter openDoor sends and the resend check in openResult.
     */
    private boolean haveCache(String sn) {  //从db获取
        HashMap<String, Integer> map = MainDb.getOpenCounterMap(getActivity());
        if (map == null) {
            map = new HashMap<>();
        }
        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(getActivity()));
        String mapkey = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), Base64.NO_WRAP)) + "_" + sn;
        return map.containsKey(mapkey);
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Replies are matched by exact request URL. A reply matching none of these branches is
        // ignored.
        if ("https://api.doorportal.example/api-app-portal/v1/config/banners".equals(response.getRequestUrl())) {
            //获取公示
            homePresenter.getHomeNotices();
            homePresenter.getNtpAddress();
            ListResponse result = (ListResponse) response;
            initBanners(result.getList());

        } else if ("https://api.doorportal.example/api-app-portal/v1/ac/access-rooms".equals(response.getRequestUrl())) {


            // Replaces the shared community list, resets the index, then lets refreshRoomAndCard
            // pick the stored home community and request its cards.
            ListResponse result = (ListResponse) response;

            comList.clear();
            if (result.getList() != null && result.getList().size() > 0) {
                comList.addAll(result.getList());
            }
            cPosition = 0;
            refreshRoomAndCard();

        } else if ("https://api.doorportal.example/api-app-portal/v1/notice/home".equals(response.getRequestUrl())) {
            NoticeHomeResponse result = (NoticeHomeResponse) response;
            // An empty title hides the notice bar and keeps the previous noticeComId.
            if (TextUtils.isEmpty(result.getTitle())) {
                layoutAnnouncement.setVisibility(View.GONE);
            } else {
                layoutAnnouncement.setVisibility(View.VISIBLE);
                textAnnouncement.setText(result.getTitle());
                noticeComId = result.getCommunityId();
            }
        } else if ("https://api.doorportal.example/api-app-portal/v1/ac/my-ac-card".equals(response.getRequestUrl())) {
            ListResponse result = (ListResponse) response;
            List<MyAccessCardResponse> list = result.getList();
            // A null list here leads initCard to the no-card state.
            initCard(list);
        } else if ("https://api.doorportal.example/api-app-portal/v1/config/ntp-server-address".equals(response.getRequestUrl())) {
            NtpResponse ntpResponse = (NtpResponse) response;
            // Stores the NTP server address in MainDb.
            MainDb.setNtpServer(getActivity(), ntpResponse.getServerAddress());

        }
    }

    @Override
    public void openFail(String msg, OpenDoorParam param, String mSn, String btMac, boolean isSupportBluetooth) {
        addCount(mSn, -1, true);
        MainActivity activity = (MainActivity) getActivity();
        if (!TextUtils.isEmpty(btMac)) {  //蓝牙开门
            if (getActiveCommunityShowPropertyMenu()) {
                if (BlueToothService.isEnable()) {
                    BlueToothService.getInstance().init(activity, new Gson().toJson(param), mSn, btMac);
                    BlueToothService.getInstance().start();
                } else {
                    showMessage("开门失败，请开启手机蓝牙，进行蓝牙开门！");
                }
            } else {
                showMessage("开门失败");
            }
        } else {
            showMessage("开门失败");
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.dismissLoading();
        }
    }

    /**
     * 刷新小区和门禁卡信息
     */
    private void refreshRoomAndCard() {
        // Selects the community whose id equals the stored home id, and the last match wins. With
        // no match, cPosition keeps its incoming value, 0 from every caller in this class. The
        // chosen id is stored back, so the first run saves index 0's id.
        if (comList != null && comList.size() > 0) {//判断小区信息  有小区
            for (int i = 0; i < comList.size(); i++) {
                if (UserDb.getHomeComId(getActivity()) == comList.get(i).getId()) {
                    cPosition = i;
                }
            }
            layoutCom.setVisibility(View.VISIBLE);
            // The down arrow is hidden for a single community, matching onClick, which opens the
            // picker only when there is more than one.
            imgDown.setVisibility(comList.size() == 1 ? View.INVISIBLE : View.VISIBLE);
            //小区名称过长时截断
            if (!TextUtils.isEmpty(comList.get(cPosition).getName())) {
                if (comList.get(cPosition).getName().length() > 10) {
                    textCom.setText(comList.get(cPosition).getName().substring(0, 10) + "\u2026");
                } else {
                    textCom.setText(comList.get(cPosition).getName());
                }
            }
            // Cards are requested only online. The offline caller loads cached cards itself after
            // this call.
            if (NetworkUtil.isNetworkConnected(getActivity())) { //调用门禁卡接口
                homePresenter.getMyAccessCard(comList.get(cPosition).getId());
            }
            UserDb.setHomeComId(getActivity(), comList.get(cPosition).getId());
        } else {
            //进入“领卡”这个状态
            layoutCom.setVisibility(View.GONE);
            layoutCard.setVisibility(View.GONE);
            layoutMore.setVisibility(View.INVISIBLE);
            layoutCardDefault.setVisibility(View.VISIBLE);
            textNameDefault.setText("门禁卡");
            textPeriodDefault.setText("");
            btnCardDefault.setVisibility(View.VISIBLE);
            btnCardDefault.setText("领卡");
            btnCardDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SelectComActivity.class);
                    startActivity(intent);
                }
            });
            layoutCover.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().loadResourceIdCenterCrop(getActivity(), R.drawable.bg_home_card_default, 17, imgCardBgDefault);
        }
    }

    /**
     * The open count is incremented before sending, so failed attempts also raise the card's sort
     * rank. The command carries client type 2, the stored counter or "1", the card digest, a
     * minute-resolution message id and the app user id. Its JSON is hashed with SHA-256 and signed
     * with the keystore private key.
     */
    private void openDoor(String sn, String digest, String mBtMac) {

        addNum(sn);

        MainActivity activity = (MainActivity) getActivity();
        activity.showNoCancelLoading();
        OpenDoorParam.OpenDoorCommandParam commandParam = new OpenDoorParam.OpenDoorCommandParam();
        commandParam.setClientType(2);

        //从缓存中获取counter
        HashMap<String, Integer> map = MainDb.getOpenCounterMap(getActivity());
        if (map == null) {
            map = new HashMap<>();
        }
        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(getActivity()));
        String mapkey = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), Base64.NO_WRAP)) + "_" + sn;
        if (map.containsKey(mapkey)) {
            // Sends the stored counter as text. A card with no entry starts at "1".
            commandParam.setCounter("" + String.valueOf(map.get(mapkey)));
        } else {
            commandParam.setCounter("1");
        }
        commandParam.setEqDigest(digest);  //门禁卡的digest
        // With minute resolution, two opens in the same minute share a message id.
        commandParam.setMsgId(new SimpleDateFormat("yyMMddHHmm").format(new Date()));
        commandParam.setAppUserId(UserDb.getAppUserId(getActivity()));
        OpenDoorParam param = new OpenDoorParam();
        param.setCommandData(commandParam);

        // HTML escaping is disabled so that characters such as = or < stay literal. The hash and
        // signature cover this exact JSON string.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String commandDate = gson.toJson(commandParam);
        try {
            Log.i("远程开门gson：", commandDate);
            String sha256 = Sha256.getSHA256(commandDate);
            Log.i("NetHelper", "之前256的值：" + sha256);
            // The same alias derivation as elsewhere, using the application context to read the
            // phone.
            String alias2 = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(BaseApplication.getContext()));
            String sign = RSAUtil.sign(sha256, KeyStoreUtil.getPrivate(alias2));
            param.setSignCommand(sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        param.setEqDigest(digest);
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            // The last argument tells the presenter whether Bluetooth is possible, which is true
            // when a MAC is present.
            homePresenter.openDoor(param, sn, mBtMac, !TextUtils.isEmpty(mBtMac));
        } else {  //无网络时关闭加载框
            // Offline: the loading is hidden at once, and Bluetooth is tried under the same
            // conditions as the failure paths.
            activity.dismissLoading();
            if (!TextUtils.isEmpty(mBtMac)) {  //蓝牙开门
                if (getActiveCommunityShowPropertyMenu()) {

                    if (BlueToothService.isEnable()) {
                        BlueToothService.getInstance().init(activity, new Gson().toJson(param), sn, mBtMac);
                        BlueToothService.getInstance().start();
                    } else {
                        showMessage("开门失败，请开启手机蓝牙，进行蓝牙开门！");
                    }
                } else {
                    showMessage("开门失败，无网络");
                }
            } else {
                showMessage("开门失败，无网络");
            }
        }

    }

    /**
     * The first open of a card stores 1, and later opens add 1. initCard sorts cards by these
     * counts.
     */
    private void addNum(String sn) {  //从db获取
        HashMap<String, Integer> map = MainDb.getOpenNumMap(getActivity());
        if (map == null) {
            map = new HashMap<>();
        }
        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(getActivity()));
        String mapkey = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), Base64.NO_WRAP)) + "_" + sn;
        if (map.containsKey(mapkey)) {
            map.put(mapkey, map.get(mapkey) + 1);
        } else {
            map.put(mapkey, 1);
        }
        MainDb.setOpenNumMap(getActivity(), map);
    }

    @Override
    public void timer() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (observable != null) {
            RxBus.get().unregister(HomeFragment.class.getSimpleName(), observable);
        }
        //HomePresenter销毁Timer
        homePresenter.ondestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs the hint before passing it to the superclass.
        LogUtil.i("home==" + String.valueOf(isVisibleToUser));
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.layoutCom) {  //小区选择
            // The picker opens only with more than one community. A single community ignores the
            // tap.
            if (comList.size() > 1) {
                SelectListDialog dialog = new SelectListDialog(getActivity());
                dialog.setTitle("选择小区");
                dialog.setList(comList);
                dialog.setCurPosition(cPosition);
                dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                    @Override
                    public void onClick(int position) {
                        // A selection is applied only online. It updates the shown name, saves the
                        // home id, requests that community's cards and posts the integer 2 to
                        // MineFragment's RxBus key.
                        if (NetworkUtil.isNetworkConnected(getActivity())) {
                            //当有网的时候更新小区门禁卡信息
                            cPosition = position;
                            if (!TextUtils.isEmpty(comList.get(cPosition).getName())) {
                                //小区名称过长时截断
                                if (comList.get(cPosition).getName().length() > 10) {
                                    textCom.setText(comList.get(cPosition).getName().substring(0, 10) + "\u2026");
                                } else {
                                    textCom.setText(comList.get(cPosition).getName());
                                }
                            }
                            UserDb.setHomeComId(getActivity(), comList.get(cPosition).getId());
                            homePresenter.getMyAccessCard(comList.get(cPosition).getId());
                            RxBus.get().post(MineFragment.class.getSimpleName(), 2);
                        } else {
                            showMessage("当前无网络，请检查网络");
                        }
                    }
                });
                dialog.show();
            }
        } else if (resId == R.id.layoutAnnouncement) {
            //跳转到公示列表
            Intent intent = new Intent(getActivity(), ComMessageActivity.class);
            // comName is added when a community's id matches noticeComId. Without a match, only
            // comId is put on the intent.
            if (comList.size() > 0) {
                for (int i = 0; i < comList.size(); i++) {
                    if (comList.get(i).getId() == noticeComId) {
                        intent.putExtra("comName", comList.get(i).getName());
                    }
                }
            }
            intent.putExtra("comId", noticeComId);
            startActivity(intent);
        } else if (resId == R.id.layoutMore) {
            //如果当前没网络的情况下，给用户提示
            if (NetworkUtil.isNetworkConnected(getActivity())) {
                //打开更多页面 comId
                Intent intent = new Intent(getActivity(), SelectAccessActivity.class);
                // Passes the active community's id and name to SelectAccessActivity.
                intent.putExtra("communityId", comList.get(cPosition).getId());
                intent.putExtra("communityName", comList.get(cPosition).getName());
                startActivity(intent);
            } else {
                showMessage("当前无网络，请检查网络");
            }
        }
    }

    /**
     * 获取当前选择的小区
     *
     * @return 当前选择的小区
     */
    public static MyCommunityResponse getActiveCommunity() {
        // Returns null when cPosition falls outside comList, for example when the list is empty.
        MyCommunityResponse c = null;
        if (cPosition >= 0 && cPosition < comList.size()) {
            c = comList.get(cPosition);
        }
        return c;
    }

    /**
     * 当前选中小区，是否有显示“物业”栏
     *
     * @return true有，可以蓝牙开门    false: 当前小区没有蓝牙开门权限
     */
    public static Boolean getActiveCommunityShowPropertyMenu() {
        // False when there is no active community. Otherwise it returns that community's
        // property-menu flag, which gates the Bluetooth fallback.
        Boolean show = false;
        if (getActiveCommunity() == null) {
            show = false;
        } else {
            show = getActiveCommunity().isShowPropertyMenu();
        }
        return show;
    }

    @Override
    public void onRefresh() {
        // Only starts the loads. Results arrive later through the presenter callbacks, so the
        // spinner is stopped immediately.
        initData();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Serves pre-built page views, and each view is its own key object. The list given here is the
     * fragment's viewList itself, so initCard clearing and refilling it changes what this adapter
     * reports.
     */
    static class MyPageAdapter extends PagerAdapter {   //页面适配器
        private List<View> list;

        public MyPageAdapter(List<View> mList) {
            this.list = mList;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = list.get(position);
            // Attaches the pre-inflated view and returns that same view as the key that
            // isViewFromObject compares against.
            container.addView(view);
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Skips positions the list no longer holds, for example after initCard has rebuilt a
            // shorter viewList.
            if (position > list.size() - 1) {
                return;
            }
            View view = list.get(position);
            container.removeView(view);
        }
    }

    private void showMessage(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    static class HomeLoadlistener implements GlideUtil.LoadListener {
        /**
         * A weak reference so that pending image loads do not keep a destroyed fragment alive.
         */
        private WeakReference<HomeFragment> weakReference;

        public HomeLoadlistener(HomeFragment fragment) {
            weakReference = new WeakReference(fragment);
        }


        @Override
        public void loadSucc() {
            HomeFragment fragment = weakReference.get();
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            // Passes presenter.saveMap the value MainDb.getHomeBgUrl returns for the active
            // community's card background.
            fragment.homePresenter.saveMap(fragment.getActivity(),
                    MainDb.getHomeBgUrl(fragment.getActivity(), comList.get(cPosition).getCardBg()));
        }

        @Override
        public void loadFail(String failingModel) {
            HashMap<String, String> map = MainDb.getHomeBgMap(weakReference.get().getActivity());
            if (map == null) {
                map = new HashMap<>();
            }
            // Strips the query from the failing URL and removes that key from the background map.
            // For example, "a/b.png?x=1" gives the key "a/b.png". A model without "?" leaves the
            // map unchanged, but it is still written back.
            if (!TextUtils.isEmpty(failingModel) && failingModel.contains("?")) {
                int indexI = failingModel.indexOf("?");
                String key = failingModel.substring(0, indexI);
                if (map.containsKey(key)) {
                    map.remove(key);
                }
            }
            MainDb.setHomeBgMap(weakReference.get().getActivity(), map);
        }
    }

    /**
     * On any message, posts "refreshAccess" to MainActivity's RxBus key. initData schedules it
     * five seconds after starting the online loads.
     */
    static class DelayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RxBus.get().post(MainActivity.class.getSimpleName(), "refreshAccess");
        }
    }

}
