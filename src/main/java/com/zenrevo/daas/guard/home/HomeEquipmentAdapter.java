/*
 * Binds the user's collected items to rows; an item with resType 1 is a device, and any other item
 * is shown as a scene. A device row reads its device bean from the home SDK's cached data. From
 * that bean it shows the room and the online colouring, and it picks the on/off icon from the
 * product id and the bean's dp values. Tapping the icon flips that dp value both in the bean and
 * on the device. Each bound device also gets a listener that keeps the bean and the row current;
 * these listeners are kept in a map by device id and all released when the adapter is detached
 * from its RecyclerView.
 */
package com.zenrevo.daas.guard.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.apiTest.CollectBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

/*
 *
 * 首页收藏列表
 *
 * */
public class HomeEquipmentAdapter extends SelectedAdapter<CollectBean> {
    /**
     * This callback is set by the host and is only called after a device removal has taken the
     * device's row out of the list.
     */
    private ChildClickListener listener;
    /**
     * The device instance of each device row's listener, by device id. A rebind of the row
     * releases the earlier one, and all are released when the adapter leaves its list.
     */
    private final Map<String, IThingDevice> devListenerDevices = new HashMap<>();

    public HomeEquipmentAdapter() {
        super(R.layout.adapter_homeequipment);
    }

    /**
     * This single field is shared by every row's click handler. Each click resets it before
     * choosing the dp key to flip, so one row's choice never carries over to the next click.
     */
    String key;
    @Override
    public void onBindVH(BaseRVHolder holder, CollectBean homeModel, int position) {
        holder.setText(R.id.tvName, homeModel.getName());
        // The bound model is stored as a tag on the name view. Later asynchronous callbacks
        // compare it with their own model to tell whether a recycled holder still shows this item.
        holder.getView(R.id.tvName).setTag(R.id.tvName, homeModel);

        ImageView imageView = holder.getView( R.id.tv_on_off);
        if(homeModel.getResType() == 1){//设备
            holder.setVisible(R.id.llScene,false);
            // The on/off icon starts hidden. It is only made visible below when the device bean
            // exists and the product id falls into one of the known groups.
            imageView.setVisibility(View.GONE);

            // This can be null when the SDK has no cached bean for the id. The row then shows only
            // the name and icon, and no device listener is registered.
            DeviceBean devInfoBean = ThingHomeSdk.getDataInstance().getDeviceBean(homeModel.getResId());
            GlideUtil.getInstance().load( (ImageView) holder.getView(R.id.ivHead), "https://images.tuyacn.com/"+homeModel.getIconUrl());



            if(devInfoBean != null){
                // The room text is only touched when the bean has a non-empty device id.
                if(!TextUtils.isEmpty(devInfoBean.devId)){
                    RoomBean roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(devInfoBean.devId);
                    if (roomBean != null) {
                        if (roomBean != null && !TextUtils.isEmpty(roomBean.getName())) {
                            ((TextView) holder.getView(R.id.tv_device_location)).setText(roomBean.getName());
                        } else {
                            ((TextView) holder.getView(R.id.tv_device_location)).setText("");
                            ((TextView) holder.getView(R.id.tv_device_location)).setHint(mContext.getResources().getString(R.string.device_not_bound_room));
                        }
                    }else{
                        ((TextView) holder.getView(R.id.tv_device_location)).setText("");
                        ((TextView) holder.getView(R.id.tv_device_location)).setHint(mContext.getResources().getString(R.string.device_not_bound_room));
                    }
                }

                // A device counts as reachable if it is online through either the cloud or the
                // local network; both the name and the location are greyed otherwise.
                if(devInfoBean.getIsOnline() || devInfoBean.getIsLocalOnline()){
                    holder.setTextColor(R.id.tv_device_location, Color.parseColor("#1f1f1f"));
                    holder.setTextColor(R.id.tvName, Color.parseColor("#1f1f1f"));
                }else{
                    holder.setTextColor(R.id.tv_device_location, Color.parseColor("#9f9f9f"));
                    holder.setTextColor(R.id.tvName, Color.parseColor("#9f9f9f"));
                }


                String productId = devInfoBean.getProductRefBean().getProductId();
                Map<String, Object> dps = devInfoBean.dps;
                // Product ids are matched in four groups, and each group decides which dp key
                // drives the icon. Any other product keeps the icon invisible, which still holds
                // its space in the row.
                if (productId.equals("exzatgas") | productId.equals("csqcdfho") | productId.equals("k8xk5avy") |productId.equals("zjm25ka3") | productId.equals("s3nnuwzzenp3nfaa")) {
                    holder.getView(R.id.tv_on_off).setVisibility(View.VISIBLE);
                    if(productId.equals("k8xk5avy")){//三轨开关
                        // All three keys must be present; if any is missing, neither the icon nor
                        // key "13" is set on this bind. Example: with {1:false, 2:true, 3:false},
                        // isopen is true, so the open icon is shown and "13" becomes true.
                        if (dps.containsKey("1") & dps.containsKey("2") & dps.containsKey("3")) {
                            boolean isopen = (boolean) dps.get("1") | (boolean) dps.get("2");
                            if ((boolean) dps.get("3") | isopen) {
                                holder.setImageResource(R.id.tv_on_off, R.drawable.open);
                                // The derived "13" value is the key that the click handler later
                                // flips for this product and for the two-key product below.
                                devInfoBean.dps.put("13", true);//自己定义告警状态 公用
                            } else {
                                holder.setImageResource(R.id.tv_on_off, R.drawable.close_abb);
                                devInfoBean.dps.put("13", false);//自己定义告警状态需要用到
                            }
                        }
                    } else if(productId.equals("csqcdfho")){//双轨二开关
                        // The same rule applies with two keys: the open icon shows when either "1"
                        // or "2" is true, and the result is copied to "13".
                        if (dps.containsKey("1") & dps.containsKey("2") ) {
                            boolean isopen = (boolean) dps.get("1") ;
                            if ((boolean) dps.get("2") | isopen) {
                                holder.setImageResource(R.id.tv_on_off, R.drawable.open);
                                devInfoBean.dps.put("13", true);//自己定义告警状态 公用
                            } else {
                                holder.setImageResource(R.id.tv_on_off, R.drawable.close_abb);
                                devInfoBean.dps.put("13", false);//自己定义告警状态需要用到
                            }
                        }
                    }else if(productId.equals("exzatgas") |productId.equals("zjm25ka3") | productId.equals("s3nnuwzzenp3nfaa")){//单轨一开关
                        // Single-switch products read key "1" directly, and no derived key is
                        // written for them.
                        if (dps.containsKey("1")) {
                            if ((boolean) dps.get("1")) {
                                holder.setImageResource(R.id.tv_on_off, R.drawable.open);
                            } else {
                                holder.setImageResource(R.id.tv_on_off, R.drawable.close_abb);
                            }
                        }
                    }
                } else if (productId.equals("jt6py6dk") |productId.equals("zvpp3fqkqjojx54k") | productId.equals("ri1m233apzlstn7y") |
                        productId.equals("whevzs9imrtaruev") | productId.equals("vgxpgg86") | productId.equals("ikfcwacr0nplhvve") | productId.equals("fakd5jhdqp07o6u1") |
                        productId.equals("mrofcagpnakostoh") | productId.equals("kzm5yff7esutka12") | productId.equals("vcicqc60cdaaixq1") | productId.equals("l5gnxqfejaglfbz3") |
                        productId.equals("erdvgqaclpygjqbi") | productId.equals("q5qrjyias6v6f7ra")) {//jt6py6dk:三开关,zvpp3fqkqjojx54k:二开关，ri1m233apzlstn7y:一开关,whevzs9imrtaruev:一开关,vgxpgg86:一开关,ikfcwacr0nplhvve:一开关
                    holder.getView(R.id.tv_on_off).setVisibility(View.VISIBLE);
                    // Every product in this group first takes its icon from key "1".
                    if (dps.containsKey("1")) {
                        if ((boolean) dps.get("1")) {
                            holder.setImageResource(R.id.tv_on_off, R.drawable.open);
                        } else {
                            holder.setImageResource(R.id.tv_on_off, R.drawable.close_abb);
                        }
                    }

                    // For this one product, key "39" is checked after key "1", so when both are
                    // present the icon follows "39".
                    if(productId.equals("q5qrjyias6v6f7ra")){
                        if (dps.containsKey("39")) {
                            if ((boolean) dps.get("39")) {
                                holder.setImageResource(R.id.tv_on_off, R.drawable.open);
                            } else {
                                holder.setImageResource(R.id.tv_on_off, R.drawable.close_abb);
                            }
                        }
                    }
                } else if (productId.equals("l4fvua789vek0e4r") |productId.equals("aioe67azcpnvvxk5")) {//l4fvua789vek0e4r,aioe67azcpnvvxk5:门磁
                    holder.getView(R.id.tv_on_off).setVisibility(View.VISIBLE);
                    // Products in this group take their icon from key "39" only.
                    if (dps.containsKey("39")) {
                        if ((boolean) dps.get("39")) {
                            holder.setImageResource(R.id.tv_on_off, R.drawable.open);
                        } else {
                            holder.setImageResource(R.id.tv_on_off, R.drawable.close_abb);
                        }
                    }
                }else if(productId.equals("wq3t2lruqz2swarb") |productId.equals("pau26tekr7pwxxev") | productId.equals("bv6d4ycgx7r1z9eu")){//wq3t2lruqz2swarb：温控器,pau26tekr7pwxxev:温控器,bv6d4ycgx7r1z9eu:温控器
                    holder.getView(R.id.tv_on_off).setVisibility(View.VISIBLE);
                    // Products in this group take their icon from key "20" only.
                    if (dps.containsKey("20")) {
                        if ((boolean) dps.get("20")) {
                            holder.setImageResource(R.id.tv_on_off, R.drawable.open);
                        } else {
                            holder.setImageResource(R.id.tv_on_off, R.drawable.close_abb);
                        }
                    }
                }else{
                    //其它设备
                    holder.getView(R.id.tv_on_off).setVisibility(View.INVISIBLE);
                }
                // The handler is set on every device row, including rows where the icon is
                // invisible. It stops with a toast when there is no network connection, or when
                // the device is offline both in the cloud and locally.
                holder.getView(R.id.tv_on_off).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if( !NetworkUtil.isConnectedIgnoreAvailable(mContext)){
                            ToastUtil1.s(mContext.getResources().getString(R.string.no_network));
                            return;
                        }

                        if(!devInfoBean.getIsOnline() && !devInfoBean.getIsLocalOnline()){
                            ToastUtil1.s(mContext.getString( R.string.dissolve_offline));
                            return;
                        }

                        Map<String, Object> dpsNow = devInfoBean.dps;
                        key = "";
                        // Key selection mirrors the bind step. Multi-switch products flip the
                        // derived "13", and for the product with both "1" and "39" the later check
                        // makes "39" win.
                        if (productId.equals("exzatgas") | productId.equals("csqcdfho") | productId.equals("k8xk5avy") |productId.equals("zjm25ka3") | productId.equals("s3nnuwzzenp3nfaa")) {
                            if(productId.equals("csqcdfho") | productId.equals("k8xk5avy")){//多轨开关使用自定义的 "13" 状态
                                if (dpsNow.containsKey("13")) {
                                    key = "13";
                                }
                            }else if(productId.equals("exzatgas") |productId.equals("zjm25ka3") | productId.equals("s3nnuwzzenp3nfaa")){//单轨一开关
                                if (dpsNow.containsKey("1")) {
                                    key = "1";
                                }
                            }
                        } else if (productId.equals("jt6py6dk") |productId.equals("zvpp3fqkqjojx54k") | productId.equals("ri1m233apzlstn7y") |
                                productId.equals("whevzs9imrtaruev") | productId.equals("vgxpgg86") | productId.equals("ikfcwacr0nplhvve") | productId.equals("fakd5jhdqp07o6u1") |
                                productId.equals("mrofcagpnakostoh") | productId.equals("kzm5yff7esutka12") | productId.equals("vcicqc60cdaaixq1") | productId.equals("l5gnxqfejaglfbz3") |
                                productId.equals("erdvgqaclpygjqbi") | productId.equals("q5qrjyias6v6f7ra")) {//jt6py6dk:三开关,zvpp3fqkqjojx54k:二开关，ri1m233apzlstn7y:一开关,whevzs9imrtaruev:一开关,vgxpgg86:一开关,ikfcwacr0nplhvve:一开关
                            if (dpsNow.containsKey("1")) {
                                key = "1";
                            }
                            if(productId.equals("q5qrjyias6v6f7ra")){
                                if (dpsNow.containsKey("39")) {
                                    key = "39";
                                }
                            }
                        } else if (productId.equals("l4fvua789vek0e4r") |productId.equals("aioe67azcpnvvxk5")) {//l4fvua789vek0e4r,aioe67azcpnvvxk5:门磁
                            // This key is chosen without a presence check; the containsKey test
                            // below decides whether anything is flipped.
                            key = "39";
                        }else if(productId.equals("wq3t2lruqz2swarb") |productId.equals("pau26tekr7pwxxev") | productId.equals("bv6d4ycgx7r1z9eu")){//wq3t2lruqz2swarb：温控器,pau26tekr7pwxxev:温控器,bv6d4ycgx7r1z9eu:温控器
                            if (dpsNow.containsKey("20")) {
                                key = "20";
                            }
                        }

                        String dps = "";
                        if(dpsNow.containsKey(key)){
                            // The published JSON carries the opposite of the current value.
                            // Example: with key "1" currently true, this sends {"1":false}, and
                            // the next lines set the local value to false so the rebind shows the
                            // closed icon at once.
                            dps = ((boolean) dpsNow.get(key))?("{\"" + key + "\":false}"):("{\"" + key + "\":true}");
                            if((boolean) dpsNow.get(key))
                                dpsNow.put(key,false);
                            else
                                dpsNow.put(key,true);
                        }

                        devInfoBean.dps = dpsNow;
                        // The device is sent the JSON through a fresh SDK device instance created
                        // by publishDps, and the row is then redrawn from the locally flipped
                        // value.
                        publishDps(devInfoBean.devId, dps);
                        notifyItemChanged(position);
                    }
                });

                // Each callback uses the holder captured at bind time, and only while it still shows this item.
                IThingDevice thingDevice = ThingHomeSdk.newDeviceInstance(devInfoBean.devId);
                // Map.put returns the instance this device id had before, or null.
                // releaseDevListener ignores null, so the first bind of a device releases nothing.
                releaseDevListener(devListenerDevices.put(devInfoBean.devId, thingDevice));
                // All callbacks below capture devInfoBean, homeModel and holder as they were at
                // bind time.
                thingDevice.registerDevListener(new IDevListener() {
                    @Override
                    public void onDpUpdate(String devId, String dpStr) {
                        // The new dp values are copied from the SDK cache into the captured bean.
                        // The row's current position is looked up with indexOf, because the
                        // bind-time position may have shifted; -1 means the item has left the list
                        // and nothing is redrawn.
                        DeviceBean newBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                        if(newBean!= null){
                            devInfoBean.setDps(newBean.dps);
                            int pos = getData().indexOf(homeModel);
                            if (pos >= 0)
                                notifyItemChanged(pos);
                        }
                    }

                    @Override
                    public void onRemoved(String devId) {
                        // Only the first device entry whose resId matches is removed. The host
                        // callback is still invoked when no entry matched.
                        for(int i = 0 ;i<getData().size();i++){
                            if(getData().get(i) instanceof CollectBean){
                                CollectBean hModel = (CollectBean) getData().get(i);
                                if(hModel.getResType()==1  && hModel.getResId().equals(devId)){
                                    getData().remove(i);
                                    notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                        notifyDataSetChanged();

                        if(listener != null)
                            listener.onItemChildClick();
                    }

                    @Override
                    public void onStatusChanged(String devId, boolean online) {
                        if(devInfoBean!= null){
                            // The online flag is updated on the bean even when the holder now
                            // shows another item. Only the repainting of colours is skipped in
                            // that case.
                            devInfoBean.setIsOnline(online);
                            if (holder.getView(R.id.tvName).getTag(R.id.tvName) != homeModel)
                                return;

                            if(devInfoBean.getIsOnline() || devInfoBean.getIsLocalOnline()){
                                holder.setTextColor(R.id.tv_device_location, Color.parseColor("#1f1f1f"));
                                holder.setTextColor(R.id.tvName, Color.parseColor("#1f1f1f"));
                            }else{
                                holder.setTextColor(R.id.tv_device_location, Color.parseColor("#9f9f9f"));
                                holder.setTextColor(R.id.tvName, Color.parseColor("#9f9f9f"));
                            }
                        }
                    }

                    @Override
                    public void onNetworkStatusChanged(String devId, boolean status) {

                    }

                    @Override
                    public void onDevInfoUpdate(String devId) {
                        // A null bean from the cache ends the callback. Otherwise the name is
                        // saved on the bean first, and it is only written to the row if the holder
                        // still shows this item.
                        DeviceBean newbeen = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                        if (newbeen == null)
                            return;

                        devInfoBean.name = newbeen.getName();
                        if (holder.getView(R.id.tvName).getTag(R.id.tvName) != homeModel)
                            return;
                        holder.setText(R.id.tvName,devInfoBean.name);
                        RoomBean roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(devInfoBean.devId);
                        // The room is read again here, so a room change that comes with a device
                        // info update is also shown.
                        if(roomBean!=null && !TextUtils.isEmpty(roomBean.getName())){
                            ((TextView) holder.getView(R.id.tv_device_location)).setText(roomBean.getName());
                        }else{
                            ((TextView) holder.getView(R.id.tv_device_location)).setText("");
                            ((TextView) holder.getView(R.id.tv_device_location)).setHint(mContext.getResources().getString(R.string.device_not_bound_room));
                        }
                    }
                });
            }
        }else{
            // Scene rows show the scene area and clear both the location text and its hint. The
            // icon URL is used as it is, with no prefix, unlike on device rows.
            imageView.setVisibility(View.GONE);
            holder.setVisible(R.id.llScene,true);
            //情景
            ((TextView) holder.getView(R.id.tv_device_location)).setText("");
            ((TextView) holder.getView(R.id.tv_device_location)).setHint("");
            GlideUtil.getInstance().load( (ImageView) holder.getView(R.id.ivHead), homeModel.getIconUrl());

            // An outOfWork value of 1 greys the name and shows the state label; any other value
            // shows the normal colour and hides the label.
            if(homeModel.getOutOfWork() == 1){
                holder.setTextColor(R.id.tvName, Color.parseColor("#9f9f9f"));
                holder.getView(R.id.tvstate).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tvstate).setVisibility(View.GONE);
                holder.setTextColor(R.id.tvName, Color.parseColor("#1f1f1f"));
            }
        }

        // The settings view is registered as a child click for every row, whether it shows a
        // device or a scene.
        holder.addOnClickListener(R.id.ivset);
    }

    /**
     * Each call creates its own device instance. The result of the send is only written to the
     * log, so the caller is never told about success or failure.
     */
    public void publishDps(String devId, String json) {
        ThingHomeSdk.newDeviceInstance(devId).publishDps(json, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.i("通过device 发送 onError code:" + code + "---error: " + error);
            }

            @Override
            public void onSuccess() {
                LogUtil.i("通过device 发送 onSuccess");
            }
        });
    }
    /**
     * The listener is unregistered before the instance is destroyed. A null argument does nothing,
     * which lets callers pass the result of Map.put straight in.
     */
    private void releaseDevListener(IThingDevice thingDevice) {
        if (thingDevice != null) {
            thingDevice.unRegisterDevListener();
            thingDevice.onDestroy();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Every stored device instance is released, and the map is then emptied, so a later attach
        // starts with no listeners left over.
        for (IThingDevice thingDevice : devListenerDevices.values())
            releaseDevListener(thingDevice);
        devListenerDevices.clear();
    }

    /**
     * The host implements this to learn that a device row was removed after the SDK reported the
     * device gone.
     */
    public interface ChildClickListener {
        void onItemChildClick();
    }

    public void setChildClickListener(ChildClickListener listener){
        this.listener = listener;
    }

}
