/*
 * Shows a grid of device categories that can be added, and sends each tap to the matching pairing
 * screen. setData fills the list with categories that have a product id, and setExpand limits how
 * many rows show. onBindViewHolder draws each icon and name and attaches a click handler that
 * branches on the pid. Most branches first resolve the home id (the adapter's homeId when
 * non-zero, otherwise the saved CurrentHomeId preference) and look up that home in the SDK cache,
 * stopping with a toast when its role is 0. For other pids, showPop finds the home's gateways,
 * then opens ScanCodeActivity directly, opens it through a gateway picker, or offers gateway setup
 * through showSetPop.
 */
package com.zenrevo.daas.guard.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.RxPermissionsUtil;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.guard.dialog.SelectGateWayDialog;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * mContext is used to inflate rows and to start every activity. sanQR casts it to Activity, so the
 * adapter needs an Activity context.
 */
public class ManuallyAddDeviceAdapter extends RecyclerView.Adapter<ManuallyAddDeviceAdapter.MyHolder> {
    private Context mContext;
    /**
     * Holds the rows currently shown. setData clears and refills this list and never reassigns it,
     * so getItemCount always finds a list.
     */
    private List<CategoryLevelThirdBean> mDataList = new ArrayList<>();
    /**
     * When false, getItemCount shows at most spanCount rows. setExpand changes it together with
     * spanCount.
     */
    private boolean isExpand = true;
    private int spanCount = 4;
    /**
     * Copied unchanged from DeviceTypeBean in setData, without the pid filter that mDataList gets.
     */
    public List<CategoryLevelThirdBean> defaultWglist;
    private String installCode;
    private String macStr;
    /**
     * When non-empty, showPop skips the gateway picker and passes this id straight to
     * ScanCodeActivity as deviceId.
     */
    public String devId;
    /**
     * Zero means unset, and the home-id lookups then fall back to the CurrentHomeId preference.
     * ScanLoginActivity and DeviceResetActivity get this raw value even when it is zero.
     */
    private long homeId;
    /**
     * Passed on unchanged to ScanCodeActivity as the isFromTuYaPage extra.
     */
    public boolean isFromTuYaPage;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    /**
     * The boxed Boolean is unboxed into the primitive field, so a null argument throws
     * NullPointerException.
     */
    public void setIsFromTuYaPage( Boolean isFromTuYaPage ) {
        this.isFromTuYaPage = isFromTuYaPage;
    }

    public ManuallyAddDeviceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Null data leaves the current list as it was. Otherwise the list is rebuilt keeping only
     * categories with a non-empty pid; for example, five categories with two blank pids give three
     * rows.
     */
    public void setData(DeviceTypeBean data) {
        if (data != null) {
            mDataList.clear();

            defaultWglist=data.getDefaultWglist();
            for (CategoryLevelThirdBean device : data.getCategoryLevelThirdBeans()) {
                if (! TextUtils.isEmpty(device.getPid())){
                    mDataList.add(device);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Both values feed getItemCount, so the whole list must be redrawn for the row count to
     * change.
     */
    public void setExpand(boolean isExpand, int spanCount) {
        this.isExpand = isExpand;
        this.spanCount = spanCount;
        notifyDataSetChanged();
    }

    public boolean isExpand() {
        return isExpand;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_device, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Held as a final local so the anonymous click listener can act on this position's
        // category.
        final CategoryLevelThirdBean mCategoryLevelThirdBean = mDataList.get(position);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pids are checked in order. The first two pids share one path: resolve the
                // home id, stop with a toast when the role is 0, then open ChooseRouteModeActivity
                // with the PID and homeId extras.
                if (!TextUtils.isEmpty(mCategoryLevelThirdBean.getPid()) && mCategoryLevelThirdBean.getPid().equals("bpgj56fqmj9wjxim")){

                    // This is how the home id is resolved throughout: read CurrentHomeId with a
                    // default of 0, then use the adapter's homeId instead when it is non-zero. For
                    // example, homeId 0 with a saved 42 gives 42, and homeId 7 gives 7 whatever is
                    // saved.
                    long parser =0;
                    long paser = (Long)SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",parser);
                    if(getHomeId()!=0){
                        paser = getHomeId();
                    }
                    // This reads the SDK's cached home. When the home is not cached, the role
                    // check is skipped and the screen opens anyway.
                    HomeBean mHomeBean = ThingHomeSdk.getDataInstance().getHomeBean(paser);
                    if(mHomeBean!=null){
                        if(mHomeBean.getRole()==0){
                            ToastUtil1.s(mContext.getResources().getString(R.string.scan_qrcode_Tips));
                            return;
                        }
                    }
                    // The one-element list only carries the tapped category, and its pid is the
                    // one put in the PID extra.
                    List<CategoryLevelThirdBean> mgwcheck = new ArrayList<>();
                    mgwcheck.add(mCategoryLevelThirdBean);
                    Intent intent = new Intent(mContext, ChooseRouteModeActivity.class);
                    intent.putExtra("PID", (mgwcheck.get(0).getPid()));
                    intent.putExtra("homeId",paser);
                    mContext.startActivity(intent);
                } else if (!TextUtils.isEmpty(mCategoryLevelThirdBean.getPid()) && mCategoryLevelThirdBean.getPid().equals("pcxexzaukb9zbfed")) {
                    long parser =0;
                    long paser = (Long)SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",parser);
                    if(getHomeId()!=0){
                        paser = getHomeId();
                    }
                    HomeBean mHomeBean = ThingHomeSdk.getDataInstance().getHomeBean(paser);
                    if(mHomeBean!=null){
                        if(mHomeBean.getRole()==0){
                            ToastUtil1.s(mContext.getResources().getString(R.string.scan_qrcode_Tips));
                            return;
                        }
                    }
                    List<CategoryLevelThirdBean> mgwcheck = new ArrayList<>();
                    mgwcheck.add(mCategoryLevelThirdBean);
                    Intent intent = new Intent(mContext, ChooseRouteModeActivity.class);
                    intent.putExtra("PID", (mgwcheck.get(0).getPid()));
                    intent.putExtra("homeId",paser);
                    mContext.startActivity(intent);
                }else if (!TextUtils.isEmpty(mCategoryLevelThirdBean.getPid()) && mCategoryLevelThirdBean.getPid().equals("tvnqrkpbeyf9want")){
                    long parser =0;
                    long paser = (Long)SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",parser);
                    if(getHomeId()!=0){
                        paser = getHomeId();
                    }
                    HomeBean mHomeBean = ThingHomeSdk.getDataInstance().getHomeBean(paser);
                    if(mHomeBean!=null){
                        if(mHomeBean.getRole()==0){
                            ToastUtil1.s(mContext.getResources().getString(R.string.scan_qrcode_Tips));
                            return;
                        }
                    }
                    Intent intent = new Intent(mContext, WiredModeActivity.class);
                    intent.putExtra("PID", "tvnqrkpbeyf9want");
                    intent.putExtra("homeId",paser);
                    mContext.startActivity(intent);
                }  else if (!TextUtils.isEmpty(mCategoryLevelThirdBean.getPid()) && mCategoryLevelThirdBean.getPid().equals("Other_GatWay")){
                    sanQR();

                }else if (!TextUtils.isEmpty(mCategoryLevelThirdBean.getPid()) && mCategoryLevelThirdBean.getPid().equals("123456")){
                    Intent intent = new Intent(mContext, DeviceResetActivity.class);
                    intent.putExtra("homeId",getHomeId());
                    mContext.startActivity(intent);
                }else if (!TextUtils.isEmpty(mCategoryLevelThirdBean.getPid()))  {
                    // These three pids open ScanLoginActivity with the raw homeId as a String, as
                    // sanQR does but without asking for the camera permission. Any other pid goes
                    // to showPop.
                    if(mCategoryLevelThirdBean.getPid().equals("w80arsik7b6j5zyv") ||mCategoryLevelThirdBean.getPid().equals("vokrvdtnw6mitjq9")|| mCategoryLevelThirdBean.getPid().equals("fvrq3avmvtkzhpm7")){
                        Intent   mIntent = new Intent(mContext, ScanLoginActivity.class);
                        mIntent.putExtra("familyId", String.valueOf(getHomeId()));
                        mContext.startActivity(mIntent);
                    }else{
                        showPop(mCategoryLevelThirdBean);
                    }

                } else {
                    showPop(mCategoryLevelThirdBean);
                }

            }
        });
        // The icon and name are set on every bind because holders are reused across positions.
        GlideUtil.getInstance().loadUrl(mContext, mCategoryLevelThirdBean.getIcon(), holder.ivDeviceIcon);
        holder.tvDeviceName.setText(mCategoryLevelThirdBean.getName());
    }

    /**
     * Asks for the camera permission and shows an explanation string. If granted, it opens
     * ScanLoginActivity; if refused, it only shows a toast asking the user to turn on the camera.
     */
    private void sanQR() {
        RxPermissionsUtil.check((Activity) mContext, RxPermissionsUtil.CAMERA, mContext.getResources().getString(R.string.device_get_permission), new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                Intent intent = new Intent(mContext, ScanLoginActivity.class);
                // ScanLoginActivity reads familyId as a String.
                intent.putExtra("familyId", String.valueOf(getHomeId()));
                mContext.startActivity(intent);
            }

            @Override
            public void onFailed() {
                ToastUtil1.s(mContext.getResources().getString(R.string.device_please_open_the_camera));
            }
        });
    }

    /**
     * Resolves the home id, then needs that home's device list. It takes the list from the SDK
     * cache when the home is there, and otherwise fetches it asynchronously, repeating the same
     * decisions in the callback.
     */
    private void showPop(CategoryLevelThirdBean mCategoryLevelThirdBean) {
        long parser =0;
        long paser = (Long)SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",parser);
        if(getHomeId()!=0){
            paser = getHomeId();
        }
        HomeBean mHomeBean = ThingHomeSdk.getDataInstance().getHomeBean(paser);
         if(mHomeBean!=null){
            // Collects the home's devices whose product id matches either of the two gateway pids
            // handled first in the click handler. getProductRefBean is called on each device.
            List<DeviceBean> devs = mHomeBean.getDeviceList();
            List<DeviceBean> mgwcheck_list = new ArrayList<>();
            for (int i = 0; i < devs.size(); i++) {
                if (devs.get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim") ||
                        devs.get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")) {
                    mgwcheck_list.add(devs.get(i));
                }
            }
            // There are three outcomes. With no devId and at least one gateway, the gateway picker
            // opens. With no devId and no gateway, showSetPop offers gateway setup. With a devId
            // set, ScanCodeActivity opens directly. Each outcome checks for role 0 first.
            if(TextUtils.isEmpty(getDevId())){
                if(mgwcheck_list.size()>0){

                    long parser1 =0;
                    long paser1 = (Long)SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",parser1);
                    if(getHomeId()!=0){
                        paser1 = getHomeId();
                    }
                    HomeBean mHomeBean1 = ThingHomeSdk.getDataInstance().getHomeBean(paser1);
                    if(mHomeBean1!=null){
                        if(mHomeBean1.getRole()==0){
                            ToastUtil1.s(mContext.getResources().getString(R.string.scan_qrcode_Tips));
                            return;
                        }
                    }
                    SelectGateWayDialog mSelectGateWayDialog = new SelectGateWayDialog(mContext, mgwcheck_list);
                    mSelectGateWayDialog.show();
                    // paser1 is assigned twice, so it is not effectively final; this copy lets the
                    // listener capture it.
                    long finalPaser = paser1;
                    // position indexes mgwcheck_list, the same list given to the dialog, so the
                    // chosen gateway's devId becomes the deviceId extra. The dialog is dismissed
                    // after the activity starts.
                    mSelectGateWayDialog.setOnItemClickListener(new SelectGateWayDialog.GatewayItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent deviceIntent = new Intent(mContext, ScanCodeActivity.class);
                            deviceIntent.putExtra("pid", mCategoryLevelThirdBean.getPid());
                            deviceIntent.putExtra("deviceId", mgwcheck_list.get(position).devId);
                            deviceIntent.putExtra("homeId", finalPaser);
                            deviceIntent.putExtra("isFromTuYaPage",isFromTuYaPage);
                            mContext.startActivity(deviceIntent);
                            mSelectGateWayDialog.dismiss();
                        }
                    });
                }else{

                    long parser2 =0;
                    long paser2 = (Long)SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",parser2);
                    if(getHomeId()!=0){
                        paser2 = getHomeId();
                    }
                    HomeBean mHomeBean2 = ThingHomeSdk.getDataInstance().getHomeBean(paser2);
                    if(mHomeBean2!=null){
                        if(mHomeBean2.getRole()==0){
                            ToastUtil1.s(mContext.getResources().getString(R.string.scan_qrcode_Tips));
                            return;
                        }
                    }

                    showSetPop();
                }
            }else{

                long parser1 =0;
                long paser1 = (Long)SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",parser1);
                if(getHomeId()!=0){
                    paser1 = getHomeId();
                }
                HomeBean mHomeBean1 = ThingHomeSdk.getDataInstance().getHomeBean(paser1);
                if(mHomeBean1!=null){
                    if(mHomeBean1.getRole()==0){
                        ToastUtil1.s(mContext.getResources().getString(R.string.scan_qrcode_Tips));
                        return;
                    }
                }
                // Uses the adapter's own devId in place of a gateway picked from the home.
                Intent deviceIntent = new Intent(mContext, ScanCodeActivity.class);
                deviceIntent.putExtra("pid", mCategoryLevelThirdBean.getPid());
                deviceIntent.putExtra("deviceId", devId);
                deviceIntent.putExtra("homeId", paser1);
                deviceIntent.putExtra("isFromTuYaPage",isFromTuYaPage);
                mContext.startActivity(deviceIntent);
            }

         }else{
                // home not cached yet: load its details first
                ThingHomeSdk.newHomeInstance(paser).getHomeDetail(new IThingHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        // Filters the same way as the cached path, but on the freshly loaded bean.
                        List<DeviceBean> devs = bean.getDeviceList();
                        List<DeviceBean> mgwcheck_list = new ArrayList<>();
                        for (int i = 0; i < devs.size(); i++) {
                            if (devs.get(i).getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim") ||
                                    devs.get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")) {
                                mgwcheck_list.add(devs.get(i));
                            }
                        }
                        if(TextUtils.isEmpty(getDevId())){
                            if(mgwcheck_list.size()>0){
                                long parser =0;
                                parser = (Long)SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",parser);
                                if(getHomeId()!=0){
                                    parser = getHomeId();
                                }
                                // The role check still reads the SDK cache, not the loaded bean,
                                // so it is skipped when the cache has no entry for this id.
                                HomeBean mHomeBean = ThingHomeSdk.getDataInstance().getHomeBean(parser);
                                if(mHomeBean!=null){
                                    if(mHomeBean.getRole()==0){
                                        ToastUtil1.s(mContext.getResources().getString(R.string.scan_qrcode_Tips));
                                        return;
                                    }
                                }
                                SelectGateWayDialog mSelectGateWayDialog = new SelectGateWayDialog(mContext, mgwcheck_list);
                                mSelectGateWayDialog.show();
                                // This copy is needed because parser is reassigned, and an
                                // anonymous class can only capture effectively final locals.
                                long finalParser = parser;
                                mSelectGateWayDialog.setOnItemClickListener(new SelectGateWayDialog.GatewayItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        Intent deviceIntent = new Intent(mContext, ScanCodeActivity.class);
                                        deviceIntent.putExtra("pid", mCategoryLevelThirdBean.getPid());
                                        deviceIntent.putExtra("deviceId", mgwcheck_list.get(position).devId);
                                        deviceIntent.putExtra("homeId", finalParser);
                                        deviceIntent.putExtra("isFromTuYaPage",isFromTuYaPage);
                                        mContext.startActivity(deviceIntent);
                                        mSelectGateWayDialog.dismiss();
                                    }
                                });
                            }else{
                                long parser =0;
                                parser = (Long)SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",parser);
                                if(getHomeId()!=0){
                                    parser = getHomeId();
                                }
                                HomeBean mHomeBean = ThingHomeSdk.getDataInstance().getHomeBean(parser);
                                if(mHomeBean!=null){
                                    if(mHomeBean.getRole()==0){
                                        ToastUtil1.s(mContext.getResources().getString(R.string.scan_qrcode_Tips));
                                        return;
                                    }
                                }
                                showSetPop();
                            }
                        }else{
                            // Resolves the home id again, as on the cached path, and sends the
                            // adapter's devId to ScanCodeActivity.
                            long parser =0;
                            parser = (Long)SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",parser);
                            if(getHomeId()!=0){
                                parser = getHomeId();
                            }
                            HomeBean mHomeBean = ThingHomeSdk.getDataInstance().getHomeBean(parser);
                            if(mHomeBean!=null){
                                if(mHomeBean.getRole()==0){
                                    ToastUtil1.s(mContext.getResources().getString(R.string.scan_qrcode_Tips));
                                    return;
                                }
                            }
                            Intent deviceIntent = new Intent(mContext, ScanCodeActivity.class);
                            deviceIntent.putExtra("pid", mCategoryLevelThirdBean.getPid());
                            deviceIntent.putExtra("deviceId", devId);
                            deviceIntent.putExtra("homeId", parser);
                            deviceIntent.putExtra("isFromTuYaPage",isFromTuYaPage);
                            mContext.startActivity(deviceIntent);
                        }


                    }

                    // A failed detail load shows the error message as a toast.
                    @Override
                    public void onError(String errorCode, String error) {
                        ToastUtil1.s(error);
                    }
                });

        }
    }

    /**
     * Offers gateway setup when the home has no gateway. Confirming opens ChooseRouteModeActivity
     * without the PID or homeId extras, then dismisses the prompt.
     */
    private void showSetPop() {
        final PromptDialog promptDialog = new PromptDialog(mContext);
        promptDialog.setTitle(mContext.getResources().getString(R.string.device_set_gateway_configure));
        promptDialog.setCancelText(mContext.getResources().getString(R.string.cancel));
        promptDialog.setClickText(mContext.getString(R.string.device_set_gateway));
        promptDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChooseRouteModeActivity.class);
                mContext.startActivity(intent);
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    @Override
    public int getItemCount() {
        if (mDataList != null) {
            // When expanded, every row shows; when collapsed, min(size, spanCount) rows show. For
            // example, ten rows with spanCount 4 give 4, and three rows give 3.
            return isExpand ? mDataList.size() : (mDataList.size() <= spanCount ? mDataList.size() : spanCount);
        }
        return 0;
    }

    /**
     * Holds the three views of item_add_device; itemLayout receives the click listener set in
     * onBindViewHolder.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvDeviceName;
        private ImageView ivDeviceIcon;
        private LinearLayout itemLayout;

        public MyHolder(View itemView) {
            super(itemView);
            tvDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
            ivDeviceIcon = (ImageView) itemView.findViewById(R.id.iv_device_icon);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        }
    }
}
