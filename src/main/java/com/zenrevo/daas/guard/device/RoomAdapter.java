/*
 * Binds a mixed list of DeviceBean and GroupBean rows for a room or home screen, where each row
 * shows a name, room, icon and an on/off button. The button's image comes from the DP parser that
 * the application plugin builds for the item. Tapping the button builds JSON DP strings and sends
 * them through a device instance (publishDps) or a short-lived group instance (initrenameGroup).
 * Each bound group row also keeps a live IThingGroup in groupInstances, and that group's listener
 * refreshes the row or removes the group. Drag moves reorder mData, and then sortDevInHome sends
 * the whole current order to the room or to the current home.
 */
package com.zenrevo.daas.guard.device;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.newMine.AddSystemDeviceActivity;
import com.zenrevo.daas.guard.newMine.ProjectGatewayConfigActivity;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.ItemHolderMoveCallback;
import com.zenrevo.daas.guard.Utils.ItemMoveCallback;
import com.calverex.smart.dp.parser.api.IDeviceDpParser;
import com.calverex.smart.dp.parser.api.IDpParser;
import com.calverex.smart.dp.parser.api.ISwitch;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.interior.enums.BizParentTypeEnum;
import com.calverex.smart.sdk.api.IGroupListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 房间详情列表适配器
 */
public class RoomAdapter extends SelectedAdapter<Object> implements ItemMoveCallback, ItemHolderMoveCallback {
    private String key;
    /**
     * Static, so it is shared by every adapter instance. It is set to the device id on each device
     * tap and again when that publish succeeds, and it is cleared to null on any group tap.
     */
    public static String clickDevId = null;
    /**
     * Set on a group tap to the group's devId, or to the literal "group" when that devId is null
     * or empty. It is cleared to null on a device tap.
     */
    public static String clickGroupDevId = null;

    /**
     * Holds one live group instance per view holder, keyed by holder rather than by group id.
     * Every bind removes and destroys the holder's entry first, so a recycled holder drops the
     * listener of the group it showed before.
     */
    private final Map<BaseRVHolder, IThingGroup> groupInstances = new HashMap<>();


    /**
     * Device rows and group rows both inflate this same item layout.
     */
    public RoomAdapter() {
        super(R.layout.item_room_device);
    }

    /**
     * The list holds both DeviceBean and GroupBean entries, so every reader in this class checks
     * the type before casting.
     */
    @Override
    public List<Object> getData() {
        return super.getData();
    }

    /**
     * Chooses the save target in sortDevInHome: a value above zero means this room, and zero or
     * below means the current home. The default of 0 takes the home path until setRoomId is
     * called.
     */
    private long roomId;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Used only to pick device text colour: in the two sub-device picker screens, device text
     * stays dark even when the device is offline.
     */
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, Object item, int position) {
        // Without this step, the old group's listener would keep calling notifyItemChanged on
        // whatever position the recycled holder now shows. Items that are neither devices nor
        // groups get only this teardown.
        IThingGroup boundGroup = groupInstances.remove(holder);
        if (boundGroup != null) {
            boundGroup.onDestroy();
        }
        if (item instanceof DeviceBean) {
            DeviceBean mDeviceBean = (DeviceBean) item;
            String productId = mDeviceBean.getProductId();
            // The switch button is shown only when this parser exposes switch DP ids. Otherwise it
            // is made invisible, although its click listener is still set further down.
            IDeviceDpParser deviceDpParser = BaseApplication.getInstance().plugin.update(mDeviceBean);
            if (deviceDpParser.getSwitchDp() != null && deviceDpParser.getSwitchDp().getSwitchDpIds() != null) {
                holder.getView(R.id.tv_on_off).setVisibility(View.VISIBLE);
                boolean isFirst = false;
                // For a null product id or one of these listed ids, the state comes from the
                // operable bool DPs: the first true ends the loop as on, and all false means off.
                // With bools [false, true] the loop breaks on the second one, so the row shows on.
                // With no bool DPs, the flag keeps its starting true and the row shows on.
                if (productId == null || productId.equals("csqcdfho") || productId.equals("k8xk5avy") || productId.equals("y4ljdjov") || productId.equals("vojtot5q")) {
                    // 任一布尔数据点为开即视为开
                    isFirst = true;
                    for (IDpParser dp : deviceDpParser.getOperableDp()) {
                        if ("bool".equals(dp.getType())) {
                            if (!((boolean) dp.getValue())) {
                                isFirst = false;
                            } else {
                                isFirst = true;
                                break;
                            }
                        }
                    }
                } else {
                    // All other products read the switch status: 1 is on, and any other value is
                    // off.
                    if (1 == deviceDpParser.getSwitchDp().getSwitchStatus()) {
                        isFirst = true;
                    } else {
                        isFirst = false;
                    }
                }

                if (isFirst) {
                    // The tag keeps the shown state on the view itself, next to the image.
                    holder.setImageResource(R.id.tv_on_off, R.drawable.open);
                    holder.getView(R.id.tv_on_off).setTag(true);
                } else {
                    holder.setImageResource(R.id.tv_on_off, R.drawable.close_abb);
                    holder.getView(R.id.tv_on_off).setTag(false);
                }

                LogUtil.i(RoomAdapter.class.getName(), "=====neme=isFirst=====" + mDeviceBean.getName() + ": " + isFirst + "==tag=" + holder.getView(R.id.tv_on_off).getTag() + "mDeviceBean.getDevId()==" + mDeviceBean.getDevId());
            } else {
                holder.getView(R.id.tv_on_off).setVisibility(View.INVISIBLE);
            }
            holder.setText(R.id.tv_device_name, mDeviceBean.name);
            // Looked up by devId in the SDK cache. A missing room or an empty room name clears the
            // text and shows the "not bound" hint instead.
            RoomBean mRoomBeanDevice = ThingHomeSdk.getDataInstance().getDeviceRoomBean(mDeviceBean.devId);
            // Shared devices hide the room label, but its text is still filled below.
            if (mDeviceBean.isShare) {
                ((TextView) holder.getView(R.id.tv_device_location)).setVisibility(View.INVISIBLE);
            } else {
                ((TextView) holder.getView(R.id.tv_device_location)).setVisibility(View.VISIBLE);
            }

            if (mRoomBeanDevice != null && !TextUtils.isEmpty(mRoomBeanDevice.getName())) {
                ((TextView) holder.getView(R.id.tv_device_location)).setText(mRoomBeanDevice.getName());
            } else {
                ((TextView) holder.getView(R.id.tv_device_location)).setText("");
                ((TextView) holder.getView(R.id.tv_device_location)).setHint(mContext.getResources().getString(R.string.device_not_bound_room));
            }
            // Picker screens always use the dark colour. Elsewhere, a device that is not online in
            // the cloud is greyed even if it is online locally.
            if (getActivity() instanceof ProjectGatewayConfigActivity || getActivity() instanceof AddSystemDeviceActivity) {//选择子设备Activity
                ((TextView) holder.getView(R.id.tv_device_location)).setTextColor(Color.parseColor("#1f1f1f"));
                ((TextView) holder.getView(R.id.tv_device_name)).setTextColor(Color.parseColor("#1f1f1f"));
            } else if (!mDeviceBean.getIsOnline()) {
                ((TextView) holder.getView(R.id.tv_device_location)).setTextColor(Color.parseColor("#9f9f9f"));
                ((TextView) holder.getView(R.id.tv_device_name)).setTextColor(Color.parseColor("#9f9f9f"));
            } else {
                ((TextView) holder.getView(R.id.tv_device_location)).setTextColor(Color.parseColor("#1f1f1f"));
                ((TextView) holder.getView(R.id.tv_device_name)).setTextColor(Color.parseColor("#1f1f1f"));
            }
            GlideUtil.getInstance().loadUrl(mContext, mDeviceBean.iconUrl, (ImageView) holder.getView(R.id.iv_device_icon));
            // The click recomputes on or off from the parser and productId captured at bind time,
            // using the same rules as above. It then sends the opposite value.
            holder.getView(R.id.tv_on_off).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These markers are reset before the network check, so they change even when
                    // no command ends up being sent.
                    clickGroupDevId = null;
                    clickDevId = mDeviceBean.devId;
                    RoomFragment.ItemClickListenerDevId = null;
                    if (!NetworkUtil.isConnectedIgnoreAvailable(mContext)) {
                        ToastUtil1.s(mContext.getResources().getString(R.string.no_network));
                        return;
                    }
                    // Being online either in the cloud or locally is enough to send. A device
                    // offline in both shows the offline toast.
                    if (mDeviceBean.getIsOnline() || mDeviceBean.getIsLocalOnline()) {
                        ISwitch iSwitch = deviceDpParser.getSwitchDp();
                        boolean isFirst = false;
                        if (productId == null || productId.equals("csqcdfho") || productId.equals("k8xk5avy") || productId.equals("y4ljdjov") || productId.equals("vojtot5q")) {
                            isFirst = true;
                            for (IDpParser dp : deviceDpParser.getOperableDp()) {
                                if ("bool".equals(dp.getType())) {
                                    if (!((boolean) dp.getValue())) {
                                        isFirst = false;
                                    } else {
                                        isFirst = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            if (iSwitch.getSwitchStatus() == 1) {
                                isFirst = true;
                            } else {
                                isFirst = false;
                            }
                        }
                        // One publish per switch DP id, each carrying the inverted state. For
                        // example, ids ["1","2"] with the state on send {"1":false} and then
                        // {"2":false}.
                        List<String> dpss = iSwitch.getSwitchDpIds();
                        for (int i = 0; i < dpss.size(); i++) {
                            // The JSON is built by hand: the key is quoted and the value is a bare
                            // true or false.
                            String dps = "{\"" + dpss.get(i) + "\":" + (!isFirst) + "}";
                            LogUtil.i(RoomAdapter.class.getName(), "====publishDps==" + "devId===" + mDeviceBean.devId + "==dps==" + dps);
                            publishDps(mDeviceBean.devId, dps);
                        }
                    } else {
                        ToastUtil1.s(mContext.getResources().getString(R.string.dissolve_offline));
                    }

                }
            });
        } else if (item instanceof GroupBean) {
            GroupBean groupBean = (GroupBean) item;
            holder.setText(R.id.tv_device_name, groupBean.getName());
            holder.getView(R.id.tv_on_off).setVisibility(View.VISIBLE);
            // Starts true, so a group whose parser has no bool DPs shows as on.
            boolean isFirst = true;
            RoomBean mRoomBean = ThingHomeSdk.getDataInstance().getGroupRoomBean(groupBean.getId());

            GlideUtil.getInstance().loadUrl(mContext, groupBean.getIconUrl(), (ImageView) holder.getView(R.id.iv_device_icon));
            ((TextView) holder.getView(R.id.tv_device_location)).setVisibility(View.VISIBLE);
            if (mRoomBean != null && !TextUtils.isEmpty(mRoomBean.getName())) {
                ((TextView) holder.getView(R.id.tv_device_location)).setText(mRoomBean.getName());
            } else {
                ((TextView) holder.getView(R.id.tv_device_location)).setText("");
                ((TextView) holder.getView(R.id.tv_device_location)).setHint(mContext.getResources().getString(R.string.device_not_bound_room));
            }

            ((TextView) holder.getView(R.id.tv_device_location)).setTextColor(Color.parseColor("#1f1f1f"));
            ((TextView) holder.getView(R.id.tv_device_name)).setTextColor(Color.parseColor("#1f1f1f"));


            ThingHomeSdk.getDataInstance().getProductBean(groupBean.getProductId());

            IDeviceDpParser grpPlug = BaseApplication.getInstance().plugin.update(groupBean);
            if (grpPlug.getSwitchDp() != null && grpPlug.getSwitchDp().getSwitchDpIds() != null) {
                holder.getView(R.id.tv_on_off).setVisibility(View.VISIBLE);
                // 以最后一个布尔数据点的状态为准
                for (IDpParser dp : grpPlug.getOperableDp()) {
                    // Unlike the device branch, this loop does not break. With bools [true, false]
                    // the group shows off, and with [false, true] it shows on.
                    if ("bool".equals(dp.getType())) {
                        if (!((boolean) dp.getValue())) {
                            isFirst = false;
                        } else {
                            isFirst = true;
                        }
                    }
                }
                if (isFirst) {
                    holder.setImageResource(R.id.tv_on_off, R.drawable.open);
                } else {
                    holder.setImageResource(R.id.tv_on_off, R.drawable.close_abb);
                }
            } else {
                holder.getView(R.id.tv_on_off).setVisibility(View.INVISIBLE);
            }


            // A listener is registered on a new group instance every time this row is bound, replacing
            // the one held for this holder, and its callbacks write to the holder captured in this bind.
            IThingGroup mGroupInstance = ThingHomeSdk.newGroupInstance(groupBean.getId());
            // Stored so that the next bind of this holder destroys this instance before creating a
            // new one.
            groupInstances.put(holder, mGroupInstance);
            mGroupInstance.registerGroupListener(new IGroupListener() {
                @Override
                public void onDpCodeUpdate(long groupId, Map<String, Object> dpCodes) {
                    // Copies fresh DPs from the SDK cache into the captured bean, then rebinds the
                    // holder's current position. That rebind destroys this instance and registers
                    // a new one.
                    GroupBean mGroupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
                    if (mGroupBean == null) {
                        return;
                    }
                    groupBean.setDps(mGroupBean.getDps());
                    int currentPosition = holder.getAdapterPosition();
                    // getAdapterPosition is negative once the holder is no longer tied to a
                    // position, so no refresh is requested then.
                    if (currentPosition >= 0) {
                        notifyItemChanged(currentPosition);
                    }
                }

                @Override
                public void onDpUpdate(long groupId, String dps) {
                }

                @Override
                public void onGroupInfoUpdate(long groupId) {
                    // Updates the name and room text directly on the captured holder's views,
                    // without a rebind. If the group is gone from the cache, nothing changes.
                    GroupBean mGroupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
                    if (mGroupBean != null) {
                        groupBean.setName(mGroupBean.getName());
                        holder.setText(R.id.tv_device_name, groupBean.getName());
                        RoomBean mRoomBean = ThingHomeSdk.getDataInstance().getGroupRoomBean(groupBean.getId());
                        if (mRoomBean != null && !TextUtils.isEmpty(mRoomBean.getName())) {
                            ((TextView) holder.getView(R.id.tv_device_location)).setText(mRoomBean.getName());
                        } else {
                            ((TextView) holder.getView(R.id.tv_device_location)).setText("");
                            ((TextView) holder.getView(R.id.tv_device_location)).setHint(mContext.getResources().getString(R.string.device_not_bound_room));
                        }
                    }
                }

                @Override
                public void onGroupRemoved(long groupId) {
                    // Removes only the first matching group, then breaks so that the index loop
                    // never continues over the changed list. The full refresh at the end runs even
                    // when no match was found.
                    for (int i = 0; i < getData().size(); i++) {
                        if ((getData().get(i) instanceof GroupBean) && ((GroupBean) getData().get(i)).getId() == groupId) {
                            getData().remove(i);
                            if (getData().size() == 0) {
                                //刷新Home 房间和设备
                                Bundle bundle = new Bundle();
                                // The broadcast goes out only when this removal empties the list,
                                // and its bundle values are passed unchanged to whoever receives
                                // this action.
                                bundle.putString("deviceId", "1111");
                                bundle.putInt("type", 6);
                                Constants.getInstance().sendBroadcast(mContext, "com.receive.ReGetHomeRoosDevice", bundle);
                            }
                            break;
                        }
                    }
                    notifyDataSetChanged();

                }
            });
            // A copy of the state shown at bind time, because the click handler needs an
            // effectively final value. It does not follow later DP updates unless the row is
            // rebound.
            final boolean finalIsFirst = isFirst;
            holder.getView(R.id.tv_on_off).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (groupBean.getDevId() != null && !groupBean.getDevId().equalsIgnoreCase("")) {
                        clickGroupDevId = groupBean.getDevId();
                    } else {
                        clickGroupDevId = "group";
                    }
                    clickDevId = null;
                    RoomFragment.ItemClickListenerDevId = null;
                    // Member devices of this group, read from the SDK data cache.
                    List<DeviceBean> mDeviceBeans = ThingHomeSdk.getDataInstance().getGroupDeviceList(groupBean.getId());
                    boolean isAllOff = false;
                    // Any member that is neither cloud nor locally online ends the click with a
                    // toast before any command is sent.
                    for (DeviceBean deviceBean : mDeviceBeans) {
                        if (!deviceBean.getIsOnline() && !deviceBean.getIsLocalOnline()) {
                            ToastUtil1.s(mContext.getResources().getString(R.string.dissolve_offline));
                            return;
                        }
                    }
                    // Each Boolean DP of each member leads to one group publish. Key "103" is
                    // always sent as false, whether it was true or false. Any other Boolean key
                    // gets the inverse of the bound state. Two members with two Boolean DPs each
                    // therefore send four group publishes.
                    for (DeviceBean deviceBean : mDeviceBeans) {
                        String str = null;
                        Set<Map.Entry<String, Object>> dps = deviceBean.getDps().entrySet();
                        for (Map.Entry<String, Object> stringObjectEntry : dps) {
                            System.out.println("Key = " + stringObjectEntry.getKey() + ", Value = " + stringObjectEntry.getValue());
                            if (stringObjectEntry.getValue() instanceof Boolean) {
                                if (stringObjectEntry.getKey().equals("103")) {
                                    if ((boolean) stringObjectEntry.getValue()) {
                                        str = "{\"" + stringObjectEntry.getKey() + "\":" + (!(boolean) stringObjectEntry.getValue()) + "}";
                                    } else {
                                        str = "{\"" + stringObjectEntry.getKey() + "\":" + stringObjectEntry.getValue() + "}";
                                    }
                                } else {
                                    str = "{\"" + stringObjectEntry.getKey() + "\":" + (!finalIsFirst) + "}";
                                }
                                initrenameGroup(groupBean.getId(), str);
                            }
                        }
                        // Set after any member is processed, so the toast below fires only when
                        // the member list is empty.
                        isAllOff = true;
                    }
                    if (!isAllOff) {
                        ToastUtil1.s(mContext.getResources().getString(R.string.dissolve_offline));
                    }
                }
            });
        }
    }

    /**
     * 给设备publish数据点
     *
     * @param devId
     * @param dps
     */
    public void publishDps(String devId, String dps) {
        LogUtil.i("---------publishDps--------" + "devId====" + devId + "====dps==" + dps);
        // A new device instance is made for each call. Errors are only logged, and success marks
        // this devId as the last clicked device, later than the tap itself.
        ThingHomeSdk.newDeviceInstance(devId).publishDps(dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.i("通过device 发送 onError" + " code:" + code + "---error: " + error);
            }

            @Override
            public void onSuccess() {
                clickDevId = devId;
                LogUtil.i("通过device 发送 onSuccess");
            }
        });
    }


    /**
     * 给群组publish数据点
     *
     * @param groupId
     * @param dps
     */
    public void initrenameGroup(long groupId, String dps) {
        LogUtil.i("---------publishDps--------" + "groupId====" + groupId + "====dps==" + dps);
        // A temporary instance, separate from groupInstances, made for each call and destroyed in
        // both callbacks once the publish ends.
        IThingGroup mIThingGroup = ThingHomeSdk.newGroupInstance(groupId);
        mIThingGroup.publishDps(dps, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                LogUtil.i("通过群控device 发送 onError" + " code:" + s + "---error: " + s1);
                mIThingGroup.onDestroy();
            }

            @Override
            public void onSuccess() {
                LogUtil.i("通过群控device 发送 onSuccess");
                mIThingGroup.onDestroy();
            }

        });


    }

    /**
     * Drag start and end need no work here; reordering and saving happen per move in onItemMove.
     */
    @Override
    public void onItemHolderMoveStart() {
    }

    @Override
    public void onItemHolderMoveEnd() {
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift the range by one. Moving from 1 to 3 swaps (1,2) and then (2,3), so
        // the item lands at 3 and the old items 2 and 3 move up to 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        // Every move call sends the complete new order. The class-wide lock serialises only
        // building and issuing the request across adapter instances, not its completion.
        synchronized (RoomAdapter.class) {
            sortDevInHome();
        }
    }

    /**
     * 按当前列表顺序保存房间或家庭中设备和群组的排序
     */
    public void sortDevInHome() {
        // Room path: devices are saved by devId, and groups by their numeric id turned into a
        // string, each with its type. Entries of other types are left out, and the result
        // callbacks are ignored.
        if (roomId > 0) {
            List<DeviceAndGroupInRoomBean> deviceAndGroupInRoomBeans = new ArrayList<>();
            for (Object deviceBean : getData()) {
                DeviceAndGroupInRoomBean deviceAndGroupInRoomBean = new DeviceAndGroupInRoomBean();
                if (deviceBean instanceof DeviceBean) {
                    deviceAndGroupInRoomBean.setId(((DeviceBean) deviceBean).getDevId());
                    deviceAndGroupInRoomBean.setType(BizParentTypeEnum.DEVICE.getType());
                    deviceAndGroupInRoomBeans.add(deviceAndGroupInRoomBean);
                }
                if (deviceBean instanceof GroupBean) {
                    deviceAndGroupInRoomBean.setId(String.valueOf(((GroupBean) deviceBean).getId()));
                    deviceAndGroupInRoomBean.setType(BizParentTypeEnum.GROUP.getType());
                    deviceAndGroupInRoomBeans.add(deviceAndGroupInRoomBean);
                }
            }
            ThingHomeSdk.newRoomInstance(roomId).moveDevGroupListFromRoom(deviceAndGroupInRoomBeans, new IResultCallback() {
                @Override
                public void onError(String s, String s1) {
                }

                @Override
                public void onSuccess() {
                }
            });

        } else {
            // Home path: the same mapping as the room path, but with bizId and bizType fields.
            List<DeviceAndGroupInHomeBean> deviceAndGroupInHomeBeans = new ArrayList<>();
            for (Object deviceBean : getData()) {
                DeviceAndGroupInHomeBean deviceAndGroupInHomeBean = new DeviceAndGroupInHomeBean();
                if (deviceBean instanceof DeviceBean) {
                    deviceAndGroupInHomeBean.setBizId(((DeviceBean) deviceBean).getDevId());
                    deviceAndGroupInHomeBean.setBizType(BizParentTypeEnum.DEVICE.getType());
                    deviceAndGroupInHomeBeans.add(deviceAndGroupInHomeBean);
                }
                if (deviceBean instanceof GroupBean) {
                    deviceAndGroupInHomeBean.setBizId(String.valueOf(((GroupBean) deviceBean).getId()));
                    deviceAndGroupInHomeBean.setBizType(BizParentTypeEnum.GROUP.getType());
                    deviceAndGroupInHomeBeans.add(deviceAndGroupInHomeBean);
                }
            }
            // Read as a Long with a default of 0L, so a missing value sorts home 0. The same id is
            // also passed as a string below.
            long mCurrentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
            //home中的设备重新排序
            ThingHomeSdk.newHomeInstance(mCurrentHomeId).sortDevInHome(mCurrentHomeId + "", deviceAndGroupInHomeBeans, new IResultCallback() {
                @Override
                public void onError(String s, String s1) {
                }

                @Override
                public void onSuccess() {
                }
            });
        }
    }

}
