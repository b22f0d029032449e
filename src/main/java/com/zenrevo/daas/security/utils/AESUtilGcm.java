/*
 * Decrypts Base64 text laid out as a 12-byte IV, then AES-GCM ciphertext ending in a 128-bit tag.
 * The UTF-8 bytes of a token string serve as the key. Every failure, including bad input, returns
 * null instead of throwing.
 */
package com.zenrevo.daas.security.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtilGcm {
    private static final String CHARSET = "UTF-8";
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES_256/GCM/NoPadding";
    private static final String KEY_ALGORITHM = "AES";

    /**
     * AES/GCM/NoPadding详解：
     * -- AES:          分组密码算法，高级加密标准AdvancedEncryptionStandard。
     * -- GCM:          块加密模式，GaloisCounterMode（伽罗瓦计数器模式）。
     * -- NoPadding:    不填充
     */

    public AESUtilGcm() {
    }


    /**
     * The AES_256 transformation needs a 32-byte key, so the token must encode to exactly 32 UTF-8
     * bytes, such as 32 ASCII characters; otherwise init fails and null is returned.
     */
    public static String decryptGcm(String pDecodeVal, String pTokenVal) {
        try {
            byte[] decodedByte = Base64.decode(pDecodeVal, Base64.NO_WRAP);

            // 28 is 12 IV bytes plus the 16-byte tag; exactly 28 bytes decrypts to an empty
            // string.
            if (decodedByte.length < 28) {
                throw new IllegalArgumentException();
            }
            // 前12字节为IV，认证标签长度128位
            GCMParameterSpec parameter = new GCMParameterSpec(128, decodedByte, 0, 12);

            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);

            //实例化加密的key
            byte[] keyByte = pTokenVal.getBytes(CHARSET);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyByte, KEY_ALGORITHM);

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, parameter);

            // Skips the IV and decrypts the rest; a tag mismatch throws AEADBadTagException, a
            // BadPaddingException, giving null.
            byte decrypedBytes[] = cipher.doFinal(decodedByte, 12, decodedByte.length - 12);
            return new String(decrypedBytes, CHARSET);
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException
                | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException ignored) {
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception er) {
            er.printStackTrace();
        }
        return null;
    }
}
