/*
 * Checks AESUtilGcm.decryptGcm against a payload sealed here with the JDK cipher: Base64 of a
 * 12-byte IV followed by the AES-GCM ciphertext and its 128-bit tag. The right key must give the
 * text back; a wrong key, or input too short for an IV and tag, must give null.
 */
package com.zenrevo.daas.security.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class AESUtilGcmTest {
    /**
     * 32 ASCII characters give a 32-byte key, so AES-256.
     */
    private static final String KEY = "0123456789abcdef0123456789abcdef";

    private static String seal(String plain, String key) throws Exception {
        // "twelve-bytes" is 12 characters, the usual 96-bit GCM IV; a fixed IV keeps the sealed
        // text repeatable.
        byte[] iv = "twelve-bytes".getBytes(StandardCharsets.UTF_8);
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new GCMParameterSpec(128, iv));
        // doFinal appends the 16-byte tag to the ciphertext, so the 12 bytes of "sip-password"
        // give 28 body bytes.
        byte[] body = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // The IV goes in front of the body, the layout decryptGcm reads back.
        byte[] all = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, all, 0, iv.length);
        System.arraycopy(body, 0, all, iv.length, body.length);
        return Base64.encodeToString(all, Base64.NO_WRAP);
    }

    @Test
    public void decryptsIvPrefixedPayloadAndRefusesWrongKeyOrShortInput() throws Exception {
        String sealed = seal("sip-password", KEY);
        assertEquals("sip-password", AESUtilGcm.decryptGcm(sealed, KEY));
        assertNull(AESUtilGcm.decryptGcm(sealed, "fedcba9876543210fedcba9876543210"));
        // 20 zero bytes are fewer than the 12 IV bytes plus the 16-byte tag, 28 bytes in all.
        assertNull(AESUtilGcm.decryptGcm(Base64.encodeToString(new byte[20], Base64.NO_WRAP), KEY));
    }
}
