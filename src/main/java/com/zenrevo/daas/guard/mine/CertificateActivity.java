/*
 * Displays the app's two CA certificates and its own certificate as text and lets the user copy it
 * all to the clipboard. onCreate reads both CA certificates from KeyStoreUtil and wraps their
 * Base64 DER encoding in PEM markers. It then decrypts the stored app certificate and private key
 * from the PrivateKey preferences with AESUtil. All values are appended to tvCertificate in a
 * fixed order, with the private key masked, and tvCopy copies whatever text the view holds at tap
 * time.
 */
package com.zenrevo.daas.guard.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.databinding.ActivityCertificateBinding;
import com.zenrevo.daas.security.utils.AESUtil;
import com.zenrevo.daas.security.utils.KeyStoreUtil;

import java.security.cert.X509Certificate;

/**
 * 证书临时查看页面
 */
public class CertificateActivity extends BaseMvpActivity {

    private ActivityCertificateBinding binding;

    private String abilityIssuerCa;
    private String oicIssuerCa;
    private String appCert;
    private String appPrivateKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCertificateBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Any exception inside this block skips the remaining steps, so the view keeps only the
        // sections appended before it; the copy button is still wired afterwards.
        try {
            X509Certificate abilityIssuerCa_X509Certificate = (X509Certificate) KeyStoreUtil.getCa_abbAbility();
            // Base64.DEFAULT wraps lines and ends with a newline, so the END marker lands on its
            // own line after the encoded body.
            String base64String = Base64.encodeToString(abilityIssuerCa_X509Certificate.getEncoded(), Base64.DEFAULT);
            abilityIssuerCa = "-----BEGIN CERTIFICATE-----\n" +
                    base64String +
                    "-----END CERTIFICATE-----";

            X509Certificate oicIssuerCa_X509Certificate = (X509Certificate) KeyStoreUtil.getCa_IssuerCa();
            base64String = Base64.encodeToString(oicIssuerCa_X509Certificate.getEncoded(), Base64.DEFAULT);
            oicIssuerCa = "-----BEGIN CERTIFICATE-----\n" +
                    base64String +
                    "-----END CERTIFICATE-----";
            SharedPreferences sharedPreferences = BaseApplication.getContext().getSharedPreferences("PrivateKey", Context.MODE_PRIVATE);

            // Both preference values are stored encrypted and are decrypted with AESUtil before
            // use.
            String privateKey = sharedPreferences.getString("tuyaanthenticationprivatekey", "");
            privateKey = AESUtil.decrypt(privateKey);
            appPrivateKey = privateKey;
            String cert = sharedPreferences.getString("tuyaappCertkey", "");
            cert = AESUtil.decrypt(cert);
            appCert = cert;
            LogUtil.i("tuyaanthenticationca" ,""+ abilityIssuerCa);
            LogUtil.i("tuyaanthenticationprivateoicIssuerCa" ,""+ oicIssuerCa);
            LogUtil.i("tuyaanthenticationcert" ,""+ appCert);

            // Sections appear in a fixed order, each label followed by its value (the private key
            // is masked) and separated by blank lines.
            binding.tvCertificate.append("tuyaanthenticationca\n");
            binding.tvCertificate.append(abilityIssuerCa+"\n\n\n\n");
            binding.tvCertificate.append("tuyaanthenticationprivateoicIssuerCa\n");
            binding.tvCertificate.append(oicIssuerCa+"\n\n\n\n");
            binding.tvCertificate.append("tuyaanthenticationcert\n");
            binding.tvCertificate.append(appCert+"\n\n\n\n");
            binding.tvCertificate.append("tuyaanthenticationprivatekey\n");
            binding.tvCertificate.append("******\n");
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("abc","abb ability ca 异常"+e.toString());
        }


        // Wired outside the try so copying works even when loading failed; it copies the view's
        // current text, including the masked private key line.
        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyStr(binding.tvCertificate.getText().toString(), CertificateActivity.this);
            }
        });

    }

    /**
     * Returns true once the clip is set and a success toast is shown; any exception, including a
     * null clipboard service, shows a failure toast and returns false. The click handler ignores
     * the boolean.
     */
    private boolean copyStr(String str, Context context) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", str); // Label 是标签
            cmb.setPrimaryClip(clipData);
            ToastUtil1.s("复制成功");
            return true;
        } catch (Exception e) {
            ToastUtil1.s("复制失败");
            return false;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
