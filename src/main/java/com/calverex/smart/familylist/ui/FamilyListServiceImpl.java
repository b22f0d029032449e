/*
 * Shows the family switch popup through a HomeFuncManager that is created lazily and bound to one
 * Activity. The manager is released when that Activity is destroyed or when a different Activity
 * asks to show. Without a network connection, an error tip is shown and no manager is created.
 */
package com.calverex.smart.familylist.ui;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.NetworkUtil;
import com.calverex.smart.familylist.api.AbsFamilyListService;
import com.calverex.smart.network.error.api.NetworkErrorHandler;

public class FamilyListServiceImpl extends AbsFamilyListService {

    private HomeFuncManager mHomeFuncManager;

    @Override
    public void onDestroy() {
        if (mHomeFuncManager != null) {
            mHomeFuncManager.onDestroy();
            // Nulling the field makes the next show build a fresh manager.
            mHomeFuncManager = null;
        }
    }

    @Override
    public void show(Activity activity, View anchorView) {
        if (NetworkUtil.networkAvailable(activity)) {
            L.i("HomeFuncManager", "try show");
            createIfNull(activity);
            mHomeFuncManager.show(anchorView);
        } else {
            L.i("HomeFuncManager", "unable to show");
            NetworkErrorHandler.showErrorTip(activity, "103");
        }
    }

    /**
     * 当前没有 mHomeFuncManager 或所属 Activity 已变化时重新创建,
     * 并在 Activity 销毁时释放
     */
    private void createIfNull(Activity activity) {
        if (mHomeFuncManager == null || mHomeFuncManager.attachedActivityChanged(activity)) {
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(new SimpleLifecycleObserver() {
                    @Override
                    public void onDestroy(LifecycleOwner owner) {
                        // Only a manager still bound to this Activity is released, so destroying
                        // an older Activity does not tear down a manager created for a newer one.
                        if (mHomeFuncManager != null && !mHomeFuncManager.attachedActivityChanged(activity)) {
                            FamilyListServiceImpl.this.onDestroy();
                        }
                    }
                });
            }
            // Releases the previous manager's presenter before it is replaced.
            onDestroy();
            mHomeFuncManager = new HomeFuncManager(activity);
        }
    }
}
