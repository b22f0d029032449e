package com.zenrevo.daas.guard.newHome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.DashBoardBean;
import com.calverex.smart.home.sdk.bean.WeatherBean;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.action.SceneAction;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.view.wheelview.widget.WheelView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.SceneFlows;
import com.zenrevo.daas.guard.Scene.SceneManagerFragment;
import com.zenrevo.daas.guard.Utils.CustomHomeFragmentUtils;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.apiTest.CollectBean;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.FamilyParam;
import com.zenrevo.daas.guard.device.DeviceFragment;
import com.zenrevo.daas.guard.home.HomeBusiness;
import com.zenrevo.daas.guard.device.ScanLoginActivity;
import com.zenrevo.daas.guard.home.HomeEquipmentAdapter;
import com.zenrevo.daas.guard.home.HomgHeadView;
import com.zenrevo.daas.guard.home.HomeEditActivity;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.testsupport.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import standin.backend.BackendServer;

/**
 * The home tab: its cards and their order.
 */
@RunWith(AppTestRunner.class)
public class HomeFlowsTest {
    /** A fresh back end per test: each test is a plain start of the seeded account, whatever an earlier one added. */
    @Rule
    public final TestRule backend = BackendServer.rule();

    /** A list laid out as on a screen. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Row {@code position} of a list (the home tab's cards), laid out. */
    private static View card(RecyclerView cards, int position) {
        return laidOut(cards).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the child view {@code id} of row {@code position} of a list. */
    private static void tapInRow(RecyclerView list, int position, int id) {
        card(list, position).findViewById(id).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<HomeListModele> saved(String key) {
        return (List<HomeListModele>) SPUtil.getSerializableObject(RuntimeEnvironment.getApplication(), key + ThingHomeSdk.getUserInstance().getUser().getUid());
    }

    /** Saves a favourite of the current home, pulls the home tab and returns the home card's favourite list once it shows it. */
    private static RecyclerView favouriteOnTheHomeCard(MainActivity main, String id, int type) {
        boolean[] saved = {false};
        new HomeBusiness().saveCollect(SceneFlows.HOME, id, type, new Business.ResultListener<Boolean>() {
            public void onFailure(BusinessResponse response, Boolean result, String api) {
                throw new AssertionError(response.errorMsg);
            }

            public void onSuccess(BusinessResponse response, Boolean result, String api) {
                saved[0] = true;
            }
        });
        AppRun.waitFor("the favourite saved", () -> saved[0]);
        View home = tab(main, CustomHomeFragment.class);
        SceneFlows.pull(home.findViewById(R.id.mRefreshLayout), false);
        RecyclerView favourites = card(home.findViewById(R.id.homeRecyclerView), 3).findViewById(R.id.rlHomeEquipment);
        AppRun.waitFor("the favourite", () -> favourites.getAdapter().getItemCount() == 1);
        return favourites;
    }

    // after a plain start the home tab's dashboard shows the current home on its home card and the weather
    // observed in its city (深圳市南山区) on the weather card
    @Test
    public void theDashboardShowsTheCurrentHomeAndItsWeather() {
        SdkStore.get().weather.put("深圳市南山区", JSON.parseObject("{\"temp\":\"28\",\"condition\":\"多云\"}", WeatherBean.class));
        SdkStore.get().dashBoards.put("深圳市南山区", JSON.parseArray("[{\"fieldName\":\"humidity\",\"value\":\"65\",\"unit\":\"%\"}]", DashBoardBean.class));
        MainActivity main = AppRun.loggedIn();
        RecyclerView cards = tab(main, CustomHomeFragment.class).findViewById(R.id.homeRecyclerView);
        // the cards in their default order: notice, door control, weather, home
        AppRun.waitFor("the weather card", () -> "28".contentEquals(((TextView) card(cards, 2).findViewById(R.id.tvTemp)).getText()));
        assertEquals("65%", ((TextView) card(cards, 2).findViewById(R.id.tvHumidity)).getText().toString());
        assertEquals("我的家", ((TextView) card(cards, 3).findViewById(R.id.tvHome)).getText().toString());
    }

    // a card taken off the home page moves to the hidden list, and the order is kept per user
    @Test
    public void cardTakenOffMovesToHiddenList() {
        MainActivity main = AppRun.loggedIn();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof CustomHomeFragment) tab.getView().findViewById(R.id.btnConfirm).performClick();
        }
        Activity screen = AppRun.followTo(HomeEditActivity.class);

        tapInRow(screen.findViewById(R.id.myRecy), 0, R.id.ivDelete);

        List<HomeListModele> shown = saved("/api-app-portal/v1/user/sync-info-configure");
        List<HomeListModele> hidden = saved("/api-app-portal/v1/user/sync-info-NOconfigure");
        assertEquals(3, shown.size());
        assertEquals(HomeModel.UserType.notice, shown.get(0).getmUserType());
        assertEquals(HomeModel.UserType.weather, hidden.get(0).getmUserType());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.myRecy1)).getAdapter().getItemCount());
    }

    // the home card's favourite scene of a gateway runs on a network without internet, though one action names a
    // group since removed
    @Test
    public void withoutInternetAFavouriteSceneWithARemovedGroupStillSwitchesTheLampOn() {
        SceneFlows.homeWithLamp();
        NormalScene scene = SdkStore.get().scene(SceneFlows.cloudScene("Lights on", false).getId());
        scene.setGwId("gw1");
        scene.setLinkageType(1);
        SceneAction gone = new SceneAction();
        gone.setActionExecutor("deviceGroupDpIssue");
        gone.setEntityId("4242");
        scene.getActions().add(gone);
        MainActivity main = SceneFlows.startLoggedIn();
        RecyclerView favourites = favouriteOnTheHomeCard(main, scene.getId(), 2);
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.CONNECTED));
        SceneFlows.shadowIdleFor(1);
        laidOut(favourites).getChildAt(0).performClick();
        assertEquals(true, SdkStore.get().device("lamp1").dps.get("1"));
    }

    // a favourite lamp on the home card redraws on each state it reports, and keeps one listener on it for its row
    @Test
    public void aFavouriteDeviceRedrawnOnItsReportsKeepsOneListener() {
        SceneFlows.homeWithLamp();
        RecyclerView favourites = favouriteOnTheHomeCard(SceneFlows.startLoggedIn(), "lamp1", 1);
        laidOut(favourites);
        int listeners = SdkStore.get().devListeners.get("lamp1").size();
        for (boolean on : new boolean[]{true, false, true}) {
            SdkStore.get().publishDps("lamp1", java.util.Collections.singletonMap("1", on));
            SceneFlows.idle();
            laidOut(favourites);
        }
        assertEquals(listeners, SdkStore.get().devListeners.get("lamp1").size());
    }

    // a device listener the home registers on a later load takes the place of the earlier load's, so a report
    // redraws only the later list
    @Test
    public void aDeviceReportRedrawsOnlyTheListOfTheLatestLoad() {
        SceneFlows.homeWithLamp();
        HomeEquipmentAdapter earlier = new HomeEquipmentAdapter();
        HomeEquipmentAdapter later = new HomeEquipmentAdapter();
        List<CollectBean> favourites = new java.util.ArrayList<>(java.util.Collections.singletonList(new CollectBean()));
        CustomHomeFragmentUtils.deviceRigister(earlier, "lamp1", favourites);
        CustomHomeFragmentUtils.deviceRigister(later, "lamp1", favourites);
        SdkStore.get().publishDps("lamp1", java.util.Collections.singletonMap("1", true));
        SceneFlows.idle();
        assertEquals(1, later.getData().size());
        assertEquals(0, earlier.getData().size());
    }

    // the home header's add menu opens the entry picked: creating a scene goes to the scenes tab, scanning to the scanner
    @Test
    public void theHomeHeaderAddMenuOpensThePickedEntry() {
        MainActivity main = AppRun.loggedIn();
        HomgHeadView header = new HomgHeadView(main);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(header);
        pick(header, main.getString(R.string.home_Create_scene));
        assertEquals(MainActivity.TAB_SCENE, main.getCurrentTab());
        while (AppRun.nextStarted() != null) ;
        pick(header, main.getString(R.string.scan_code));
        assertEquals(ScanLoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    /** Opens the add menu of the home header and taps its entry {@code entry}. */
    private static void pick(View header, String entry) {
        header.findViewById(R.id.ivHomeaAdd).performClick();
        SceneFlows.idle();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        View view = AppRun.findText(menu, entry);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        SceneFlows.idle();
    }

    /** The view of the main screen's tab of type {@code type}. */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) return tab.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    // the home chosen in the home tab's chooser becomes the current home of the devices and
    // scenes tabs and of the vendor's modules
    @Test
    public void theChosenHomeBecomesCurrentInEveryTab() throws Exception {
        MainActivity main = AppRun.loggedIn();
        FamilyParam param = new FamilyParam();
        param.name = "海边小屋";
        param.ownerName = "测试用户";
        new NetHelper().getService(ApiTestService.class).createFamilys(param).execute();
        View home = tab(main, CustomHomeFragment.class);
        SceneFlows.pull(home.findViewById(R.id.mRefreshLayout), false);
        AppRun.waitFor("the second home", () -> HomeUtils.getInstance().getFamilyBeanList().size() == 2);
        int second = "海边小屋".equals(HomeUtils.getInstance().getFamilyBeanList().get(0).getName()) ? 0 : 1;
        long secondId = HomeUtils.getInstance().getFamilyBeanList().get(second).getTuyaFamilyId();
        SdkStore.get().addRoom(secondId, "书房");

        laidOut(home.findViewById(R.id.homeRecyclerView)).findViewById(R.id.tvHome).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        ((WheelView) chooser.findViewById(R.id.wheelView)).setCurrentItem(second);
        chooser.findViewById(R.id.btnSure).performClick();
        TextView devicesHeader = tab(main, DeviceFragment.class).findViewById(R.id.tvHomeName2);
        AppRun.waitFor("the devices tab on the chosen home", () -> "海边小屋".contentEquals(devicesHeader.getText()));
        assertEquals(secondId, (long) SharedPreferencesUtils.getParam(main, "CurrentHomeId", 0L));
        AppRun.waitFor("its rooms", () -> AppRun.findText(tab(main, DeviceFragment.class), "书房") != null);
        assertEquals("海边小屋", ((TextView) tab(main, SceneManagerFragment.class).findViewById(R.id.tvHomeName1)).getText().toString());
        AbsBizBundleFamilyService family = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        assertEquals(secondId, family.getCurrentHomeId());
    }
}
