/*
 * Lists the automations of one home, meaning scenes with at least one condition, using
 * SceneAutomationAdapter. setHomeId loads them from the scene service when online, or from
 * ABBThingCacheUtils when offline. A successful server load refreshes that cache with the full,
 * unfiltered scene list. Toggling a switch first re-fetches all scenes to check whether the
 * automation has expired, and only then enables or disables it. RxBus events of type 1 or 2
 * trigger a reload. A long press turns off the parent's pull-to-refresh, and the next finger-up on
 * the list turns it back on.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.bean.DeviceMqttBean;
import com.zenrevo.daas.guard.Utils.ABBThingCacheUtils;
import com.zenrevo.daas.guard.Utils.TestItemTouchHelperCallback;
import com.zenrevo.daas.guard.databinding.FragmentSceneautomationBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.NormalScene;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class SceneAutomationFragment extends BaseFragment {
    /**
     * 0 means no home was given; every lookup then falls back to the "CurrentHomeId" preference.
     */
    private long homeId;
    private FragmentSceneautomationBinding binding;
    private SceneAutomationAdapter adapter;
    private Observable<DeviceMqttBean> observable;
    /**
     * Row of the last switch toggle, or -1. While it is set, the next type 1 or 2 bus event is
     * absorbed without reloading and resets it to -1.
     */
    public int mPosition = -1;

    /**
     * Parent pull-to-refresh layout supplied through setRefreshView; it may be null or already
     * cleared, so every use checks both.
     */
    private SoftReference<SmartRefreshLayout> smartRefreshSoft;

    @Override
    protected View getLayoutId() {
        // The binding created here is used by every other method that touches views.
        binding = FragmentSceneautomationBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void setRefreshView(SoftReference<SmartRefreshLayout> smartRefreshSoft) {
        this.smartRefreshSoft = smartRefreshSoft;
    }

    @Override
    protected void initialize() {
        // Without arguments, homeId stays 0 and nothing loads until setHomeId is called from
        // outside.
        Bundle bundle = getArguments();
        if (bundle != null) {
            homeId = bundle.getLong("homeId");
        }
        adapter = new SceneAutomationAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);

        // Initialize ItemTouchHelper and enable drag and drop
        ItemTouchHelper.Callback callback = new TestItemTouchHelperCallback();
        new ItemTouchHelper(callback).attachToRecyclerView(binding.recyclerView);

        adapter.setOnItemChangeListener(new SceneAutomationAdapter.itemChangeListener() {
            @Override
            public void onCheckedChanged(String id, boolean isChecked, int position) {
                // The home id passed in overrides the stored one, the same rule used by
                // getSimpleSceneAll and getLocalCache.
                long CURRENT_HOMEID = (Long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
                if (homeId != 0) {
                    CURRENT_HOMEID = homeId;
                }
                long finalCURRENT_HOMEID = CURRENT_HOMEID;
                mPosition = position;

                ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(CURRENT_HOMEID, new IResultCallback<List<NormalScene>>() {
                    @Override
                    public void onSuccess(List<NormalScene> data) {

                        // The callback can arrive after the adapter is gone, so it returns early
                        // without caching.
                        if (adapter == null) {
                            return;
                        }
                        // Only the scene whose id matches the toggled one is used; if it is
                        // missing from the response, no enable or disable is sent.
                        ABBThingCacheUtils.putSceneAndAutomationCache(data, finalCURRENT_HOMEID);
                        for (NormalScene normalScene : data) {
                            if (id.equals(normalScene.getId())) {
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (id.equals(adapter.getData().get(i).getId())) {
                                        // The adapter copy is updated only when the server's
                                        // out-of-work value differs. If the scene has now become
                                        // expired, the method shows a toast and returns before the
                                        // enable or disable call.
                                        if (adapter.getData().get(i).getOutOfWork() != normalScene.getOutOfWork()) {
                                            adapter.getData().get(i).setOutOfWork(normalScene.getOutOfWork());
                                            adapter.notifyItemChanged(i);
                                            if (normalScene.getOutOfWork() == 1) {
                                                ToastUtil1.s(mActivity.getResources().getString(R.string.home_auto_has_expired));
                                                return;
                                            }
                                        }
                                    }
                                }
                                // isChecked is the state the adapter already flipped to, so the
                                // server request matches what the switch shows.
                                if (isChecked) {
                                    enableAutomation(id);
                                } else {
                                    disableAutomation(id);
                                }
                                break;
                            }
                        }

                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();

                    }
                });

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Uses the homeId field directly, with no preference fallback, and opens the
                // editor with SceneType 1 and the fetched detail.
                ThingHomeSdk.getSceneServiceInstance().baseService().getSceneDetail(homeId, adapter.getData().get(position).getId(), new IResultCallback<NormalScene>() {
                    @Override
                    public void onSuccess(NormalScene normalScene) {
                        startActivity(new Intent(mContext, CreateScenenActivity.class).putExtra("homeId",homeId).putExtra("SceneType", 1).putExtra("data", normalScene));
                    }

                    @Override
                    public void onError(String code, String error) {

                    }
                });

            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Pull-to-refresh is switched off during the press so the parent does not take the
                // gesture. Returning false leaves the long click unhandled.
                if (smartRefreshSoft != null && smartRefreshSoft.get() != null) {
                    smartRefreshSoft.get().setEnableRefresh(false);
                }
                return false;
            }
        });

        // The same SceneManagerFragment.class tag must be passed to unregister in onDestroy.
        observable = RxBus.get().register(SceneManagerFragment.class, DeviceMqttBean.class);

        observable.subscribe(new Consumer<DeviceMqttBean>() {
            @Override
            public void accept(DeviceMqttBean deviceMqttBean) throws Exception {
                // Only types 1 and 2 matter. If a toggle is pending, the reload is skipped once
                // and mPosition is cleared.
                if (deviceMqttBean.type == 1 || deviceMqttBean.type == 2) {
                    if (mPosition == -1) getSimpleSceneAll();
                    mPosition = -1;
                }
            }
        });

        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the list keep handling its own touches; this listener only
                // re-enables refresh when the finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (smartRefreshSoft != null && smartRefreshSoft.get() != null) {
                        smartRefreshSoft.get().setEnableRefresh(true);
                    }
                }
                return false;
            }
        });

        if (homeId != 0) {
            setHomeId(homeId);
        }
    }

    /**
     * Stores the id, then chooses between a server fetch and the local cache by checking the
     * network at that moment.
     */
    public void setHomeId(long homeId) {
        this.homeId = homeId;
        if (NetworkUtil.isNetworkConnected(mContext)) {
            getSimpleSceneAll();
        } else {
            getLocalCache();
        }
    }

    /**
     * Keeps only scenes whose conditions list is non-null and non-empty. For example, 5 scenes
     * with 2 condition-less ones give 3 rows. When no rows remain, llDefault is shown instead of
     * the list.
     */
    public void getSimpleSceneAll() {
        long CURRENT_HOMEID = (Long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
        if (homeId != 0) {
            CURRENT_HOMEID = homeId;
        }
        long finalCURRENT_HOMEID = CURRENT_HOMEID;
        ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(CURRENT_HOMEID, new IResultCallback<List<NormalScene>>() {
            @Override
            public void onSuccess(List<NormalScene> data) {
                if (adapter == null) {
                    return;
                }
                List<NormalScene> list = new ArrayList<>();
                for (NormalScene scene : data) {
                    if (scene.getConditions() != null) {
                        if (scene.getConditions().size() > 0) {
                            list.add(scene);
                        }
                    }
                }

                adapter.setNewData(list);
                if (adapter.getData().size() > 0) {
                    binding.llDefault.setVisibility(View.GONE);
                } else {
                    binding.llDefault.setVisibility(View.VISIBLE);
                }
                ABBThingCacheUtils.putSceneAndAutomationCache(data, finalCURRENT_HOMEID);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();

            }
        });
    }

    public void getLocalCache() {
        long CURRENT_HOMEID = (Long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
        if (homeId != 0) {
            CURRENT_HOMEID = homeId;
        }

        // Whatever the cache returns replaces the list, and llDefault is shown when it is empty.
        adapter.setNewData(ABBThingCacheUtils.getAutomationSceneCache(CURRENT_HOMEID));
        if (adapter.getData().size() > 0) {
            binding.llDefault.setVisibility(View.GONE);
        } else {
            binding.llDefault.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Success is silent because the switch already shows the new state; failures only toast the
     * service message.
     */
    public void enableAutomation(String id) {
        ThingHomeSdk.getSceneServiceInstance().baseService().enableAutomation(id, new IResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }


    public void disableAutomation(String id) {
        ThingHomeSdk.getSceneServiceInstance().baseService().disableAutomation(id, new IResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Guarded because it can be called before initialize has created the adapter. A full refresh
     * is needed since every row is removed.
     */
    public void clean() {
        if (adapter != null && adapter.getData() != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(SceneManagerFragment.class, observable);
    }
}
