/*
 * Runs a camera scanner screen that returns the first decoded text to its caller as the "url"
 * extra with RESULT_OK and then closes. The "type" extra picks the mode. With 0, which is also the
 * value when the extra is absent, decoding is limited to Data Matrix, with extra effort and UTF-8
 * text. Any other value keeps the scanner's default formats and shows a different title. The
 * camera follows the lifecycle: it starts in onStart, stops in onStop and is released in
 * onDestroy. The flashlight button's selected state tracks whether the torch is on, and brightness
 * callbacks decide whether the button is shown.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrevo.daas.guard.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.king.zxing.sun.scan.ZXingView;
import com.king.zxing.sun.scan.core.BarcodeType;
import com.king.zxing.sun.scan.core.QRCodeView;
import com.mirkowu.statusbarutil.StatusBarUtil;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SunCaptureActivity extends AppCompatActivity implements QRCodeView.Delegate {

    private final static String TAG = SunCaptureActivity.class.getSimpleName();

    private ZXingView mZXingView;
    private ImageView ivFlashlight;
    private int type;
    private TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sun_capture);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setStatusBarLightMode(this, 1);
        StatusBarUtil.setStatusBarLightMode(this, 2);
        StatusBarUtil.setStatusBarLightMode(this, 3);
        // A missing extra gives 0, which selects the Data Matrix mode below.
        type = getIntent().getIntExtra("type", 0);

        tvTitle = findViewById(R.id.textTitle);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivFlashlight = findViewById(R.id.ivFlashlight);
        // The button's selected state is the only record of whether the torch is on, so each tap
        // switches the torch and the state together.
        ivFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivFlashlight.isSelected()) {
                    mZXingView.closeFlashlight();
                    ivFlashlight.setSelected(false);
                } else {
                    mZXingView.openFlashlight();
                    ivFlashlight.setSelected(true);
                }
            }
        });

        mZXingView = findViewById(R.id.zxingview);

        // CUSTOM applies only the hints in this map: POSSIBLE_FORMATS restricts decoding to Data
        // Matrix, and TRY_HARDER lets ZXing spend more time per frame.
        if (type == 0) {
            tvTitle.setText(getResources().getString(R.string.Scanning_equipment));
            Map<DecodeHintType, Object> map = new EnumMap<>(DecodeHintType.class);
            List<BarcodeFormat> formatList = new ArrayList<>();
            formatList.add(BarcodeFormat.DATA_MATRIX);
            map.put(DecodeHintType.POSSIBLE_FORMATS, formatList);

            map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            map.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码
            mZXingView.setType(BarcodeType.CUSTOM, map);
        } else {
            tvTitle.setText(getResources().getString(R.string.scan_the_code));
        }

        // onStart repeats this call after startCamera, so scanning resumes each time the screen
        // becomes visible again; setDelegate routes results and camera events to this activity.
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop stops the camera, so both the camera and spotting must be started again each time
        // the screen returns.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        // Stopping the camera also turns the torch off, so the icon is cleared to match.
        ivFlashlight.setSelected(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view after onStop has already stopped its camera.
        mZXingView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback for a successful scan.
        vibrator.vibrate(200);
    }

    /**
     * 处理扫描结果
     * @param result 扫码结果
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate();
        // The result reuses the launching intent, so its extras, such as type, go back with url.
        Intent intent = getIntent();
        intent.putExtra("url", result);
        setResult(RESULT_OK, intent);
        // Finishing right away means only the first decoded result is delivered.
        finish();
    }

    /**
     * 环境改变
     * @param isDark 是否是暗环境
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 暗环境时显示闪光灯按钮，亮环境且闪光灯未打开时隐藏
        if (isDark) {
            ivFlashlight.setVisibility(View.VISIBLE);
        } else {
            if (!ivFlashlight.isSelected()){
                ivFlashlight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理打开相机出错
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        // The error is only logged: the screen stays open with no result set, so the caller gets
        // RESULT_CANCELED if the user backs out.
        Log.e(TAG, "打开相机出错");
    }
}
