/*
 * Round-trips a SIP-style string through AESUtil.encrypt and decrypt, whose key lives in the
 * AppKey preferences.
 */
package com.zenrevo.daas.security.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import com.zenrevo.daas.testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class AESUtilTest {

    @Test
    public void encryptIsStableWithinAnInstallAndReversibleAndForeignTextDecryptsToEmpty() {
        String sealed = AESUtil.encrypt("sip:1001@example");
        assertNotEquals("sip:1001@example", sealed);
        // The same text gives the same output as long as the stored key stays.
        assertEquals(sealed, AESUtil.encrypt("sip:1001@example"));
        assertEquals("sip:1001@example", AESUtil.decrypt(sealed));
        // Empty input, and Base64 text that encrypt never produced, both decrypt to an empty
        // string instead of throwing.
        assertEquals("", AESUtil.decrypt(""));
        assertEquals("", AESUtil.decrypt("bm90IGEgY2lwaGVydGV4dA=="));
        // Another install (no key stored yet) makes its own key, so it seals the text differently.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppKey", Context.MODE_PRIVATE).edit().clear().commit();
        assertNotEquals(sealed, AESUtil.encrypt("sip:1001@example"));
    }
}
