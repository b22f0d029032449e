/*
 * Lets the user pick a device type by category, with a category list on one side and a
 * three-column grid of that category's device entries on the other. The activator core kit is
 * first asked for the first-level categories, which become one DeviceTypeBean each in mDataList.
 * Then one second-level request per category fills that bean's level-three entries. mDataList and
 * count are shared by every callback. initialize runs initView before initData, so both adapters
 * exist before any response reaches them.
 */
package com.zenrevo.daas.guard.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ABBDeviceUtils;
import com.zenrevo.daas.guard.Utils.DrawableUtils;
import com.zenrevo.daas.guard.databinding.FragmentManuallyAddDeviceBinding;
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelOneBean;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelTwoBean;
import com.calverex.smart.activator.core.kit.bean.CategoryResultBean;
import com.calverex.smart.activator.core.kit.listener.IResultResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no presenter. homeId comes from the fragment arguments, and devId and isFromTuYaPage come
 * from the host activity.
 */
public class ManuallyAddDeviceFragment extends BaseFragment {

    private FragmentManuallyAddDeviceBinding binding;
    private DeviceTypeGroupAdapter mDeviceTypeGroupAdapter;
    private ManuallyAddDeviceAdapter mManuallyAddDeviceAdapter;
    private long homeId;
    /**
     * The index of each entry matches the position of its first-level category, so a second-level
     * callback can write to its own entry by position.
     */
    private List<DeviceTypeBean> mDataList = new ArrayList();
    private int level1Size = 0;
    /**
     * Counts the second-level responses, successes and errors alike, and is never reset. The
     * callbacks compare it with the category count to find the last response.
     */
    private int count = 0;

    public String devId;
    private boolean isFromTuYaPage;


    @Override
    protected View getLayoutId() {
        // Inflated without a parent view, and the binding is kept for initView.
        binding = FragmentManuallyAddDeviceBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }


    @Override
    protected void initialize() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getLong gives 0 when the key is missing, and homeId also stays 0 when there
            // are no arguments.
            homeId = arguments.getLong("homeId");
        }
        // initView has to come first, because the response callbacks call methods on the adapters
        // that it creates.
        initView();
        initData();
    }

    private void initData() {
        getDeviceLevelFirstData();
    }

    /**
     * 获取设备分类一级数据
     */
    public void getDeviceLevelFirstData() {
        // The loading dialog cannot be cancelled. It is dismissed on a first-level error, on an
        // empty first level, from the level-two success path, or by the last level-two response
        // when that one fails.
        showNoCancelLoading();
        ThingActivatorCoreKit.INSTANCE.getCommonBizOpt().getDeafultDeviceListData(new IResultResponse<CategoryResultBean>() {
            @Override
            public void onSuccess(CategoryResultBean categoryResultBean) {

                LogUtil.i("categoryResultBean :" + JsonUtils.getJsonStr(categoryResultBean));
                level1Size = categoryResultBean.getLevel1List().size();
                for (int i = 0; i < level1Size; i++) {
                    // Each bean gets its own first-level category, and every bean gets the same
                    // default list from the result.
                    DeviceTypeBean deviceTypeBean = new DeviceTypeBean(categoryResultBean.getLevel1List().get(i), categoryResultBean.getDefaultWglist());
                    mDataList.add(deviceTypeBean);
                }

                // The second-level requests start only after every bean has been added, so
                // mDataList.get(position) finds an entry whatever order the responses come in.
                for (int i = 0; i < level1Size; i++) {
                    getDeviceLevelSecondData(categoryResultBean.getLevel1List().get(i), i, level1Size);
                }
                // Without a category no level-two response comes to dismiss the loading dialog.
                if (level1Size == 0) {
                    dismissLoading();
                }
            }

            @Override
            public void onError(String s, String s1) {

                LogUtil.i("categoryResultBean :" + s1);
                dismissLoading();
            }
        });

    }

    /**
     * 获取二级分类数据
     */
    public void getDeviceLevelSecondData(CategoryLevelOneBean level1Bean, int position, int size) {

        // position and size are captured here, so each callback knows its own slot and how many
        // responses to expect in all.
        ThingActivatorCoreKit.INSTANCE.getCommonBizOpt().getDeviceLevelSecondData(level1Bean.getLevel1Code(), level1Bean.getType(), new IResultResponse<List<CategoryLevelTwoBean>>() {
            @Override
            public void onSuccess(List<CategoryLevelTwoBean> categoryLevelSecondBeans) {
                // The user may have left the screen before this response came.
                if (!isAdded()) {
                    return;
                }
                // Each response builds a new list and later puts it in place of the bean's
                // level-three list.
                List<CategoryLevelThirdBean> infraredLevelThirdBeanList = new ArrayList<>();
                //获取到了数据，并对数据进行赋值到第一个
                count++;
                // Only the first level-two group's level-three items are read, if there is one.
                for (int i = 0; !categoryLevelSecondBeans.isEmpty() && i < categoryLevelSecondBeans.get(0).getLevel3Items().size(); i++) {
                    //处理数据，判断是否可以
                    if (!TextUtils.isEmpty(categoryLevelSecondBeans.get(0).getLevel3Items().get(i).getPid()) &&
                            !ABBDeviceUtils.isKNXDeviceType(categoryLevelSecondBeans.get(0).getLevel3Items().get(i))) {
                        //数据去重
                        if (!ABBDeviceUtils.is485DeviceType(categoryLevelSecondBeans.get(0).getLevel3Items().get(i)) &&
                                !categoryLevelSecondBeans.get(0).getLevel3Items().get(i).getPid().equals("bpgj56fqmj9wjxim") &&
                                !categoryLevelSecondBeans.get(0).getLevel3Items().get(i).getPid().equals("pcxexzaukb9zbfed")) {
                            // An entry is kept only if its pid is not empty, it is not a KNX or
                            // 485 type, and its pid is neither of the two listed values. For
                            // example, an incoming entry with pid bpgj56fqmj9wjxim is dropped
                            // here. For the two codes below it is added back with a local name and
                            // icon, so it shows only once.
                            infraredLevelThirdBeanList.add(categoryLevelSecondBeans.get(0).getLevel3Items().get(i));
                        }
                    }
                }
                //增加电力网关中的i-home
                if (level1Bean.getLevel1Code().equals("349731312") || level1Bean.getLevel1Code().equals("332503012")) {
                    CategoryLevelThirdBean CategoryLevelThirdBeanOne = new CategoryLevelThirdBean();
                    CategoryLevelThirdBeanOne.setName(getString(R.string.i_getway));
                    CategoryLevelThirdBeanOne.setPid("bpgj56fqmj9wjxim");
                    CategoryLevelThirdBeanOne.setIcon(DrawableUtils.getDrawablePath(getActivity(), DrawableUtils.getResourceId(getActivity(), "ihome", "drawable")));
                    infraredLevelThirdBeanList.add(CategoryLevelThirdBeanOne);


                    CategoryLevelThirdBean CategoryLevelThirdBeanTwo = new CategoryLevelThirdBean();
                    CategoryLevelThirdBeanTwo.setName(getString(R.string.ipg_getway));
                    CategoryLevelThirdBeanTwo.setPid("tvnqrkpbeyf9want");
                    CategoryLevelThirdBeanTwo.setIcon(DrawableUtils.getDrawablePath(getActivity(), DrawableUtils.getResourceId(getActivity(), "ipg_gatway", "drawable")));
                    infraredLevelThirdBeanList.add(CategoryLevelThirdBeanTwo);

                    CategoryLevelThirdBean CategoryLevelThirdBeanthree = new CategoryLevelThirdBean();
                    CategoryLevelThirdBeanthree.setName(getString(R.string.other_getway));
                    CategoryLevelThirdBeanthree.setPid("Other_GatWay");
                    CategoryLevelThirdBeanthree.setIcon(DrawableUtils.getDrawablePath(getActivity(), DrawableUtils.getResourceId(getActivity(), "other_getway", "drawable")));
                    infraredLevelThirdBeanList.add(CategoryLevelThirdBeanthree);

                }
                // Compared with a fixed category name, not a code. A match appends two more fixed
                // entries.
                if (level1Bean.getName().equals("\u5176\u4ed6\u7cfb\u7edf\u8bbe\u5907")) {
                    CategoryLevelThirdBean infraredLevelThirdBean = new CategoryLevelThirdBean();
                    infraredLevelThirdBean.setName(getString(R.string.general_distribution_network));
                    infraredLevelThirdBean.setPid("123456");
                    infraredLevelThirdBean.setIcon(DrawableUtils.getDrawablePath(getActivity(), DrawableUtils.getResourceId(getActivity(), "dis_network", "drawable")));
                    infraredLevelThirdBeanList.add(infraredLevelThirdBean);

                    CategoryLevelThirdBean CategoryLevelThirdBeanOne = new CategoryLevelThirdBean();
                    CategoryLevelThirdBeanOne.setName(getString(R.string.android_system_centercontrol));
                    CategoryLevelThirdBeanOne.setPid("w80arsik7b6j5zyv");
                    CategoryLevelThirdBeanOne.setIcon(DrawableUtils.getDrawablePath(getActivity(), DrawableUtils.getResourceId(getActivity(), "center_control", "drawable")));
                    infraredLevelThirdBeanList.add(CategoryLevelThirdBeanOne);

                }

                // Only this response's own position is updated, so responses that come back out of
                // order still land in the right category.
                mDataList.get(position).setCategoryLevelThirdBeans(infraredLevelThirdBeanList);

                // Every response refreshes the lists and dismisses the loading dialog, the last
                // one too (with a single category it is the only one).
                if (count <= size) {
                    if (mDataList.size() > 0) {
                        // Each success marks the first category as checked, and the grid then
                        // shows that category's entries.
                        mDataList.get(0).setCheck(true);
                    }
                    mDeviceTypeGroupAdapter.setData(mDataList);
                    if (mDataList.size() > 0) {
                        mManuallyAddDeviceAdapter.setData(mDataList.get(0));
                    }
                    dismissLoading();
                }
            }

            @Override
            public void onError(String s, String errorMsg) {

                // Failed responses count as well. Otherwise the last-response check could never
                // reach size, and the dialog would stay open. The bean at this position keeps no
                // level-three entries from this call.
                count++;
                // Logged under the tag NetHelper with the count so far and the failed position.
                Log.e("NetHelper", "onFailure  count==" + count + " position==" + position);

                // On error, the group list refreshes and the loading dialog is dismissed only when
                // this response brings the count to size.
                if (count == size) {
                    mDeviceTypeGroupAdapter.setData(mDataList);
                    dismissLoading();
                }
            }
        });

    }


    private void initView() {
        // The host must be an AddDeviceActivity, or this cast throws ClassCastException.
        devId = ((AddDeviceActivity) getActivity()).devId;
        isFromTuYaPage=((AddDeviceActivity) getActivity()).isFromTuYaPage;

        binding.recyclerDeviceType.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDeviceTypeGroupAdapter = new DeviceTypeGroupAdapter(getActivity());
        // An empty or null devId is not passed to the adapter.
        if (!TextUtils.isEmpty(devId)) {
            mDeviceTypeGroupAdapter.setDevId(devId);
        }
        binding.recyclerDeviceType.setAdapter(mDeviceTypeGroupAdapter);
        mDeviceTypeGroupAdapter.setOnItemClickListener(new DeviceTypeGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DeviceTypeBean mBean, int position) {
                // Clears every check before marking the clicked one, so only one category is
                // checked after a click.
                for (int i = 0; i < mDataList.size(); i++) {
                    mDataList.get(i).setCheck(false);
                }
                mDataList.get(position).setCheck(true);
                // Redraws the whole list, since any earlier checked row may have changed as well
                // as the clicked one.
                mDeviceTypeGroupAdapter.notifyDataSetChanged();
                mManuallyAddDeviceAdapter.setData(mDataList.get(position));
            }
        });

        // The entries of the selected category are shown in three columns.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mManuallyAddDeviceAdapter = new ManuallyAddDeviceAdapter(getActivity());
        if (!TextUtils.isEmpty(devId)) {
            mManuallyAddDeviceAdapter.setDevId(devId);
        }
        mManuallyAddDeviceAdapter.setIsFromTuYaPage(isFromTuYaPage);
        binding.recyclerView.setAdapter(mManuallyAddDeviceAdapter);
        // homeId is read from the arguments in initialize before this runs.
        mManuallyAddDeviceAdapter.setHomeId(homeId);

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because the fragment makes its requests itself, with no presenter.
        return null;
    }


}
