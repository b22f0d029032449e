/*
 * Drives the family switch popup: the constructor inflates a phone or tablet layout into a
 * matching popup, wires the item and manager-row clicks, and passes itself to HomeFuncPresenter as
 * its view. show stores the anchor, puts up a full-page loading view and asks the presenter for
 * the family list. updateList fills the adapter, showDialog hides the loading view and opens the
 * popup, and getListFailed hides it and reports the error. The presenter is created last, after
 * the adapter and views are set up.
 */
package com.calverex.smart.familylist.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.family.api.AbsFamilyBusinessService;
import com.calverex.smart.familylist.ui.adapter.HomeFamilyAdapter;
import com.calverex.smart.familylist.ui.bean.FamilyItem;
import com.calverex.smart.familylist.ui.presenter.HomeFuncPresenter;
import com.calverex.smart.familylist.ui.util.StatUtil;
import com.calverex.smart.familylist.ui.view.IHomeFuncView;
import com.calverex.smart.familylist.ui.widget.HomeFamilyPopup;
import com.calverex.smart.familylist.ui.widget.HomePhonePopup;
import com.calverex.smart.familylist.ui.widget.PadFamilyPopup;
import com.calverex.smart.network.error.api.NetworkErrorHandler;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.stencil.utils.PadUtil;

import java.util.List;

public class HomeFuncManager implements IHomeFuncView {
    private HomeFuncPresenter mPresenter;
    private RecyclerView mFuncListView;
    private HomeFamilyPopup mHomeFamilyPopup;
    private HomeFamilyAdapter mAdapter;
    private View mContentView;
    private Activity activity;
    private OnFuncChooseListener mOnFuncChooseListener;
    private View anchorView;

    public static final String ACTIVITY_FAMILY_MANAGE = "family_manage";

    public HomeFuncManager(Activity activity) {
        this.activity = activity;
        boolean isPad = PadUtil.isPad();
        mHomeFamilyPopup = getContainer(isPad);
        mContentView = LayoutInflater.from(activity).inflate(getLayout(isPad), null);
        mFuncListView = mContentView.findViewById(R.id.rv_func);

        // The manager-row action opens the family_manage route and records a stat event.
        mOnFuncChooseListener = () -> {
            UrlRouter.execute(UrlRouter.makeBuilder(activity, ACTIVITY_FAMILY_MANAGE));
            StatUtil.setStatEvent("4p2Dftn7A3FS9rgAcFgsc");
        };

        mAdapter = new HomeFamilyAdapter(activity, v -> {
            // Item views carry their FamilyItem as the view tag; any other tag skips the family
            // handling.
            Object object = v.getTag();
            if (mOnFuncChooseListener != null && object instanceof FamilyItem) {
                FamilyItem familyItem = (FamilyItem) object;
                // 1: 待接受邀请的家庭
                if (familyItem.getDealStatus() == 1) {
                    showInvitationDialog(familyItem);
                } else {
                    // For other families, the loading view is shown only when the presenter's
                    // familyChoosed returns true.
                    if (updateIndex(familyItem)) {
                        ProgressUtils.showLoadingViewFullPage(activity);
                    }
                }
            }
            // The stat event and the dismissal run on every item click, whichever branch was
            // taken, even when the tag is not a FamilyItem.
            StatUtil.setStatEvent("4nkLHIXlRlUwpXPzZ8euM");
            mHomeFamilyPopup.dismiss();
        });


        mContentView.findViewById(R.id.rl_family_manager).setContentDescription(activity.getResources().getString(R.string.auto_test_homepage_familyset));
        mContentView.findViewById(R.id.rl_family_manager).setOnClickListener((View view) -> {
            if (mOnFuncChooseListener != null) {
                mOnFuncChooseListener.onFamilyManagerClick();
            }
            mHomeFamilyPopup.dismiss();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mFuncListView.setAdapter(mAdapter);
        mFuncListView.setLayoutManager(layoutManager);
        mPresenter = new HomeFuncPresenter(activity, this);
    }

    @Override
    public void updateList(List<FamilyItem> familyItems) {
        L.i("HomeFuncManager", "update family list, item size:" + familyItems.size());
        mAdapter.setItems(familyItems);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDialog() {
        ProgressUtils.hideLoadingViewFullPage();
        if (mContentView != null) {
            L.i("HomeFuncManager", "show family list dialog");
            // forceLayout asks for a fresh layout pass of the reused content view before it is
            // shown again. The third show argument clears anchorView when the popup invokes it.
            mContentView.forceLayout();
            mHomeFamilyPopup.show(mContentView, anchorView, () -> anchorView = null);
        } else {
            L.i("HomeFuncManager", "can not show family list dialog");
        }
    }

    @Override
    public void getListFailed(String errorCode, String errorMsg) {
        // Failures that arrive after the Activity is finishing or destroyed are dropped, so no
        // loading change or tip is made on that Activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ProgressUtils.hideLoadingViewFullPage();
        NetworkErrorHandler.showErrorTip(activity, errorCode, errorMsg);
    }

    private boolean updateIndex(FamilyItem item) {
        return mPresenter.familyChoosed(item);
    }

    public void show(View anchorView) {
        L.i("HomeFuncManager", "start requesting family list");
        // The anchor is kept in a field because the popup opens only later, in showDialog.
        this.anchorView = anchorView;
        ProgressUtils.showLoadingViewFullPage(activity);
        mPresenter.familyRequest();
    }

    private int getLayout(boolean isPad) {
        return isPad ? R.layout.homepage_dialog_family_shift_pad : R.layout.homepage_dialog_family_shift;
    }

    private void showInvitationDialog(FamilyItem familyItem) {
        AbsFamilyBusinessService service = (AbsFamilyBusinessService) MicroServiceManager.getInstance()
                .findServiceByInterface(AbsFamilyBusinessService.class.getName());
        // Without a registered AbsFamilyBusinessService, the click does nothing beyond the shared
        // stat event and dismissal.
        if (service != null) {
            service.showInviteDialog(activity, familyItem.getId(), familyItem.getTitle(), null);
        }
    }

    private HomeFamilyPopup getContainer(boolean isPad) {
        return isPad ? new PadFamilyPopup(activity) : new HomePhonePopup(activity);
    }

    /**
     * Only the presenter is released; FamilyListServiceImpl calls this before dropping or
     * replacing the manager.
     */
    public void onDestroy() {
        mPresenter.onDestroy();
    }

    public interface OnFuncChooseListener {
        void onFamilyManagerClick();
    }

    /**
     * Compares by reference: true for any Activity instance other than the one given to the
     * constructor.
     */
    public boolean attachedActivityChanged(Activity activity) {
        return this.activity != activity;
    }
}
