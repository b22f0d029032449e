/*
 * Shows a popup where the user picks a device property value on a seek bar, optionally with a
 * less/equal/greater symbol, and hands the choice back through OnConfirm. The constructors inflate
 * the layout and dim the host activity, and dismissing restores it. The caller should set
 * setDeviceBean and setCurrent before initData, because initData reads both. initData looks up the
 * input type in the device schema, sets the bar range and labels, and installs a listener that
 * keeps selectedValue and selectedLabel in step with the bar. Confirm sends those values, the
 * symbol text and inputType to the listener, then dismisses.
 */
package com.zenrevo.daas.guard.Scene.ScenenDialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.Schema;
import com.zenrevo.daas.guard.Scene.bean.PropertyBean;
import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class DeviceValuePopup extends PopupWindow implements View.OnClickListener {
    private Activity mActivty;
    private SeekBar seekBar;
    private TextView tvMin, tvMax, tvProgress, tvSymbol;
    private OnConfirm listener;
    private View view;
    /**
     * Values 2 and 3 make the symbol tappable so it can be changed; any other value shows the
     * fixed "current" text.
     */
    private int SceneType;
    /**
     * Reset on every initData; only "percent" and "percent1" get special handling, and any other
     * non-empty type skips setting the bar range.
     */
    String inputType = "";
    private DeviceBean deviceBean;
    /**
     * Raw device value as a decimal integer string; initData may replace it with the minimum or,
     * for percent types, with a whole percentage.
     */
    private String Current;
    /**
     * Compared with each schema id in initData to find this property's input type.
     */
    private int dpid;

    public interface OnConfirm {
        void confirm(String value, String symbol, String labelString,String inputType);
    }

    /**
     * Initial symbol text, used only when SceneType is 2 or 3 and the value is non-empty.
     */
    private String value = "";

    public DeviceValuePopup(Activity context) {
        super(context);
        this.mActivty = context;
        initViewData();
    }

    public DeviceValuePopup(Activity context, int SceneType) {
        super(context);
        this.mActivty = context;
        this.SceneType = SceneType;
        initViewData();
    }

    /**
     * The value must be assigned before initViewData, since that method reads it to fill the
     * symbol view.
     */
    public DeviceValuePopup(Activity context, int SceneType, String value) {
        super(context);
        this.mActivty = context;
        this.SceneType = SceneType;
        this.value = value;
        initViewData();
    }

    //	初始化相关数据
    private void initViewData() {
        view = View.inflate(mActivty, R.layout.popup_devicevalue, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 点击弹窗内容区域以外时关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.ll_pop_main).getTop();
                int y = (int) event.getY();
                int bottom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Dimming happens at construction, not when the popup is shown, so a popup built but never
        // shown leaves the activity at 0.3 alpha.
        WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivty.getWindow().setAttributes(lp);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mActivty.getWindow().setAttributes(lp);
            }
        });

        seekBar = (SeekBar) view.findViewById(R.id.seekBar1);
        tvMin = view.findViewById(R.id.tvMin);
        tvMax = view.findViewById(R.id.tvMax);
        tvProgress = view.findViewById(R.id.tvProgress);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.findViewById(R.id.btnConfirm).setOnClickListener(this);

        tvSymbol = (TextView) view.findViewById(R.id.tvSymbol);

        //显示当前数据类型
        boolean equal = (SceneType == 2) | (SceneType == 3);
        if (equal) {
            tvSymbol.setOnClickListener(this);
            if (!TextUtils.isEmpty(value)) {
                tvSymbol.setText(value);
            } else {
                tvSymbol.setText(mActivty.getResources().getString(R.string.equal));
            }
        } else {
            tvSymbol.setText(mActivty.getResources().getString(R.string.current));
        }
    }

    /**
     * selectedValue is the raw value reported to the caller, and selectedLabel is its display
     * form. Both stay null until initData runs, so confirming before then reports null.
     */
    private String selectedValue;
    private String selectedLabel;

    @Override
    public void onClick(View v) {
        if (R.id.btnCancel == v.getId()) {
            dismiss();
        } else if (R.id.btnConfirm == v.getId()) {
            if (listener != null) {
                listener.confirm(selectedValue, tvSymbol.getText().toString(), selectedLabel,inputType);
            }
            dismiss();
        } else if (R.id.tvSymbol == v.getId()) {
            // Offers less, equal and greater next to the symbol. The chosen text replaces the
            // symbol, and confirm reads it back from the view.
            new XPopup.Builder(tvSymbol.getContext())
                    .hasShadowBg(false)
                    .isViewMode(false)
                    .isClickThrough(true)
                    .atView(v)
                    .asAttachList(new String[]{mActivty.getResources().getString(R.string.less), mActivty.getResources().getString(R.string.equal),
                            mActivty.getResources().getString(R.string.greater)}, new int[]{},
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    tvSymbol.setText(text);
                                }
                            }, 0, 0)
                    .show();
        }
    }

    /**
     * 设置确认回调
     *
     * @param listener
     */
    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean, int dpid) {
        this.dpid = dpid;
        this.deviceBean = deviceBean;

    }

    public String getCurrent() {
        return Current;
    }

    /**
     * Must be set before initData to preselect a value; an empty value makes initData fall back to
     * the property minimum.
     */
    public void setCurrent(String current) {
        Current = current;
    }

    /**
     * Builds the bar for one property. The bar works in step indexes, not raw values, so its range
     * and position are derived from min, max and step, and the listener maps them back.
     */
    public void initData(PropertyBean propertyBean) {
        inputType = "";
        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getSchemaExt())) {
            // The loop does not break, so if several schemas share the dpid, the last one's input
            // type wins.
            List<Schema> schemas = JSON.parseArray(deviceBean.getSchemaExt(), Schema.class);
            for (Schema schema : schemas) {
                if (dpid==schema.getId()){
                    inputType = schema.getInputType();
                }
            }
        }
        String unit = propertyBean.getUnit();
        double min, max, curr;
        // Scaled values are divided by 10^scale and truncated to one decimal. For example, max
        // "1234" with scale 2 gives 12.34, shown as 12.3.
        if (propertyBean.getScale() > 0) {
            double m = Math.pow(10, propertyBean.getScale());
            double d1 = Double.valueOf(propertyBean.getMin()) / m;
            double d2 = Double.valueOf(propertyBean.getMax()) / m;
            // 保留一位小数（舍去）
            min = new BigDecimal(d1).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
            max = new BigDecimal(d2).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();

            // Until the bar moves, the raw minimum string is reported, with the scaled minimum as
            // its label.
            selectedValue = propertyBean.getMin();
            selectedLabel = min + "";
            if (!TextUtils.isEmpty(Current)) {
                double dcurrent = Double.valueOf(Current) / m;
                curr = new BigDecimal(dcurrent).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
            } else {
                // With no current value, Current defaults to the raw minimum so the later progress
                // calculation can parse it.
                Current = propertyBean.getMin();
                curr = min;
            }
        } else {
            min = Double.valueOf(propertyBean.getMin());
            max = Double.valueOf(propertyBean.getMax());
            if (!TextUtils.isEmpty(Current)) {
                curr = Double.valueOf(Current);
            } else {
                Current = propertyBean.getMin();
                curr = Double.valueOf(propertyBean.getMin());
            }
            selectedValue = propertyBean.getMin();
            selectedLabel = propertyBean.getMin();
        }

        if (!TextUtils.isEmpty(inputType)) {
            if (inputType.equals("percent")){
                min = 0;
                if (TextUtils.isEmpty(Current)) {
                    Current = "0";
                    curr = 0;
                } else {
                    // This converts the raw value to a whole percentage of max. For example,
                    // Current 64 with max 255 gives percent() "25.10%", which splits on "." to
                    // "25".
                    String[] str = String.valueOf(percent(Integer.valueOf(Current), Integer.valueOf(propertyBean.getMax()))).split("\\.");
                    if (str.length > 0) {
                        Current = str[0];
                        curr = Double.valueOf(Current);
                    }
                }
                // The initial reported value is min times 0.0, which is "0.0", matching the "0%"
                // label.
                selectedValue = new BigDecimal(Double.valueOf(propertyBean.getMin()) * 0.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
                selectedLabel = "0%";

                int seekbarmin = Integer.valueOf(0);
                int seekbarmax = Integer.valueOf(100);
                // The bar counts percent steps. Step 1 gives a range of 0 to 100, and step 5 gives
                // 0 to 20.
                seekbarmax = (Integer.valueOf(seekbarmax) - Integer.valueOf(seekbarmin)) / Integer.valueOf(propertyBean.getStep()) + Integer.valueOf(seekbarmin);

                seekBar.setMin(Integer.valueOf(seekbarmin));
                seekBar.setMax(seekbarmax);
            } else if (inputType.equals("percent1")){
                min = 1;
                if (TextUtils.isEmpty(Current)) {
                    Current = "1";
                    curr = 1;
                } else {
                    String[] str = String.valueOf(percent(Integer.valueOf(Current), Integer.valueOf(propertyBean.getMax()))).split("\\.");
                    if (str.length > 0) {
                        Current = str[0];
                        curr = Double.valueOf(Current);
                    }
                }
                String rounded = new BigDecimal(Double.valueOf(propertyBean.getMin()) * 0.01f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
                selectedValue = propertyBean.getMin();
                selectedLabel = "1%";

                int seekbarmin = Integer.valueOf(1);
                int seekbarmax = Integer.valueOf(100);
                // Step 1 gives a range of 1 to 100, and step 3 gives 1 to 34, since 99/3 + 1 = 34.
                seekbarmax = (Integer.valueOf(seekbarmax) - Integer.valueOf(seekbarmin)) / Integer.valueOf(propertyBean.getStep()) + Integer.valueOf(seekbarmin);

                seekBar.setMin(Integer.valueOf(seekbarmin));
                seekBar.setMax(seekbarmax);
                unit = "%";
            }
        } else {
            // Raw values map to indexes starting at min. For example, min 10, max 30 and step 5
            // give a bar from 10 to 14.
            int seekbarmax = (Integer.valueOf(propertyBean.getMax()) - Integer.valueOf(propertyBean.getMin())) / Integer.valueOf(propertyBean.getStep()) + Integer.valueOf(propertyBean.getMin());
            seekBar.setMin(Integer.valueOf(propertyBean.getMin()));
            seekBar.setMax(seekbarmax);
        }

        // Current becomes a bar index with integer division. For example, Current 20 with bar min
        // 10 and step 5 gives 12. A percent of 25 with step 5 gives 5. Values between steps round
        // toward zero.
        int prog = (Integer.valueOf(Current) - seekBar.getMin()) / Integer.valueOf(propertyBean.getStep()) + seekBar.getMin();

        // Percent types show the initial label ("0%" or "1%") rather than curr, even when Current
        // was converted from a device value.
        if ("percent".equals(inputType) || "percent1".equals(inputType)) {
            tvMin.setText((int) min + "%");
            tvMax.setText("100%");
            tvProgress.setText(selectedLabel);
        } else {
            tvMin.setText(min + propertyBean.getUnit());
            tvMax.setText(max + propertyBean.getUnit());
            tvProgress.setText(curr + unit);
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This inverts the index mapping, so index 12 with min 10 and step 5 gives
                // (12-10)*5+10 = 20.
                if (TextUtils.isEmpty(inputType)){
                    // 进度按步长换算为实际数值
                    progress = (progress - Integer.valueOf(propertyBean.getMin())) * Integer.valueOf(propertyBean.getStep()) + Integer.valueOf(propertyBean.getMin());

                    // These are the same bounds initData set for the plain type, reapplied on
                    // every change.
                    seekBar.setMin(Integer.valueOf(propertyBean.getMin()));
                    seekBar.setMax((Integer.valueOf(propertyBean.getMax()) - Integer.valueOf(propertyBean.getMin())) / Integer.valueOf(propertyBean.getStep()) + Integer.valueOf(propertyBean.getMin()));

                    // The raw value is reported as-is, and only the label is scaled. For example,
                    // 235 with scale 1 shows 23.5.
                    if (propertyBean.getScale() > 0) {
                        double m = Math.pow(10, propertyBean.getScale());
                        double d1 = Double.valueOf(progress) / m;
                        double d2 = new BigDecimal(d1).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                        tvProgress.setText(d2 + propertyBean.getUnit());
                        selectedValue = progress + "";
                        selectedLabel = d2 + "";
                    } else {
                        tvProgress.setText(progress + propertyBean.getUnit());
                        selectedValue = progress + "";
                        selectedLabel = progress + "";
                    }
                }  else {
                    if (inputType.equals("percent")) {
                        // Index times step gives the percentage, so index 5 with step 5 is 25%.
                        progress = (progress - 0) * Integer.valueOf(propertyBean.getStep()) + 0;
                        tvProgress.setText(progress + "%");
                        tvMin.setText("0%");
                        tvMax.setText("100%");
                    } else if (inputType.equals("percent1")) {
                        // Index 1 gives 1%. With step 3, index 34 gives 100%.
                        progress = (progress - 1) * Integer.valueOf(propertyBean.getStep()) + 1;
                        tvProgress.setText(progress + "%");
                        tvMin.setText("1%");
                        tvMax.setText("100%");
                    }
                    // The percentage is turned back into a raw value of max. For example, 25% of
                    // 255 is 63.75, reported as "63.75" rather than an integer.
                    double d = Double.valueOf(propertyBean.getMax()) * (progress / 100f);
                    selectedValue = new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
                    selectedLabel = progress + "%";
                }
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The listener is registered first so that this initial position, when it moves the bar,
        // already updates the selection and label through it.
        seekBar.setProgress(Integer.valueOf(prog));
    }

    public int getSceneType() {
        return SceneType;
    }

    public void setSceneType(int sceneType) {
        SceneType = sceneType;
    }

    /**
     * The two 100 factors cancel, so d is item/total as a fraction. DecimalFormat then multiplies
     * by 100 and keeps two decimals, so 64 and 255 give "25.10%". Results within 1e-12 of zero
     * return "0.00%".
     */
    public String percent(int item, int total) {
        double d = item * 100.00 / (total * 100.00);
        DecimalFormat df = new DecimalFormat("#0.00%");
        if (Math.abs(d) < 1e-12) {
            return "0.00%";
        }
        return df.format(d);
    }
}
