/*
 * Binds a home-screen list whose rows come in four kinds: weather, access control, collected
 * devices or scenes, and notices. The kind is picked by each HomeModel's mUserType.
 * getItemViewType chooses the layout, and fillData fills it from the same model. Taps leave the
 * adapter in three ways: the OnClickListener for access cards and collected items, the helper's
 * item-child click registration for fixed views, and getSceneDetail, which opens the scene editor
 * through the home SDK. onShowHomeListener receives the home-name view after each collection row
 * is bound. deviceRigister separately hooks an SDK device listener that refreshes a given
 * equipment adapter.
 */
package com.zenrevo.daas.guard.newHome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.CreateScenenActivity;
import com.zenrevo.daas.guard.apiTest.CollectBean;
import com.zenrevo.daas.guard.home.HomeEquipmentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.DashBoardBean;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.sdk.api.IDevListener;

import java.util.ArrayList;
import java.util.List;

public class CustomHomeAdapter extends BGARecyclerViewAdapter<HomeModel> {
    private OnClickListener listener;

    public CustomHomeAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final HomeModel model) {
        // The weather row is hidden when there is no family bean or its geo name is empty, but the
        // dashboard values below are still written.
        if (((HomeModel) getItem(position)).mUserType == HomeModel.UserType.weather) {
            if (model.getFamilyBean() == null) {
                helper.setVisibility(R.id.rlweather, View.GONE);
            } else {
                if (TextUtils.isEmpty(model.getFamilyBean().getGeoName())) {
                    helper.setVisibility(R.id.rlweather, View.GONE);
                } else {
                    helper.setVisibility(R.id.rlweather, View.VISIBLE);
                }

            }

            // Each dashboard entry is matched by field name, and any other names are ignored.
            // Humidity and pm25 get their unit appended, so value "60" with unit "%" shows "60%".
            // aqi shows the bare value. If a name repeats, the later entry overwrites the text.
            for (int i = 0; i < model.getResult().size(); i++) {
                DashBoardBean dashBoardBean = model.getResult().get(i);
                if (dashBoardBean.getFieldName().equals("humidity")) {
                    helper.setText(R.id.tvHumidity, dashBoardBean.getValue() + dashBoardBean.getUnit());
                    continue;
                }
                if (dashBoardBean.getFieldName().equals("aqi")) {
                    helper.setText(R.id.tvAqi, dashBoardBean.getValue());
                    continue;
                }
                if (dashBoardBean.getFieldName().equals("pm25")) {
                    helper.setText(R.id.tvMp, dashBoardBean.getValue() + dashBoardBean.getUnit());
                    continue;
                }

            }
            // Icon and temperature are set only when a weather bean exists; an empty temperature
            // is written as "".
            if (model != null && model.getWeatherBean() != null) {
                GlideUtil.getInstance().loadSameUrl(mContext, model.getWeatherBean().getInIconUrl(), R.drawable.ic_login_code_error, helper.getView(R.id.ivWeather));
                helper.setText(R.id.tvTemp, ((!TextUtils.isEmpty(model.getWeatherBean().getTemp())) ? "" + model.getWeatherBean().getTemp() : ""));
            }


        } else if (((HomeModel) getItem(position)).mUserType == HomeModel.UserType.control) {
            // A fresh ViewPagerAdapter is built on every bind, so listeners never carry over from
            // an earlier bind of this view.
            ViewPager exampleVp = helper.getView(R.id.example_vp);
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(mContext);

            exampleVp.setVisibility(View.VISIBLE);
            helper.setItemChildClickListener(R.id.tvhomeAccessControl1);
            if (model.getMyAccessCardResponseList().size() > 0) {
                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                List<MyAccessCardResponse> datas = new ArrayList<>();
                datas.addAll(model.getMyAccessCardResponseList());
                viewPagerAdapter.setImgUrlsAndBindViewPager(exampleVp, datas, 3);
            } else {
                List<MyAccessCardResponse> datas = new ArrayList<>();
                datas.add(new MyAccessCardResponse());
                viewPagerAdapter.setImgUrlsAndBindViewPager(exampleVp, datas, 3);
            }
            // Card taps are forwarded only if setOnClickListener has been called; the listener is
            // read when the tap happens, not when binding.
            viewPagerAdapter.setOnClickListener(new BaseOverlayPageAdapter.OnClickListener() {
                @Override
                public void onClick(MyAccessCardResponse myAccessCardResponse) {
                    if (listener != null) {
                        listener.onClick(myAccessCardResponse);
                    }
                }
            });
            // The adapter is attached after its data and listener are set, then the pager is reset
            // to its first page.
            exampleVp.setAdapter(viewPagerAdapter);
            exampleVp.setCurrentItem(0);
            // Falls back to the home_no_cell string when there is no room response or its name is
            // empty.
            if (model.getAccessRoomsResponse() != null && !TextUtils.isEmpty(model.getAccessRoomsResponse().getName())) {
                helper.setText(R.id.tvResidential, model.getAccessRoomsResponse().getName());
            } else {
                helper.setText(R.id.tvResidential, mContext.getResources().getString(R.string.home_no_cell));
            }
            // Ids registered here, like tvhomeAccessControl1 above, reach the item-child click
            // listener set on this adapter, not OnClickListener.
            helper.setItemChildClickListener(R.id.tvResidential);
            helper.setItemChildClickListener(R.id.tvResidentialMore);
        } else if (((HomeModel) getItem(position)).mUserType == HomeModel.UserType.collection) {
            // Each bind creates a new equipment adapter on a two-column grid.
            HomeEquipmentAdapter homeEquipmentAdapter = new HomeEquipmentAdapter();
            RecyclerView rlHomeEquipment = helper.getView(R.id.rlHomeEquipment);
            LinearLayout llbottun = helper.getView(R.id.llbottun);


            final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            rlHomeEquipment.setLayoutManager(gridLayoutManager);

            // Detaching first makes the grid drop whatever adapter the recycled view held before
            // the new one is attached.
            rlHomeEquipment.setAdapter(null);
            rlHomeEquipment.setAdapter(homeEquipmentAdapter);
            homeEquipmentAdapter.notifyDataSetChanged();
            homeEquipmentAdapter.setNewData(model.getCollectBeanList());
            FontTextView tvHome = helper.getView(R.id.tvHome);
            helper.setItemChildClickListener(R.id.tvHome);
            if (model.getHomeBean() == null) {
                tvHome.setText(mContext.getResources().getString(R.string.home_no_family));
            } else {
                tvHome.setText(model.getHomeBean().getName());
            }




            // The grid shows when there are items; otherwise llbottun shows instead. The same
            // toggle runs again at 335 when the equipment adapter reports a child click.
            if(homeEquipmentAdapter.getData().size()>0){
                llbottun.setVisibility(View.GONE);
                rlHomeEquipment.setVisibility(View.VISIBLE);
            }else {
                rlHomeEquipment.setVisibility(View.GONE);
                llbottun.setVisibility(View.VISIBLE);

            }
            // For each item whose resType is not 1, the first scene with the same id supplies
            // outOfWork. Example: an item with resId "s1" and resType 2, against scenes [a, s1],
            // copies s1's value. Items with resType 1, or with no matching scene, keep their own
            // value.
            for (int i = 0; i < homeEquipmentAdapter.getData().size(); i++) {
                if (homeEquipmentAdapter.getData().get(i).getResType() != 1) {
                    for (int j = 0; j < model.getNormalSceneList().size(); j++) {
                        if (homeEquipmentAdapter.getData().get(i).getResId().equals(model.getNormalSceneList().get(j).getId())) {
                            homeEquipmentAdapter.getData().get(i).setOutOfWork(model.getNormalSceneList().get(j).getOutOfWork());
                            break;
                        }
                    }
                }
            }


            // Here position is the equipment adapter's index, not the row's. The scene editor
            // opens only with a home bean and a network connection; offline, the user gets a
            // toast.
            homeEquipmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (model.getHomeBean() != null) {
                        if (NetworkUtil.isNetworkConnected(mContext)) {
                            getSceneDetail(model.getHomeBean().getHomeId(), homeEquipmentAdapter.getData().get(position).getResId());
                        } else {
                            ToastUtil1.s("" + mContext.getResources().getString(R.string.no_network));
                        }
                    }
                }
            });


            // Passes the home id and tapped CollectBean out; nothing happens without both a
            // listener and a home bean.
            homeEquipmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener != null) {
                        if (model.getHomeBean() != null) {
                            listener.onItemClick(model.getHomeBean().getHomeId(), homeEquipmentAdapter.getData().get(position));
                        }
                    }
                }
            });
            homeEquipmentAdapter.setChildClickListener(new HomeEquipmentAdapter.ChildClickListener() {
                @Override
                public void onItemChildClick() {
                    if(homeEquipmentAdapter.getData().size()>0){
                        llbottun.setVisibility(View.GONE);
                        rlHomeEquipment.setVisibility(View.VISIBLE);
                    }else {
                        rlHomeEquipment.setVisibility(View.GONE);
                        llbottun.setVisibility(View.VISIBLE);

                    }
                }

            });

            // Runs at the end of every collection bind, so the listener may see the same TextView
            // many times as rows rebind.
            if (onShowHomeListener != null) {
                onShowHomeListener.onshowHome(tvHome);
            }
        } else if (((HomeModel) getItem(position)).mUserType == HomeModel.UserType.notice) {
            // The notice falls back to home_no_announcement when the response is null or its title
            // is empty. The view is registered for clicks only when a real title is shown.
            if (model.getNoticeHomeResponse() != null) {
                if (TextUtils.isEmpty(model.getNoticeHomeResponse().getTitle())) {
                    helper.setText(R.id.textAnnouncement, mContext.getResources().getString(R.string.home_no_announcement));
                } else {
                    helper.setText(R.id.textAnnouncement, model.getNoticeHomeResponse().getTitle());
                    helper.setItemChildClickListener(R.id.textAnnouncement);
                }
            } else {
                helper.setText(R.id.textAnnouncement, mContext.getResources().getString(R.string.home_no_announcement));
            }
        }
    }

    /**
     * Layout resource ids double as view-type ids; any type other than weather, notice or control
     * gets the collection layout.
     */
    @Override
    public int getItemViewType(int i) {
        if (((HomeModel) getItem(i)).mUserType == HomeModel.UserType.weather) {
            return R.layout.item_chat_weather;
        } else if (((HomeModel) getItem(i)).mUserType == HomeModel.UserType.notice) {
            return R.layout.item_chat_notice;
        } else if (((HomeModel) getItem(i)).mUserType == HomeModel.UserType.control) {
            return R.layout.item_chat_control;
        } else {
            return R.layout.item_chat_collection;
        }
    }

    public interface OnClickListener {
        void onItemClick(long homeId, CollectBean device);

        void onClick(MyAccessCardResponse response);

    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;

    }

    /**
     * The SDK call is asynchronous. On success it starts CreateScenenActivity from mContext with
     * homeId, SceneType 0 and the scene under "data". On error it toasts the second callback
     * string.
     */
    public void getSceneDetail(long homeId, String id) {
        ThingHomeSdk.getSceneServiceInstance().baseService().getSceneDetail(homeId, id, new IResultCallback<NormalScene>() {
            @Override
            public void onSuccess(NormalScene normalScene) {
                mContext.startActivity(new Intent(mContext, CreateScenenActivity.class).putExtra("homeId", homeId).putExtra("SceneType", 0).putExtra("data", normalScene));
            }

            @Override
            public void onError(String s, String s1) {
                ToastUtil1.s(s1);
            }
        });
    }
    /**
     * Stays null until setonShowHomeListener is called; fillData checks for null before using it.
     */
    public onShowHomeListener onShowHomeListener;

    public interface onShowHomeListener {
        void onshowHome(FontTextView textView);
    }

    public void setonShowHomeListener(onShowHomeListener onShowHomeListener) {
        this.onShowHomeListener = onShowHomeListener;
    }
    /**
     * Registers a listener on a new SDK device instance for devId. On every data-point update it
     * resets the adapter to collectBeanList, the same list reference each time, and all other
     * device events are ignored.
     */
    public void deviceRigister(HomeEquipmentAdapter homeEquipmentAdapter,String devId,List<CollectBean> collectBeanList){
        IDevListener mDevListener=new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                homeEquipmentAdapter.setNewData(collectBeanList);
            }

            @Override
            public void onRemoved(String devId) {
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {

            }
        };
        ThingHomeSdk.newDeviceInstance(devId).registerDevListener(mDevListener);
    }
}
