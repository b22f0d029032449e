package com.calverex.smart.activator.search.result.ui.inter;

import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean;
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean;

import java.util.List;

/** The device list of the search result page, as its presenter drives it. */
public interface ISearchDeviceListView {
    /** Seconds a row counts down when no other time-out is given. */
    int DEFAULT_TIME_OUT = 120;

    void findDevice(ThingDisplayActiveBean bean);

    /** The devices still to handle (no title rows, no finished ones). */
    List<ThingDisplayActiveBean> getAllData();

    /** The devices waiting to be added or queued for pairing. */
    List<ThingDisplayActiveBean> getAllAvailableData();

    List<ThingDisplayActiveBean> getSuccessData();

    void retryWiFiInput(ThingDisplayActiveBean dev, List<ThingActiveWifiInfoBean> list, Boolean isRetryPwd);

    void requestWifiInfo(boolean isPnp, boolean is5G);

    void itemStartEffect(List<ThingDisplayActiveBean> beanList);

    void itemPauseEffect(List<ThingDisplayActiveBean> beanList);

    void itemProcessEffect(List<ThingDisplayActiveBean> beanList, int timeout);

    default void itemProcessEffect(List<ThingDisplayActiveBean> beanList) {
        itemProcessEffect(beanList, DEFAULT_TIME_OUT);
    }

    void itemCancelEffect(List<ThingDisplayActiveBean> beanList);

    void itemFailureEffect(List<ThingDisplayActiveBean> beanList);

    void itemSuccessEffect(ThingDisplayActiveBean bean);

    void itemRetryEffect(List<ThingDisplayActiveBean> beanList);

    void updateData(ThingDisplayActiveBean bean);

    void itemInfoEdit(ThingDisplayActiveBean bean);

    String getToken();

    void resetWifiInfo();

    boolean isClickSkip();

    String wifiName();

    String wifiPassword();

    String getPageName();
}
