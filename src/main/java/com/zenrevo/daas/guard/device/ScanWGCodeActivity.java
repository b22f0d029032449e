/*
 * Opens EasyCaptureActivity from the add button and forwards a scanned code's values to
 * ChooseRouteModeActivity. The returned URL is split into SN, WF, WP and ZP values. WF and WP are
 * Base64-decoded, and ZP becomes PID, with the incoming PID extra as fallback. The
 * mDefaultWglistStr extra received at launch is passed through with type 1, and this screen stays
 * open after forwarding.
 */
package com.zenrevo.daas.guard.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.UrlStringUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityScanWgcodeBinding;

import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.Map;

public class ScanWGCodeActivity extends BaseMvpActivity implements View.OnClickListener {

    private ImageView imgBack;

    private TextView textTitle;
    private final int REQUEST_RCODE=1;
    /**
     * Values from the latest scan result, read in onActivityResult.
     */
    private String SN,WF,WP,PID;
    private String mDefaultWglistStr;
    private ActivityScanWgcodeBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanWgcodeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        // The default list string is stored here only to be handed on to the next screen.
        mDefaultWglistStr = getIntent().getStringExtra("mDefaultWglistStr");
        imgBack = findViewById(R.id.imgBack);
        textTitle = findViewById(R.id.textTitle);
        binding.btnAddMember.setOnClickListener(this);
        textTitle.setText(getResources().getString(R.string.dissolve_networking_mode));
        imgBack.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==REQUEST_RCODE&&resultCode== Activity.RESULT_OK){
            String jump_url = data.getStringExtra("url") ;
            // Reset on every result so values from an earlier scan never carry into a code that
            // lacks them.
            SN = WF = WP = PID = null;
            if (!TextUtils.isEmpty(jump_url)) {
                Map<String ,String> map = UrlStringUtil.urlSplit1(jump_url);
                if (map!=null&&map.size() > 0) {
                    SN = map.get("SN");
                    WF = map.get("WF");
                    WP = map.get("WP");
                    PID = map.get("ZP");
                }
            }
            // The marker check runs after parsing and rejects empty URLs or ones without id.abb,
            // so a well-formed code without that marker is still refused.
            if(TextUtils.isEmpty(jump_url) || !jump_url.contains("id.abb")){
                ToastUtil1.s(getResources().getString(R.string.invalid_qr_code));
                return;
            }
            // Only WF and WP are Base64 text, while SN and PID pass through raw. Malformed input
            // throws IllegalArgumentException and is reported as an invalid code.
            try {
                if (!TextUtils.isEmpty(WF)) {
                    WF = decode2(WF);
                }
                if (!TextUtils.isEmpty(WP)) {
                    WP = decode2(WP);
                }
            }catch (Exception e){
                ToastUtil1.s(getResources().getString(R.string.invalid_qr_code));
                return;
            }
            Intent i = new Intent(ScanWGCodeActivity.this, ChooseRouteModeActivity.class);
            i.putExtra("mDefaultWglistStr",mDefaultWglistStr);
            i.putExtra("SN",SN);
            i.putExtra("WF",WF);
            i.putExtra("WP",WP);
            // A code without ZP falls back to the PID this screen was launched with.
            if(TextUtils.isEmpty(PID)){
                PID = getIntent().getStringExtra("PID");
            }
            i.putExtra("PID",PID);
            i.putExtra("type",1);
            startActivity(i);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgBack) {
            finish();
        }else if (R.id.btnAddMember==id){
            Intent intent = new Intent(ScanWGCodeActivity.this, EasyCaptureActivity.class);
            startActivityForResult(intent, REQUEST_RCODE);
        }
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    /**
     * Same decoding as in the scan-code screen: standard Base64 to UTF-8 text, with bad Base64
     * throwing to the caller.
     */
    public String decode2(String deString) {
        byte[] bytes = Base64.getDecoder().decode(deString);
        String str = "";
        try {
            str= new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }
}
