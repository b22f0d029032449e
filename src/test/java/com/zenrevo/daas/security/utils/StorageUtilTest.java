/*
 * Round-trips a token through StorageUtil.encode and decode under BaseApplication, and checks that
 * changed or empty stored text decodes to an empty string.
 */
package com.zenrevo.daas.security.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.zenrevo.daas.common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(application = BaseApplication.class)
public class StorageUtilTest {

    @Test
    public void storedTokenReadsBackOnlyThroughTheKeystoreKey() {
        Context context = RuntimeEnvironment.getApplication();
        String token = "bearer 5f1c2a9e-token";
        String stored = StorageUtil.encode(context, token);

        assertNotEquals(token, stored);
        // Two encodings of the same token differ, so stored values can only be compared after
        // decoding.
        assertNotEquals(stored, StorageUtil.encode(context, token));
        assertEquals(token, StorageUtil.decode(context, stored));
        // Replaces the last four characters with AAAA, or with BBBB when they already are AAAA, so
        // the text always changes; decode then returns an empty string, as it does for empty
        // input.
        String tampered = stored.substring(0, stored.length() - 4) + (stored.endsWith("AAAA") ? "BBBB" : "AAAA");
        assertEquals("", StorageUtil.decode(context, tampered));
        assertEquals("", StorageUtil.decode(context, ""));
    }
}
