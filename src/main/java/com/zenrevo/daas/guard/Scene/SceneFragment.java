/*
 * Shows the current home's tap-to-run scenes in a two-column grid and runs one when it is tapped.
 * Online, a tap fetches the latest list and the scene detail. It opens a progress popup, listens
 * to one device of the scene and asks the SDK to run it. Offline, it builds the same popup from
 * the cached list item instead. Device updates reach the popup from two sources: the SDK listener
 * on that device and type-1 events on the RxBus. The outer pull-to-refresh layout is turned off
 * during a long press and back on when the finger lifts.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.common.view.GridDecoration;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.bean.DeviceMqttBean;
import com.zenrevo.daas.guard.Utils.ABBThingCacheUtils;
import com.zenrevo.daas.guard.Utils.TestItemTouchHelperCallback;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.databinding.FragmentSceneBinding;
import com.zenrevo.daas.guard.dialog.ScenarioExecutionPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SceneFragment extends BaseFragment {

    private FragmentSceneBinding binding;
    /**
     * Held softly, so every use checks both the reference and get() for null.
     */
    private SoftReference<SmartRefreshLayout> smartRefreshSoft;
    private SceneAdapter adapter;
    private long homeId;

    private Observable<DeviceMqttBean> observable;

    private HomeBean homeBean;
    ScenarioExecutionPopup executionPopup;
    /**
     * Index into the scene's action list that picks which device registerDevListener listens to;
     * getSceneDetail resets it to 0 after registering.
     */
    private int ActionsPosition;//执行到了第几个
    /**
     * The one device instance with a live listener. It is replaced in registerDevListener and
     * released in onDestroy.
     */
    private IThingDevice sceneDevice;

    /**
     * The bundle carries no homeId, so initialize reads 0 and skips its own load; the list then
     * loads only through setHomeId.
     */
    public static SceneFragment newInstance() {
        Bundle args = new Bundle();
        SceneFragment fragment = new SceneFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public void setRefreshView(SoftReference<SmartRefreshLayout> smartRefreshLayoutSoftReference) {
        this.smartRefreshSoft = smartRefreshLayoutSoftReference;

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLayoutId() {
        binding = FragmentSceneBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initialize() {
        // getLong returns 0 when the key is absent, which initialize treats as no home.
        Bundle arg = getArguments();
        if (arg != null)
            homeId = arg.getLong("homeId");
        adapter = new SceneAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new GridDecoration(20, 20));
        // Lets list items be dragged through the shown callback; a long press also turns off the
        // outer refresh (see below).
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new TestItemTouchHelperCallback());
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NormalScene scene = SceneFragment.this.adapter.getData().get(position);
                // An outOfWork value of 1 marks an expired scene, which is refused before any
                // network check.
                if (scene.getOutOfWork() == 1) {
                    ToastUtil1.s(getResources().getString(R.string.home_Scene_has_expired));
                    return;
                }
                // This check ignores whether the network is usable; getSceneDetail checks again
                // and falls back to the cached item when it is not.
                if (!NetworkUtil.isConnectedIgnoreAvailable(mContext)) {
                    ToastUtil1.s(mContext.getResources().getString(R.string.no_network));
                    return;
                }
                // Passes the position as well as the id, so getSceneDetail can use the cached list
                // item on its offline path.
                getSceneDetail(position, SceneFragment.this.adapter.getData().get(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.ivset) {
                    if (!NetworkUtil.isNetworkConnected(mContext)) {
                        ToastUtil1.s(mContext.getResources().getString(R.string.no_network));
                        return;
                    }
                    // Opens the editor with the full scene detail. The outOfWork flag is copied
                    // from the list item that was tapped, taken before the request is sent.
                    final NormalScene tapped = SceneFragment.this.adapter.getData().get(position);
                    ThingHomeSdk.getSceneServiceInstance().baseService().getSceneDetail(homeId, tapped.getId(), new IResultCallback<NormalScene>() {
                        @Override
                        public void onSuccess(NormalScene normalScene) {
                            normalScene.setOutOfWork(tapped.getOutOfWork());
                            startActivity(new Intent(mContext, CreateScenenActivity.class).putExtra("homeId", homeId).putExtra("SceneType", 0).putExtra("data", normalScene));
                        }

                        @Override
                        public void onError(String code, String error) {
                            ToastUtil1.s(error);
                        }
                    });
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Turns off pull-to-refresh from the moment of a long press; the ACTION_UP branch
                // of the touch listener below turns it back on.
                if (null != smartRefreshSoft && null != smartRefreshSoft.get()) {
                    smartRefreshSoft.get().setEnableRefresh(false);
                }
                return false;
            }
        });
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下事件

                        break;
                    case MotionEvent.ACTION_MOVE: //移动事件

                        break;
                    case MotionEvent.ACTION_UP:   //抬起事件
                        if (null != smartRefreshSoft && null != smartRefreshSoft.get()) {
                            smartRefreshSoft.get().setEnableRefresh(true);
                        }
                        break;
                }
                // Returns false so the RecyclerView still handles the touch itself, including
                // drags and clicks.
                return false;
            }
        });
        // Registered under SceneManagerFragment.class as the tag; onDestroy must unregister with
        // that same tag and this observable.
        observable = RxBus.get().register(SceneManagerFragment.class, DeviceMqttBean.class);
        observable.subscribe(new Consumer<DeviceMqttBean>() {
            @Override
            public void accept(DeviceMqttBean deviceMqttBean) throws Exception {
                // Type 2 reloads the whole list; type 1 forwards only a device id with an empty dp
                // string to the open popup.
                if (deviceMqttBean.type == 2) {
                    getSimpleSceneAll();
                } else if (deviceMqttBean.type == 1) {
                    initMap(deviceMqttBean.deviceId, "");
                }
            }
        });
        if (homeId != 0) {
            setHomeId(homeId);
        }
    }

    /**
     * Online it loads from the server, otherwise from the local cache. Both use this homeId in
     * place of the saved CurrentHomeId whenever it is non-zero.
     */
    public void setHomeId(long homeId) {
        this.homeId = homeId;
        if (NetworkUtil.isNetworkConnected(mContext)) {
            getSimpleSceneAll();
        } else {
            getLocalCache();
        }
    }


    /*
     * 智能列表
     * */
    public void getSimpleSceneAll() {
        // Falls back to the saved CurrentHomeId, or 0 if none, only when no homeId was set on this
        // fragment.
        long currentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
        if (homeId != 0)
            currentHomeId = homeId;
        final long finalCurrentHomeId = currentHomeId;
        ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(currentHomeId, new IResultCallback<List<NormalScene>>() {
            @Override
            public void onSuccess(List<NormalScene> data) {
                // The callback may arrive before initialize has created the adapter; the result is
                // then dropped, and the cache is not written either.
                if (adapter == null) {
                    return;
                }
                LogUtil.i(JsonUtils.getJsonStr(data));
                List<NormalScene> newdadta = new ArrayList<>();
                for (NormalScene scene : data) {
                    // Keeps only scenes with no conditions, which are the manually run ones. For
                    // example, 5 returned items of which 2 have conditions leave 3 in the grid.
                    if (scene.getConditions() == null || scene.getConditions().size() == 0) {
                        newdadta.add(scene);
                    }
                }
                adapter.setNewData(newdadta);
                if (adapter.getData().size() > 0) {
                    binding.llDefault.setVisibility(View.GONE);
                } else {
                    binding.llDefault.setVisibility(View.VISIBLE);
                }
                // Caches the unfiltered list, conditioned items included, under the home id the
                // request used.
                ABBThingCacheUtils.putSceneAndAutomationCache(data, finalCurrentHomeId);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 执行智能
     *
     * @param bean 被执行的智能。
     */
    public void executeScene(NormalScene bean) {
        // Fire and forget: success is ignored, and progress reaches the popup only through device
        // updates.
        ThingHomeSdk.getSceneServiceInstance().executeService().executeScene(bean, new com.calverex.smart.sdk.api.IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public void showExecutionPopup(List<SceneAction> modelList, long dealyTime) {

        // Closes any popup still showing, so only one execution popup is open at a time.
        if (executionPopup != null && executionPopup.isShowing()) {
            executionPopup.dismiss();
        }
        executionPopup = new ScenarioExecutionPopup(getActivity());
        executionPopup.setData(modelList, dealyTime);
        // The empty-state layout only serves as the anchor window for the centred popup.
        executionPopup.showAtLocation(binding.llDefault, Gravity.CENTER, 0, 0);
    }


    /**
     * Requires the scene to have an action at index ActionsPosition. Only that action's entity id
     * gets a listener.
     */
    public void registerDevListener(NormalScene scene) {
        // Releases the earlier device so only one listener stays registered.
        if (sceneDevice != null) {
            sceneDevice.unRegisterDevListener();
            sceneDevice.onDestroy();
        }
        sceneDevice = ThingHomeSdk.newDeviceInstance(scene.getActions().get(ActionsPosition).getEntityId());
        sceneDevice.registerDevListener(new IDevListener() {

            @Override
            public void onDpUpdate(String devId, String dpStr) {
                if (executionPopup != null) {
                    // Passes the raw dp JSON of each update to the popup so it can mark progress.
                    executionPopup.initMap(devId, dpStr);
                }
            }

            @Override
            public void onRemoved(String devId) {
                LogUtil.i(SceneFragment.class.getName(), "======");
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                LogUtil.i(SceneFragment.class.getName(), "======");
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                LogUtil.i(SceneFragment.class.getName(), "======");
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                LogUtil.i(SceneFragment.class.getName(), "======");
            }
        });
    }

    /**
     * Online, the position only serves for the offline fallback; the scene is looked up again by
     * relationId in the fresh server list.
     */
    public void getSceneDetail(int i, String relationId) {
        NormalScene itemBean = adapter.getData().get(i);

        // Both the connection and the separate availability flag must hold; otherwise the cached
        // list item is run without a server round trip.
        if (NetworkUtil.isNetworkConnected(getActivity()) && NetworkUtil.isNetConnectedAvailable) {
            ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(homeId, new IResultCallback<List<NormalScene>>() {
                @Override
                public void onSuccess(List<NormalScene> data) {
                    // Refreshes the cache with every scene and automation before searching, so
                    // later offline taps see the newest state.
                    ABBThingCacheUtils.putSceneAndAutomationCache(data, homeId);
                    for (NormalScene bean : data) {
                        // Only the first scene with a matching id is handled; if none matches,
                        // nothing is shown or run.
                        if (relationId.equals(bean.getId())) {
                            // Checked again because the server may have marked the scene expired
                            // since the list was drawn.
                            if (bean.getOutOfWork() == 1) {
                                ToastUtil1.s(mActivity.getResources().getString(R.string.home_Scene_has_expired));
                                return;
                            }
                            ThingHomeSdk.getSceneServiceInstance().baseService().getSceneDetail(homeId, relationId, new IResultCallback<NormalScene>() {
                                @Override
                                public void onSuccess(NormalScene normalScene) {
                                    Log.e("Business", JsonUtils.getJsonStr(normalScene));
                                    List<SceneAction> modelList = new ArrayList<>();
                                    long dealyTime = 0;
                                    for (int i = 0; i < normalScene.getActions().size(); i++) {
                                        // Delay actions and actions whose device is marked deleted
                                        // are left out of the popup list but still run with the
                                        // scene.
                                        if (!normalScene.getActions().get(i).getActionExecutor().equals("delay") && !normalScene.getActions().get(i).isDevDelMark()) {
                                            modelList.add(normalScene.getActions().get(i));
                                        }
                                        if (normalScene.getActions().get(i).getActionExecutor().equals("delay")) {

                                            Map<String, Object> executorProperty = normalScene.getActions().get(i).getExecutorProperty();

                                            long dls = 0;
                                            if (executorProperty != null) {
                                                if (executorProperty.containsKey("minutes")) {
                                                    if (executorProperty.get("minutes") instanceof String) {
                                                        // Minutes become milliseconds: "2" gives 2 * 60 *
                                                        // 1000L = 120000. The value may come as a String or
                                                        // an Integer, and other types are skipped.
                                                        dls = dls + Integer.valueOf((String) (executorProperty.get("minutes"))) * 60 * 1000L;

                                                    } else if (executorProperty.get("minutes") instanceof Integer) {

                                                        dls = dls + (Integer) executorProperty.get("minutes") * 60 * 1000L;

                                                    }
                                                }


                                                if (executorProperty.containsKey("seconds")) {
                                                    if (executorProperty.get("seconds") instanceof String) {


                                                        // Seconds add on top of minutes in the same action:
                                                        // 2 minutes and "30" seconds give 120000 + 30000 =
                                                        // 150000 ms.
                                                        dls = dls + 1000L * Integer.valueOf((String) (executorProperty.get("seconds")));


                                                    } else if (executorProperty.get("seconds") instanceof Integer) {


                                                        dls = dls + 1000L * (Integer) executorProperty.get("seconds");

                                                    }
                                                }
                                                // Keeps the largest single delay, not a sum: delays
                                                // of 5 s and 1 min give 60000.
                                                if (dls > dealyTime) {
                                                    dealyTime = dls;
                                                }
                                            }


                                        }

                                    }
                                    // The popup must exist before the listener is registered,
                                    // because early dp updates are forwarded to it.
                                    showExecutionPopup(modelList, dealyTime);
                                    registerDevListener(normalScene);
                                    ActionsPosition = 0;
                                    executeScene(normalScene);

                                }

                                @Override
                                public void onError(String s, String s1) {
                                    ToastUtil1.s(s1);
                                }
                            });
                            break;
                        }
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    // Builds the toast text off the main thread and hands it to the handler below,
                    // which shows it on the handler's thread.
                    ThreadPools.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (!NetworkUtil.isNetConnectedAvailable) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = "网络不可用！";
                                handler.sendMessage(message);
                            } else {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = errorMessage;
                                handler.sendMessage(message);
                            }
                        }
                    });

                }
            });
        } else {
            // Offline, only linkage types 1 and 2 are run, and only when a gateway id is present;
            // any other type does nothing.
            if (itemBean.getLinkageType() == 1 || itemBean.getLinkageType() == 2) {
                if (TextUtils.isEmpty(itemBean.getGwId())) {
                    ToastUtil1.s(getResources().getString(R.string.me_systematic_network));
                    return;
                }
                List<SceneAction> modelList = new ArrayList<>();
                long dealyTime = 0;
                // Same split as the online path, except actions whose device is marked deleted are
                // not skipped here.
                for (int i1 = 0; i1 < itemBean.getActions().size(); i1++) {
                    if (!itemBean.getActions().get(i1).getActionExecutor().equals("delay")) {
                        SceneAction actionsBean = itemBean.getActions().get(i1);
                        // Fills in a missing display name. It looks first in the device cache,
                        // then in the cached scenes of the saved home, then in the groups, reading
                        // the id as a number.
                        if (!TextUtils.isEmpty(actionsBean.getEntityId()) && TextUtils.isEmpty(actionsBean.getEntityName())) {
                            DeviceBean devInfoBean = ThingHomeSdk.getDataInstance().getDeviceBean(actionsBean.getEntityId());
                            if (devInfoBean != null) {
                                actionsBean.setEntityName((devInfoBean.getName()));
                            } else {
                                NormalScene normalScene = ABBThingCacheUtils.getNormalSceneById((Long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L), actionsBean.getEntityId());
                                if (normalScene != null) {
                                    actionsBean.setEntityName(normalScene.getName());
                                }
                            }
                            if (TextUtils.isEmpty(actionsBean.getEntityName())) {
                                try {
                                    // If the id is not numeric or no group has it, the action is
                                    // dropped later for lack of a name.
                                    GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(Integer.parseInt(actionsBean.getEntityId()));
                                    if (groupBean != null) {
                                        actionsBean.setEntityName(groupBean.getName());
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }

                        // Actions still without a name after the lookups are left out of the popup
                        // list.
                        if (!TextUtils.isEmpty(actionsBean.getEntityId()) && !TextUtils.isEmpty(actionsBean.getEntityName())) {
                            modelList.add(actionsBean);
                        }
                    }
                    if (itemBean.getActions().get(i1).getActionExecutor().equals("delay")) {
                        long dls = 0;
                        Map<String, Object> executorProperty = itemBean.getActions().get(i1).getExecutorProperty();
                        if (executorProperty != null) {
                            if (executorProperty.containsKey("minutes")) {
                                if (executorProperty.get("minutes") instanceof String) {
                                    dls = dls + Integer.valueOf((String) (executorProperty.get("minutes"))) * 60 * 1000L;
                                } else if (executorProperty.get("minutes") instanceof Integer) {
                                    dls = dls + (Integer) executorProperty.get("minutes") * 60 * 1000L;
                                }
                            }
                            if (executorProperty.containsKey("seconds")) {
                                if (executorProperty.get("seconds") instanceof String) {
                                    dls = dls + 1000L * Integer.valueOf((String) (executorProperty.get("seconds")));
                                } else if (executorProperty.get("seconds") instanceof Integer) {
                                    dls = dls + 1000L * (Integer) executorProperty.get("seconds");
                                }
                            }
                        }
                        if (dls > dealyTime) {
                            dealyTime = dls;
                        }
                    }
                }
                showExecutionPopup(modelList, dealyTime);
                registerDevListener(itemBean);
                ActionsPosition = 0;
                executeScene(itemBean);
            }
        }
    }

    /**
     * Entry point for the RxBus type-1 events. It does nothing while no popup has been created.
     */
    public void initMap(String devId, String dpStr) {
        if (executionPopup != null) {
            executionPopup.initMap(devId, dpStr);
        }
    }

    // 获取家庭
    public void getHomeDetail() {
        if (homeId == 0) {
            return;
        }
        // Loads the home detail into homeBean; failures are ignored and leave the old value in
        // place.
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                homeBean = bean;//获取家庭详细信息

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    //获取本地家庭
    public void getLocalCache() {
        long currentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
        if (homeId != 0)
            currentHomeId = homeId;
        // Sets homeBean whenever the SDK answers. The scene list below is filled at once from this
        // app's own cache, not from the home result.
        ThingHomeSdk.newHomeInstance(currentHomeId).getHomeLocalCache(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                homeBean = bean;//获取家庭详细信息
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
        // Shows the scene cache of this home as stored, with no condition filter applied.
        adapter.setNewData(ABBThingCacheUtils.getSimpleSceneCache(currentHomeId));
        if (adapter.getData().size() > 0) {
            binding.llDefault.setVisibility(View.GONE);
        } else {
            binding.llDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the adapter's list in place and redraws. The empty-state view is left as it was.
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
        // Uses the same tag as the register call in initialize, so bus events stop reaching this
        // fragment.
        RxBus.get().unregister(SceneManagerFragment.class, observable);
        if (sceneDevice != null) {
            sceneDevice.unRegisterDevListener();
            sceneDevice.onDestroy();
        }
    }

    /**
     * Created with no Looper argument, so it runs messages on the thread that constructs the
     * fragment. What 1 shows msg.obj as a toast.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtil1.s(msg.obj.toString());
                    break;
            }
            return false;
        }
    });
}
