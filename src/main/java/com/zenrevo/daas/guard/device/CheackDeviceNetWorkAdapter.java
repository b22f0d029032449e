/*
 * Renders Zigbee link-quality entries as rows showing a device name and a rating text. Gateway
 * entries use one set of LQI bands and other entries use a coarser scale. Rating strings come from
 * the resources of the activity, held through a weak reference.
 */
package com.zenrevo.daas.guard.device;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.sdk.bean.ThingZigbeeLinkQualityBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * List data and row binding come from MyBaseQuickAdapter; this class supplies the row layout and
 * the text for each entry.
 */
public class CheackDeviceNetWorkAdapter extends MyBaseQuickAdapter<ThingZigbeeLinkQualityBean> {

    private WeakReference<Activity> weakReference;

    /**
     * The row layout is passed up to the base adapter. data may be null, as the detection screen
     * passes when it has no results yet.
     */
    public CheackDeviceNetWorkAdapter(Activity context, ArrayList<ThingZigbeeLinkQualityBean> data, RecyclerView recyclerView) {
        super(context, R.layout.cheadk_device_network_item, data, recyclerView);
        weakReference = new WeakReference<>(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThingZigbeeLinkQualityBean item) {
        // Entries with an empty device name get the text on their row cleared.
        if (!TextUtils.isEmpty(item.getDeviceName())) {
            helper.setText(R.id.device, item.getDeviceName());
            int signal = item.getLqi();
            // Gateway bands are [0,30), [30,50), [50,60), [60,70), [70,90) and 90 or more. For
            // example, an LQI of 65 shows "acceptability". A negative LQI shows the raw number.
            if (item.getIsGateway().equals("true")) {
                if (signal >= 0 && signal < 30) {
                    helper.setText(R.id.signal, weakReference.get().getResources().getString(R.string.very_poor));//信号很差
                } else if (signal >= 30 && signal < 50) {
                    helper.setText(R.id.signal, weakReference.get().getResources().getString(R.string.poor));//信号差
                } else if (signal >= 50 && signal < 60) {
                    helper.setText(R.id.signal, weakReference.get().getResources().getString(R.string.badness));//信号不好
                } else if (signal >= 60 && signal < 70) {
                    helper.setText(R.id.signal, weakReference.get().getResources().getString(R.string.acceptability));//信号可接受
                } else if (signal >= 70 && signal < 90) {
                    helper.setText(R.id.signal, weakReference.get().getResources().getString(R.string.tiptop));//信号最佳
                } else if (signal >= 90) {
                    helper.setText(R.id.signal, weakReference.get().getResources().getString(R.string.excellent2));//信号极佳
                } else {
                    helper.setText(R.id.signal, String.valueOf(signal));//信号
                }
            } else {
                // The bands for other entries cover every int: under 100, [100,150), [150,200) and
                // 200 or more. For example, an LQI of 120 shows "ordinary".
                if (signal < 100) {
                    helper.setText(R.id.signal, weakReference.get().getResources().getString(R.string.bad));//差
                } else if (signal >= 100 && signal < 150) {
                    helper.setText(R.id.signal, weakReference.get().getResources().getString(R.string.ordinary));//一般
                } else if (signal >= 150 && signal < 200) {
                    helper.setText(R.id.signal, weakReference.get().getResources().getString(R.string.good2));//好
                } else if (signal >= 200) {
                    helper.setText(R.id.signal, weakReference.get().getResources().getString(R.string.nice));//非常好
                }
            }
        } else {
            // Both texts are cleared explicitly, because a recycled row would otherwise keep the
            // previous entry's text.
            helper.setText(R.id.device, "");
            helper.setText(R.id.signal, "");
        }
    }
}
