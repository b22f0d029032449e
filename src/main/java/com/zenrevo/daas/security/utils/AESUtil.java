package com.zenrevo.daas.security.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * encrypt/decrypt: the app's own values at rest (SIP account, certificates, the database
 * password) under the app key, AES/CBC/PKCS5Padding with a fixed IV, so equal texts give equal
 * results. decode: messages the server encrypted with the user's AES-256 key.
 */
public class AESUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] APP_KEY = "zenrevo-daas-app".getBytes(StandardCharsets.UTF_8);
    private static final byte[] APP_IV = "daas-app-iv-0001".getBytes(StandardCharsets.UTF_8);

    /**
     * Base64 (NO_WRAP) of the encrypted text; "" for an empty text.
     */
    public static String encrypt(String plain) {
        if (TextUtils.isEmpty(plain)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(APP_KEY, "AES"), new IvParameterSpec(APP_IV));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The text encrypt produced it from; "" for an empty value or one not made by encrypt.
     */
    public static String decrypt(String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(APP_KEY, "AES"), new IvParameterSpec(APP_IV));
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A server message: Base64 of a 12-byte IV followed by AES-GCM ciphertext and tag, under the
     * user's key text. Null when it cannot be decrypted.
     */
    public static String decode(String key, String encrypted) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(encrypted)) {
            return null;
        }
        return AESUtilGcm.decryptGcm(encrypted, key);
    }
}
