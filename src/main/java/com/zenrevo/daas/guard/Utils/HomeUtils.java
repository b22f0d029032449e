/*
 * Keeps the user's family list and fetches it through a Retrofit call to getUserAllFamily. Every
 * fetch puts entries with a nonzero tuya family id first, then those with zero, keeping server
 * order inside each group. RefreshHome goes further. It groups names by initial letter, sorts them
 * with a Chinese collator and refills the shared familyBeanList in place. It then saves that list
 * as JSON under the sync-info key and broadcasts "com.receive.switchHome". When offline,
 * getFamilyBeanList reads that cached JSON. getCurrentHomePosition maps the saved CurrentHomeId to
 * an index and resets the saved id to the first entry when it is missing.
 */
package com.zenrevo.daas.guard.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.Family;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.zxing.utils.HanziToPinyin;
import com.zenrevo.daas.network.NetHelper;
import com.alibaba.fastjson.JSON;
import com.calverex.smart.home.sdk.bean.HomeBean;

import java.text.Collator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeUtils {


    /**
     * Created lazily on first getInstance call. setInstance can replace it, and setting null makes
     * the next access build a fresh one.
     */
    private static HomeUtils instance;

    public static HomeUtils getInstance() {
        if (instance == null) {
            synchronized (HomeUtils.class) {
                instance = new HomeUtils();
            }
        }
        return instance;
    }

    public static void setInstance(HomeUtils instance) {
        HomeUtils.instance = instance;
    }

    private List<HomeBean> homeBeans;
    /**
     * Starts empty. RefreshHome clears and refills it in place, so references handed out earlier
     * see the new contents.
     */
    private List<FamilyBean> familyBeanList = new ArrayList<>();
    /**
     * Holds the most recent result of getFamilyList.
     */
    private List<Family> familyList;

    public List<FamilyBean> getFamilyBeanList() {

        // The cache is read only when offline. Online, this returns the in-memory list, which
        // stays empty until RefreshHome or setFamilyBeanList fills it.
        if (NetworkUtil.isNetworkConnected(BaseApplication.getContext()) == false) {
            String spstring = SPUtil.getString(BaseApplication.getContext(), "/api-app-portal/v1/user/sync-info/home");
            if (!TextUtils.isEmpty(spstring)) {
                // Replaces the field with a newly parsed list, so later RefreshHome calls clear
                // and refill this list, not the earlier one.
                familyBeanList = JSON.parseArray(spstring, FamilyBean.class);
            }
        }

        return familyBeanList;
    }

    public void setFamilyBeanList(List<FamilyBean> familyBeanList) {
        this.familyBeanList = familyBeanList;
    }


    /**
     * onSuccess receives the reordered list. A 401 posts "reLogin" to MainActivity over RxBus and
     * calls neither callback method. Any other HTTP error reaches onError with the status code as
     * text.
     */
    public void getAbbHomeList(GetHomeListCallback listCallback) {
        NetHelper netHelper = new NetHelper();
        ApiTestService service = netHelper.getService(ApiTestService.class);
        Call<List<FamilyBean>> userAllFamily = service.getUserAllFamily();
        userAllFamily.enqueue(new retrofit2.Callback<List<FamilyBean>>() {
            @Override
            public void onResponse(Call<List<FamilyBean>> call, Response<List<FamilyBean>> response) {
                if (response.isSuccessful()) {

                    List<FamilyBean> familyBeans = new ArrayList<>();
                    // The two passes give a stable partition. For example, ids [0, 7, 0, 9] come
                    // out as 7, 9, then the two zero entries in their original order.
                    for (FamilyBean familyBean : response.body()) {
                        if (familyBean.getTuyaFamilyId() != 0) {
                            familyBeans.add(familyBean);
                        }
                    }
                    for (FamilyBean familyBean : response.body()) {
                        if (familyBean.getTuyaFamilyId() == 0) {
                            familyBeans.add(familyBean);
                        }
                    }
                    listCallback.onSuccess(familyBeans);
                } else {
                    if (response.code() == 401) {
                        RxBus.get().post("MainActivity", "reLogin");
                    } else {
                        listCallback.onError("" + response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<FamilyBean>> call, Throwable t) {
                listCallback.onError("Throwable", t.toString());
            }
        });

    }

    /**
     * Same fetch and ordering as getAbbHomeList, but it also resolves the saved current home to an
     * index. That step can update the saved id as a side effect.
     */
    public void getDefaultAbbHomeList(Context mContext, getDefaultHomeListCallback listCallback) {
        NetHelper netHelper = new NetHelper();
        ApiTestService service = netHelper.getService(ApiTestService.class);
        Call<List<FamilyBean>> userAllFamily = service.getUserAllFamily();
        userAllFamily.enqueue(new retrofit2.Callback<List<FamilyBean>>() {
            @Override
            public void onResponse(Call<List<FamilyBean>> call, Response<List<FamilyBean>> response) {
                if (response.isSuccessful()) {
                    int homePosition = 0;


                    List<FamilyBean> familyBeans = new ArrayList<>();
                    for (FamilyBean familyBean : response.body()) {
                        if (familyBean.getTuyaFamilyId() != 0) {
                            familyBeans.add(familyBean);
                        }
                    }
                    for (FamilyBean familyBean : response.body()) {
                        if (familyBean.getTuyaFamilyId() == 0) {
                            familyBeans.add(familyBean);
                        }
                    }
                    homePosition = getCurrentHomePosition(mContext, familyBeans);

                    listCallback.onSuccess(familyBeans, homePosition);
                } else {
                    if (response.code() == 401) {
                        RxBus.get().post("MainActivity", "reLogin");
                    } else {
                        listCallback.onError("" + response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<FamilyBean>> call, Throwable t) {
                listCallback.onError("Throwable", t.toString());
            }
        });

    }

    /**
     * Returns the index of the saved CurrentHomeId in familyBeans, or 0. If no id is saved, or the
     * id is not in the list, it saves the first entry's id and returns 0. An empty list saves
     * nothing and returns 0.
     */
    public int getCurrentHomePosition(Context context, List<FamilyBean> familyBeans) {
        int homePosition = 0;
        // The cast requires the stored value to be a Long, which is why the default is 0L.
        long CurrentHomeId = (long) SharedPreferencesUtils.getParam(context, "CurrentHomeId", 0L);
        // For example, with ids [7, 9]: a saved 0 stores 7 and returns 0, and a saved 9 returns 1
        // without writing anything.
        if (CurrentHomeId == 0 && familyBeans.size() > 0) {
            SharedPreferencesUtils.setParam(context, "CurrentHomeId", familyBeans.get(0).getTuyaFamilyId(), true);
            return homePosition;
        }

        for (int i = 0; i < familyBeans.size(); i++) {
            if (CurrentHomeId == familyBeans.get(i).getTuyaFamilyId()) {
                return i;
            }
        }
        // 当前家庭不在列表中时，改为第一个家庭
        if (familyBeans.size() > 0)
            SharedPreferencesUtils.setParam(context, "CurrentHomeId", familyBeans.get(0).getTuyaFamilyId(), true);

        return homePosition;
    }

    /**
     * Fetches, reorders, sorts and publishes the family list, then caches it and broadcasts.
     * Unlike the other fetchers, only status 200 counts as success here, and a null body gives an
     * empty list. A 401 goes to onError instead of posting a re-login.
     */
    public void RefreshHome(Context mContext, getDefaultHomeListCallback listCallback) {
        NetHelper netHelper = new NetHelper();
        ApiTestService service = netHelper.getService(ApiTestService.class);
        Call<List<FamilyBean>> userAllFamily = service.getUserAllFamily();
        userAllFamily.enqueue(new Callback<List<FamilyBean>>() {
            @Override
            public void onResponse(Call<List<FamilyBean>> call, Response<List<FamilyBean>> response) {
                if (response.code() == 200) {
                    List<FamilyBean> familyBeans = new ArrayList<>();
                    if (response.body() != null) {
                        for (FamilyBean familyBean : response.body()) {
                            if (familyBean.getTuyaFamilyId() != 0) {
                                familyBeans.add(familyBean);
                            }
                        }
                        for (FamilyBean familyBean : response.body()) {
                            if (familyBean.getTuyaFamilyId() == 0) {
                                familyBeans.add(familyBean);
                            }
                        }
                    }
                    // private_home takes names that getLetter maps to "#", and that group is
                    // placed before every lettered group. public_home takes all other names.
                    List<FamilyBean> private_home = new ArrayList<>();
                    List<FamilyBean> public_home = new ArrayList<>();
                    List<Family> resultFamily = new ArrayList<>();

                    for (FamilyBean familyBean : familyBeans) {
                        if (HanziToPinyin.getLetter(familyBean.getName()).equals("#")) {
                            private_home.add(familyBean);
                        } else {
                            public_home.add(familyBean);
                        }
                    }

                    // The Chinese-locale collator orders both the names in the "#" group and the
                    // letter keys.
                    Collator instance = Collator.getInstance(Locale.CHINA);
                    if (private_home.size() > 0) {
                        // The "#" group is sorted by full name. Lettered groups are sorted by
                        // letter only and keep their input order within a letter.
                        private_home.sort(((o1, o2) -> instance.compare(o1.getName(), o2.getName())));

                        Family family = new Family();
                        family.setLetter("#");
                        family.setFamilyBeanlist(private_home);
                        resultFamily.add(family);
                    }
                    if (public_home.size() > 0) {
                        List<Family> publicHome = getFamilyList(public_home);
                        // For example, letters in first-seen order [W, A] become [A, W].
                        publicHome.sort(((o1, o2) -> instance.compare(o1.getLetter(), o2.getLetter())));
                        resultFamily.addAll(publicHome);
                    }


                    // Cleared and refilled in place rather than reassigned, so list references
                    // held by earlier callers see the new order.
                    familyBeanList.clear();
                    for (int i = 0; i < resultFamily.size(); i++) {
                        familyBeanList.addAll(resultFamily.get(i).getFamilyBeanlist());
                    }

                    // Computed against the sorted list, so the index matches the list passed to
                    // onSuccess.
                    int homePosition = getCurrentHomePosition(mContext, familyBeanList);


                    listCallback.onSuccess(familyBeanList, homePosition);
                    // Saved after the callback. getFamilyBeanList parses this JSON when offline.
                    SPUtil.putString(BaseApplication.getContext(), "/api-app-portal/v1/user/sync-info/home", JsonUtils.getJsonStr(familyBeanList));
                    LogUtil.i("NetHelper", JsonUtils.getJsonStr(familyBeanList));
                    // Sent last, once the list and the cache are both updated.
                    Constants.getInstance().sendBroadcast(mContext, "com.receive.switchHome");
                } else {
                    listCallback.onError("" + response.code(), response.message());
                }

            }

            @Override
            public void onFailure(Call<List<FamilyBean>> call, Throwable t) {
                listCallback.onError("Throwable", t.toString());
            }
        });


    }


    /**
     * Buckets families by initial letter. LinkedHashMap keeps the letters in first-seen order and
     * each bucket in input order. The result is also stored in familyList.
     */
    private List<Family> getFamilyList(List<FamilyBean> familyBeanList) {

        Map<String, List<FamilyBean>> familyMap = new LinkedHashMap<>();

        for (FamilyBean familyBean : familyBeanList) {
            String letter = HanziToPinyin.getLetter(familyBean.getName());
            // A new letter gets an empty bucket before the add below.
            if (!familyMap.containsKey(letter)) {
                familyMap.put(letter, new ArrayList<>());
            }
            familyMap.get(letter).add(familyBean);
        }
        familyList = new ArrayList<>();

        for (String s : familyMap.keySet()) {
            Family family = new Family();
            family.setLetter(s);
            family.setFamilyBeanlist(familyMap.get(s));
            familyList.add(family);
        }

        return familyList;
    }

    /**
     * Callback for fetches that also report the index of the current home.
     */
    public interface getDefaultHomeListCallback {
        void onSuccess(List<FamilyBean> familyBeans, int position);

        void onError(String code, String msg);
    }

    /**
     * Callback for a plain list fetch.
     */
    public interface GetHomeListCallback {
        void onSuccess(List<FamilyBean> familyBeans);

        void onError(String code, String msg);
    }
}
