package com.zenrevo.daas.security.utils;

import android.util.Base64;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

import java.security.PrivateKey;
import java.security.PublicKey;

public class CsrUtil {

    /**
     * A PKCS#10 certificate signing request for the key pair, signed SHA256withRSA, as PEM; null
     * when the keys are missing or cannot sign.
     */
    public static String generateCsr(PrivateKey privateKey, PublicKey publicKey) {
        if (privateKey == null || publicKey == null) {
            return null;
        }
        try {
            byte[] der = new JcaPKCS10CertificationRequestBuilder(new X500Name("CN=daas-app"), publicKey)
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(privateKey))
                    .getEncoded();
            return "-----BEGIN CERTIFICATE REQUEST-----\n"
                    + Base64.encodeToString(der, Base64.DEFAULT)
                    + "-----END CERTIFICATE REQUEST-----";
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
