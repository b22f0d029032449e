/*
 * Shows one device's multi-way control settings for each of its switch dp points, and lets the
 * user link, unlink, rename, enable or disable a control group. On creation it reads the device id
 * from the intent and loads the device's switch-type dp points into a cover-flow pager. Each
 * selection in that pager clears the shared state and asks the SDK for that dp's link info. The
 * reply fills groupDetaiList, multiGroupBean and the switch, or shows the linked automations
 * instead. Callbacks compare against currentDpPosition so that late replies for another dp are
 * dropped. Deletes and renames rebuild a MultiControlBean from multiGroupBean and save it through
 * the SDK.
 */
package com.zenrevo.daas.guard.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityMultiControlBinding;
import com.zenrevo.daas.guard.device.adapter.MultiControlAdapter;
import com.zenrevo.daas.guard.device.adapter.MultiControlPageAdapter;
import com.zenrevo.daas.guard.device.adapter.RelateAutoAdapter;
import com.zenrevo.daas.guard.dialog.ReNamePop;
import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.device.api.IThingDeviceMultiControl;
import com.calverex.smart.android.device.bean.DeviceDpInfoBean;
import com.calverex.smart.android.device.bean.MultiControlBean;
import com.calverex.smart.android.device.bean.MultiControlLinkBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

/**
 * 多路控制界面
 */
public class MultiControlActivity extends BaseMvpActivity implements View.OnClickListener {

    private ActivityMultiControlBinding binding;
    private ArrayList<View> mList = new ArrayList<>();
    private DeviceBean deviceBean;
    private MultiControlAdapter multiControlAdapter;
    /**
     * SDK multi-control handle, assigned in initData; every query, save, enable and disable below
     * goes through it.
     */
    private IThingDeviceMultiControl iTuyaDeviceMultiControl;
    /**
     * Link group of the selected dp, or null when that dp has no group with more than one member;
     * rename, delete and the add screen read it.
     */
    private MultiControlLinkBean.MultiGroupBean multiGroupBean;
    private ReNamePop reNamePop;
    /**
     * Switch dp points of the device, handed to the page adapter at construction, which reads them
     * by position.
     */
    private List<DeviceDpInfoBean> dpInfoBeanList = new ArrayList<>();
    private MultiControlPageAdapter mMultiControlPageAdapter;
    /**
     * Other devices in the selected dp's group, with this device left out; the relation list shows
     * these and delete positions index into it.
     */
    private List<MultiControlLinkBean.MultiGroupBean.GroupDetailBean> groupDetaiList = new ArrayList<>();
    private String deviceID;
    /**
     * Index into dpInfoBeanList of the selected page; async callbacks compare against it to drop
     * results for a dp the user has left.
     */
    private int currentDpPosition = 0;
    private RelateAutoAdapter mRelateAutoAdapter;
    private List<String> autoList = new ArrayList<>();
    /**
     * Set only by a real touch on the switch, so programmatic setChecked calls send no enable or
     * disable request.
     */
    private boolean isTouch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMultiControlBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // initView must run first because it reads deviceID and deviceBean, which initData needs.
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the activity receives a new intent, reload the current dp's link info so that
        // changes made on the next screen appear.
        super.onNewIntent(intent);
        //查询某个dp点的联动配置
        queryLinkInfoByDp(currentDpPosition);
    }

    private void initData() {
        // initView leaves deviceBean null when the device id is unknown; then nothing is loaded.
        if (deviceBean == null) {
            return;
        }
        binding.rlTitleTop.textTitle.setText(deviceBean.name);
        binding.tvDeviceName.setText(deviceBean.name);
        // The room name is shown when present; a missing room or an empty name clears the field.
        RoomBean deviceRoomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(deviceID);
        if (deviceRoomBean != null) {
            if (!TextUtils.isEmpty(deviceRoomBean.getName())) {
                binding.tvLocation.setText(deviceRoomBean.getName());
            } else {
                binding.tvLocation.setText("");
            }
        } else {
            binding.tvLocation.setText("");
        }
        //加载设备图标
        GlideUtil.getInstance().loadUrl(this, deviceBean.iconUrl, binding.image);
        iTuyaDeviceMultiControl = ThingHomeSdk.getDeviceMultiControlInstance();
        //获取当前设备的dp点列表
        getDeviceDpInfoList();
    }

    /**
     * 获取当前设备的dp点列表
     */
    private void getDeviceDpInfoList() {
        showLoading();
        iTuyaDeviceMultiControl.getDeviceDpInfoList(deviceID, new IThingDataCallback<ArrayList<DeviceDpInfoBean>>() {
            @Override
            public void onSuccess(ArrayList<DeviceDpInfoBean> result) {
                dismissLoading();
                binding.llPage.setVisibility(View.VISIBLE);
                dpInfoBeanList.clear();
                //匹配 switch_1 sub_switch_1 之类的dp点
                String pattern1 = "^switch_\\d$";
                String pattern2 = "^sub_switch_\\d$";
                Pattern p1 = Pattern.compile(pattern1);
                Pattern p2 = Pattern.compile(pattern2);
                for (int i = 0; i < result.size(); i++) {
                    Matcher m1 = p1.matcher(result.get(i).getCode());
                    Matcher m2 = p2.matcher(result.get(i).getCode());
                    if (m1.matches() || m2.matches()) {
                        dpInfoBeanList.add(result.get(i));
                    }
                }
                mMultiControlPageAdapter.notifyDataSetChanged();
                // Selecting page 0 lets the item-selected listener load the first dp's link info.
                binding.fancyCoverFlow.setSelection(0);
                binding.tvControlSum.setText(dpInfoBeanList.size() + "");
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissLoading();
                ToastUtil1.s(errorMessage);
            }
        });
    }

    private void initView() {
        binding.rlTitleTop.imgBack.setOnClickListener(this);
        binding.llAddControl.setOnClickListener(this);
        //关联设置列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        multiControlAdapter = new MultiControlAdapter();
        binding.recyclerView.setAdapter(multiControlAdapter);
        multiControlAdapter.setNewData(groupDetaiList);
        // The delete callback receives the row position, which also indexes groupDetaiList.
        multiControlAdapter.setDeleteListener(new MultiControlAdapter.DeleteListener() {
            @Override
            public void deleteControl(int position) {
                dealDeleteControl(position);
            }
        });

        binding.fancyCoverFlow.dp2px();
        deviceID = getIntent().getStringExtra("deviceID");
        deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceID);
        // Without a device bean, the pager, switch and automation list are not set up.
        if (deviceBean == null) {
            return;
        }
        mMultiControlPageAdapter = new MultiControlPageAdapter(this, dpInfoBeanList, deviceBean.getProductRefBean().getProductId());
        binding.fancyCoverFlow.setAdapter(mMultiControlPageAdapter);
        binding.fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Everything tied to the previous dp is reset before the async query, so its rows
                // and group can't be shown or edited under the new dp.
                currentDpPosition = position;
                multiGroupBean = null;
                //处理选中是哪个dp点
                groupDetaiList.clear();
                mMultiControlPageAdapter.setCurrentPosition(currentDpPosition);
                mMultiControlPageAdapter.notifyDataSetChanged();
                multiControlAdapter.notifyDataSetChanged();
                //清空自动化列表
                autoList.clear();
                mRelateAutoAdapter.setNewData(autoList);
                //查询某个dp点的联动配置
                queryLinkInfoByDp(position);
                binding.tvDpName.setText(dpInfoBeanList.get(position).getName());
                binding.tvControlPosition.setText((position + 1) + "");
                binding.tvItemDpName.setText( dpInfoBeanList.get(position).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //自动化列表
        binding.autoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The selection listener above uses this adapter, so it must exist before any page is
        // selected.
        mRelateAutoAdapter = new RelateAutoAdapter();
        binding.autoRecyclerView.setAdapter(mRelateAutoAdapter);

        binding.switchCheck.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no linked devices, the touch is consumed so the switch does not flip, and
                // the user is prompted instead.
                if (groupDetaiList.size() > 0) {
                    isTouch = true;
                    return false;
                } else {
                    //滑动没有效果
                    ToastUtil1.s(getString(R.string.please_add_relation));
                    return true;
                }

            }
        });

        binding.switchCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //修改开关状态
                if (isChecked && groupDetaiList.size() > 0 && isTouch) {
                    enableMultiControl(groupDetaiList.get(0).getMultiControlId(), currentDpPosition);
                } else if (!isChecked && groupDetaiList.size() > 0 && isTouch) {
                    disableMultiControl(groupDetaiList.get(0).getMultiControlId(), currentDpPosition);
                }
                isTouch = false;
            }
        });
        registerObserve();
    }

    /**
     * 删除某路联动
     *
     * @param position
     */
    private void dealDeleteControl(int position) {
        // Home id saved in preferences, or 0 if none is stored.
        long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        MultiControlBean multiControlBean = new MultiControlBean();
        multiControlBean.setGroupName(multiGroupBean.getGroupName());
        multiControlBean.setGroupType(1);
        multiControlBean.setId(multiGroupBean.getId());
        // A JSON round trip turns the group's details into save-request beans in a new list, so
        // removing from that list leaves multiGroupBean unchanged.
        List<MultiControlBean.GroupDetailBean> groupDetailBeans = JSON.parseArray(JsonUtils.getJsonStr(multiGroupBean.getGroupDetail()), MultiControlBean.GroupDetailBean.class);
        List<MultiControlBean.GroupDetailBean> deleteMultbeans = new ArrayList<>();
        for (int i = 0; i < groupDetailBeans.size(); i++) {
            // Only the first entry whose device id matches the tapped row is removed.
            if (groupDetailBeans.get(i).getDevId().equals(multiControlAdapter.getData().get(position).getDevId())) {
                deleteMultbeans.add(groupDetailBeans.get(i));
                groupDetailBeans.remove(i);
                break;
            }
        }

        // A group left with one member or fewer is saved with null details. For example, with this
        // device plus one other, deleting the other leaves 1 entry.
        if (groupDetailBeans == null || groupDetailBeans.size() <= 1) {
            multiControlBean.setGroupDetail(null);
        } else {
            multiControlBean.setGroupDetail(groupDetailBeans);
        }
        //保存删除后的联动配置
        iTuyaDeviceMultiControl.saveDeviceMultiControl(currentHomeId, multiControlBean, new IThingResultCallback<MultiControlBean>() {
            @Override
            public void onSuccess(MultiControlBean result) {
                // The local row is removed only after the save succeeds, and the dp is then
                // re-queried to sync with the server.
                groupDetaiList.remove(position);
                multiControlAdapter.setNewData(groupDetaiList);
                //查询某个dp点的联动配置
                queryLinkInfoByDp(currentDpPosition);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil1.s(errorMessage);
            }
        });
    }

    /**
     * 查询某个dp点的联动配置
     *
     * @param position
     */
    private void queryLinkInfoByDp(int position) {
        showLoading();
        iTuyaDeviceMultiControl.queryLinkInfoByDp(deviceID, dpInfoBeanList.get(position).getDpId(), new IThingDataCallback<MultiControlLinkBean>() {
            @Override
            public void onSuccess(MultiControlLinkBean multiControlLinkBean) {
                dismissLoading();
                // Replies for a dp the user has already left are dropped; otherwise a slow reply
                // for page 0 could overwrite page 1's list.
                if (position != currentDpPosition) {
                    return;
                }
                groupDetaiList.clear();
                //联动
                if (multiControlLinkBean.getMultiGroup() != null && multiControlLinkBean.getMultiGroup().getGroupDetail() != null && multiControlLinkBean.getMultiGroup().getGroupDetail().size() > 1) {//联动大于1个才算
                    multiGroupBean = multiControlLinkBean.getMultiGroup();
                    groupDetaiList.addAll(multiControlLinkBean.getMultiGroup().getGroupDetail());
                    //列表需要去掉自己包括在内
                    for (int j = 0; j < groupDetaiList.size(); j++) {
                        // This device is removed so that only the other linked devices are listed;
                        // only the first match is removed.
                        if (deviceID.equals(groupDetaiList.get(j).getDevId())) {
                            groupDetaiList.remove(j);
                            break;
                        }
                    }
                    binding.llMultiControl.setVisibility(View.VISIBLE);
                    binding.llAuto.setVisibility(View.GONE);
                    multiControlAdapter.setNewData(groupDetaiList);
                    //控制名称
                    setMultiControlName(multiGroupBean.getGroupName());
                    //设置开关状态
                    binding.switchCheck.setChecked(multiGroupBean.isEnabled());
                } else {
                    binding.llMultiControl.setVisibility(View.VISIBLE);
                    multiGroupBean = null;
                    // Without a group, the name is the default string followed by the 1-based dp
                    // index; for example, index 0 gives suffix 1.
                    setMultiControlName(getString(R.string.device_multi_control) + (currentDpPosition + 1));
                    //设置开关状态
                    binding.switchCheck.setChecked(false);
                }

                // Linked automations take precedence: the multi-control section is hidden, and the
                // automation names are listed with their count.
                if (multiControlLinkBean.getParentRules() != null && multiControlLinkBean.getParentRules().size() > 0) {
                    binding.llMultiControl.setVisibility(View.GONE);
                    binding.llAuto.setVisibility(View.VISIBLE);
                    binding.tvAutoTip.setText(getString(R.string.auto_control) + " ("+multiControlLinkBean.getParentRules().size()+")");
                    //自动化
                    autoList.clear();
                    for(int i = 0;i<multiControlLinkBean.getParentRules().size();i++) {
                        autoList.add(multiControlLinkBean.getParentRules().get(i).getName());
                    }
                    mRelateAutoAdapter.setNewData(autoList);
                }else{
                    binding.llMultiControl.setVisibility(View.VISIBLE);
                    binding.llAuto.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissLoading();
                ToastUtil1.s(errorMessage);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.llAddControl) {
            //关联设备达到上限则不能再添加了
            if (multiControlAdapter.getData().size() + 1 >= 4) {
                ToastUtil1.s(getString(R.string.max_relation_control));
                return;
            }
            Intent intent = new Intent(this, ChooseRelationDeviceActivity.class);
            intent.putExtra("devID", deviceID);
            // An existing group is passed as its id, name and detail JSON, for the next screen to
            // extend.
            if (multiGroupBean != null) {
                //传递到下一级页面
                intent.putExtra("groupId", multiGroupBean.getId());
                intent.putExtra("groupName", multiGroupBean.getGroupName());
                intent.putExtra("groupDetailStr", JsonUtils.getJsonStr(multiGroupBean.getGroupDetail()));
            } else {
                //新增需要传当前设备
                intent.putExtra("groupName", this.getString(R.string.device_multi_control) + (currentDpPosition + 1));
                List<MultiControlBean.GroupDetailBean> groupDetailBeanList = new ArrayList<>();
                MultiControlBean.GroupDetailBean groupDetailBean = new MultiControlBean.GroupDetailBean();
                try {
                    // If the dp id is not numeric, the detail keeps its default dp id.
                    groupDetailBean.setDpId(Integer.parseInt(mMultiControlPageAdapter.getItem(currentDpPosition).getDpId()));
                } catch (NumberFormatException e) {
                }
                groupDetailBean.setDevId(deviceID);
                groupDetailBean.setId(0);
                groupDetailBean.setEnable(true);
                groupDetailBeanList.add(groupDetailBean);
                intent.putExtra("groupDetailStr", JsonUtils.getJsonStr(groupDetailBeanList));
            }

            //传递到下一级页面
            startActivity(intent);
        }
    }

    private void showReNamePop() {
        // An open popup is closed before a new one is created, so only one is shown.
        if (reNamePop != null && reNamePop.isShowing()) {
            reNamePop.dismiss();
        }

        // Prefilled with the group name, or with the default name when no group exists.
        reNamePop = new ReNamePop(this, multiGroupBean == null ? (this.getString(R.string.device_multi_control) +  (this.currentDpPosition + 1)) : multiGroupBean.getGroupName());
        reNamePop.setContent(getResources().getString(R.string.rename));
        reNamePop.showAtLocation(binding.llPage, Gravity.CENTER, 0, 0);
        reNamePop.setOnConfirm(new ReNamePop.OnConfirm() {
            @Override
            public void confirm(String new_name) {
                // Empty names are rejected before any request is sent.
                if (TextUtils.isEmpty(new_name)) {
                    ToastUtil1.s(getResources().getString(R.string.please_enter_a_name));
                    return;
                }
                reNameControl(new_name);
            }
        });
    }

    /**
     * 重命名
     *
     * @param name 名称
     */
    private void reNameControl(String name) {
        // Same save call as delete, with the details unchanged and the new name; the local name
        // changes only after success.
        long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        MultiControlBean multiControlBean = new MultiControlBean();
        multiControlBean.setGroupName(name);
        multiControlBean.setGroupType(1);
        multiControlBean.setId(multiGroupBean.getId());
        multiControlBean.setGroupDetail(JSON.parseArray(JsonUtils.getJsonStr(multiGroupBean.getGroupDetail()), MultiControlBean.GroupDetailBean.class));
        //修改名称
        iTuyaDeviceMultiControl.saveDeviceMultiControl(currentHomeId, multiControlBean, new IThingResultCallback<MultiControlBean>() {
            @Override
            public void onSuccess(MultiControlBean result) {
                multiGroupBean.setGroupName(name);
                ToastUtil1.s(getResources().getString(R.string.control_rename_succeed));
                setMultiControlName(name);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil1.s(errorMessage);
            }
        });
    }

    /**
     * 开启联动关联
     *
     * @param multiControlId
     */
    public void enableMultiControl(long multiControlId,int position) {
        // On failure, the switch goes back to off only if the same dp is still selected. For
        // example, a failure for dp 0 after moving to dp 1 leaves dp 1's switch alone.
        iTuyaDeviceMultiControl.enableMultiControl(multiControlId, new IThingResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                ToastUtil1.s(getString(R.string.enable_control_succeed));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if(position == currentDpPosition) {
                    ToastUtil1.s(errorMessage);
                    binding.switchCheck.setChecked(false);
                }
            }
        });
    }

    /**
     * 停止联动关联
     *
     * @param multiControlId
     */
    public void disableMultiControl(long multiControlId,int position) {
        // Mirror of enableMultiControl: on failure, the switch is turned back on only for the same
        // dp.
        iTuyaDeviceMultiControl.disableMultiControl(multiControlId, new IThingResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                ToastUtil1.s(getString(R.string.disable_control_succeed));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if(position == currentDpPosition) {
                    ToastUtil1.s(errorMessage);
                    binding.switchCheck.setChecked(true);
                }
            }
        });
    }

    public void setMultiControlName(String groupName) {
        // The img src carries the edit icon's drawable resource id as text; the ImageGetter parses
        // it back and draws the icon at 60x60 pixels.
        String text = groupName + String.format(" <img src='%1$s'>", R.drawable.ic_abb_edit) + " ";
        binding.tvMultiControlName.setText(Html.fromHtml(text, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Integer drawableId = Integer.parseInt(source);
                Drawable drawable = getResources().getDrawable(drawableId);
                //setBounds一定要设置否则图片显示不出来
                drawable.setBounds(0, 0, 60, 60);
                return drawable;
            }
        }, new URLTagHandler(this)));
        // Clickable spans in the text receive taps only with a link movement method set.
        binding.tvMultiControlName.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvMultiControlName.setHighlightColor(getResources().getColor(R.color.color_00000000));
    }

    public void registerObserve() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化点击的对象类
     */
    private class ClickableImage extends ClickableSpan {
        private Context context;
        private String url;

        public ClickableImage(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            if (groupDetaiList.size() > 0) {
                showReNamePop();
            } else {
                ToastUtil1.s(getString(R.string.please_add_relation));
            }

        }
    }

    /**
     * 解析Html标签 调用点击逻辑
     */
    private class URLTagHandler implements Html.TagHandler {
        private Context mContext;

        public URLTagHandler(Context context) {
            // Keeps the application context rather than the activity.
            mContext = context.getApplicationContext();
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // For an img tag, the ImageSpan on the last character of the output is found, and that
            // character is covered with a ClickableImage so tapping the icon starts a rename.
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                int len = output.length();
                ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
                String imageSource = images[0].getSource();
                //为图片设置点击事件
                output.setSpan(new ClickableImage(mContext, imageSource), len - 1, len,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the activity calls the SDK directly.
        return null;
    }
}
