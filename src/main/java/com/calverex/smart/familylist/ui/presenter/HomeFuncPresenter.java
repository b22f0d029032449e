package com.calverex.smart.familylist.ui.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.familylist.ui.bean.FamilyItem;
import com.calverex.smart.familylist.ui.view.IHomeFuncView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.uispecs.component.ProgressUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the homes for the family switcher and makes the chosen one current through the family
 * service the app registered.
 */
public class HomeFuncPresenter {
    private IHomeFuncView view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HomeFuncPresenter(Activity activity, IHomeFuncView view) {
        this.view = view;
    }

    /**
     * The view gets the list and then the dialog; answers that arrive after onDestroy are dropped.
     */
    public void familyRequest() {
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(new IThingGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                if (view == null) return;
                long currentHomeId = getCurrentHomeId();
                List<FamilyItem> items = new ArrayList<>();
                for (HomeBean home : homeBeans) {
                    FamilyItem item = new FamilyItem();
                    item.setId(home.getHomeId());
                    item.setTitle(home.getName());
                    item.setChecked(home.getHomeId() == currentHomeId);
                    items.add(item);
                }
                view.updateList(items);
                view.showDialog();
            }

            @Override
            public void onError(String errorCode, String error) {
                if (view != null) view.getListFailed(errorCode, error);
            }
        });
    }

    /**
     * Returns false, and changes nothing, for the home that is already current. Otherwise the home
     * becomes current and true is returned; the loading the caller then shows is hidden once the
     * switch has run.
     */
    public boolean familyChoosed(FamilyItem item) {
        AbsBizBundleFamilyService service = getFamilyService();
        if (service == null || item.getId() == service.getCurrentHomeId()) {
            return false;
        }
        handler.post(() -> {
            service.shiftCurrentFamily(item.getId(), item.getTitle());
            ProgressUtils.hideLoadingViewFullPage();
        });
        return true;
    }

    public void onDestroy() {
        view = null;
        handler.removeCallbacksAndMessages(null);
    }

    private long getCurrentHomeId() {
        AbsBizBundleFamilyService service = getFamilyService();
        return service == null ? 0 : service.getCurrentHomeId();
    }

    private AbsBizBundleFamilyService getFamilyService() {
        return MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
    }
}
