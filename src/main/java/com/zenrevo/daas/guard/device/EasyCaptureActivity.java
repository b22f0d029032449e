/*
 * Camera scanning screen built on CaptureActivity. The intent extra "type" picks both the title
 * and which code formats to decode. Setup happens in the initCameraScan override, and the first
 * decoded text is returned to the caller under the "url" extra before the screen closes.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;
import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.king.zxing.config.ResolutionCameraConfig;
import com.mirkowu.statusbarutil.StatusBarUtil;

public class EasyCaptureActivity extends CaptureActivity {

    private int type;
    private TextView tvTitle;
    /**
     * Cleared after the first result so that later callbacks do not send a second result or call
     * finish again.
     */
    private boolean isAnalyze = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_easy_capture;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setStatusBarLightMode(this, 1);
        StatusBarUtil.setStatusBarLightMode(this, 2);
        StatusBarUtil.setStatusBarLightMode(this, 3);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 初始化相机相关参数
     */
    @Override
    public void initCameraScan() {
        super.initCameraScan();
        // A missing extra reads as 0.
        type = getIntent().getIntExtra("type", 0);
        tvTitle = (TextView) findViewById(R.id.textTitle);

        // Only 0 gets the equipment title; 1 and every other value get the scan-the-code title.
        if (type == 0) {
            tvTitle.setText(getResources().getString(R.string.Scanning_equipment));
        } else {
            tvTitle.setText(getResources().getString(R.string.scan_the_code));
        }
        DecodeConfig decodeConfig = new DecodeConfig();
        // Only type 1 decodes all two-dimensional formats; other values decode QR only, so type 2,
        // for example, gets the generic title but QR-only hints.
        if (type == 1) {
            decodeConfig.setHints(DecodeFormatManager.TWO_DIMENSIONAL_HINTS)
                    .setSupportVerticalCode(true)// 设置是否支持扫垂直条码，建议有此需求时才使用。
                    .setSupportLuminanceInvert(true)// 设置是否支持识别反色码（黑白反色的码），增加识别率，稍微增加识别耗时
                    .setAreaRectRatio(0.8f)//设置识别区域比例，设置的比例最终会在预览区域裁剪基于此比例的一个矩形进行扫码识别
                    .setFullAreaScan(false);//设置是否全区域识别

        } else {
            decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
                    .setSupportVerticalCode(true)// 设置是否支持扫垂直条码，建议有此需求时才使用。
                    .setSupportLuminanceInvert(true)// 设置是否支持识别反色码（黑白反色的码），增加识别率，稍微增加识别耗时
                    .setAreaRectRatio(0.8f)//设置识别区域比例，设置的比例最终会在预览区域裁剪基于此比例的一个矩形进行扫码识别
                    .setFullAreaScan(false);//设置是否全区域识别
        }

        // Configures the scanner that the base class provides. ivFlashlight is the flashlight view
        // inherited from CaptureActivity, and this activity receives results as the scan callback.
        ResolutionCameraConfig resolutionCameraConfig = new ResolutionCameraConfig(this);
        getCameraScan()
                .setPlayBeep(true)
                .setVibrate(true)
                .setCameraConfig(resolutionCameraConfig)
                .setNeedAutoZoom(true)//智能变焦
                .setNeedTouchZoom(true)//多指触摸变焦
                .setDarkLightLux(45f)//光线偏暗环境的 lux
                .setBrightLightLux(100f)//光线偏亮环境的 lux
                .bindFlashlightView(ivFlashlight)//绑定手电筒
                .setOnScanResultCallback(this)
                .setAnalyzer(new MultiFormatAnalyzer(decodeConfig))
                .setAnalyzeImage(true);//设置是否分析相册图片
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        if (isAnalyze) {
            isAnalyze = false;
            // The launching intent is reused as the result, so its existing extras, including
            // type, go back along with url.
            Intent intent = getIntent();
            intent.putExtra("url", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        }
        // The flag is already false by this point, so every call returns false.
        return isAnalyze;
    }


}
