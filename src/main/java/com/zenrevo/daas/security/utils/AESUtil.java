package com.zenrevo.daas.security.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.zenrevo.daas.common.base.BaseApplication;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * encrypt/decrypt: the app's own values at rest (SIP account, certificates, the database
 * password) under the install's own random key, kept in the app's private preferences.
 * AES/CBC/PKCS5Padding with a fixed IV, so equal texts give equal results: the database password
 * is encrypt("default") and must be the same on every start. decode: messages the server
 * encrypted with the user's AES-256 key.
 */
public class AESUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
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
            cipher.init(Cipher.ENCRYPT_MODE, appKey(), new IvParameterSpec(APP_IV));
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
            cipher.init(Cipher.DECRYPT_MODE, appKey(), new IvParameterSpec(APP_IV));
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The install's key, made from 16 random bytes on first use.
     */
    private static synchronized SecretKeySpec appKey() {
        SharedPreferences preferences = BaseApplication.getContext().getSharedPreferences("AppKey", Context.MODE_PRIVATE);
        String key = preferences.getString("key", "");
        if (TextUtils.isEmpty(key)) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            preferences.edit().putString("key", key).commit();
        }
        return new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES");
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
