/*
 * Encrypts short strings for preferences with the AES key kept under one keystore alias, and
 * decrypts them again. encode writes the IV followed by the GCM ciphertext and tag as one Base64
 * string, and decode splits that layout at byte 12. Both methods catch every failure and return
 * "", so a caller cannot tell a missing value from one that cannot be read.
 */
package com.zenrevo.daas.security.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.zenrevo.daas.common.utils.log.LogUtil;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts values kept in preferences (the tokens) with the keystore's storage key, AES-GCM:
 * Base64 of the 12-byte IV followed by ciphertext and tag.
 */
public class StorageUtil {

    private static final String ALIAS_STORAGE = "abb_storage_key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    /**
     * "" for an empty value.
     */
    public static String encode(Context context, String plain) {
        if (TextUtils.isEmpty(plain)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, KeyStoreUtil.getSecretKey(ALIAS_STORAGE));
            // The IV the cipher chose at init is read back here, because decode needs the same IV.
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("StorageUtil", "encode failed: " + e);
            return "";
        }
    }

    /**
     * "" for an empty value or one encode did not make with this installation's key.
     */
    public static String decode(Context context, String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return "";
        }
        try {
            byte[] all = Base64.decode(encoded, Base64.NO_WRAP);
            // Nothing with IV_LENGTH bytes or fewer holds any ciphertext. A real value of
            // non-empty text is at least 12 + 16-byte tag + 1 = 29 bytes.
            if (all.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The IV is taken from the first 12 bytes. doFinal checks the 128-bit tag and throws
            // if the bytes were altered or the key differs, and the catch turns that into "".
            cipher.init(Cipher.DECRYPT_MODE, KeyStoreUtil.getSecretKey(ALIAS_STORAGE),
                    new GCMParameterSpec(TAG_BITS, all, 0, IV_LENGTH));
            return new String(cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
