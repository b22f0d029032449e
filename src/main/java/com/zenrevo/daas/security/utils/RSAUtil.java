package com.zenrevo.daas.security.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA keys and SHA256withRSA signatures, the signatures as Base64 (NO_WRAP) text.
 */
public class RSAUtil {

    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    /**
     * A new 2048-bit RSA key pair.
     */
    public static KeyPair createRsa() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The public key from its X.509 (SubjectPublicKeyInfo) encoding; null when it is not one.
     */
    public static PublicKey getPublicKey(byte[] encoded) {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * The signature of the text's UTF-8 bytes; null when the key cannot sign.
     */
    public static String sign(String data, PrivateKey privateKey) {
        try {
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(privateKey);
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True only when sign is a valid signature of data by the key's owner.
     */
    public static boolean verify(String data, PublicKey publicKey, String sign) {
        if (data == null || publicKey == null || sign == null) {
            return false;
        }
        try {
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(publicKey);
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(sign, Base64.NO_WRAP));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
