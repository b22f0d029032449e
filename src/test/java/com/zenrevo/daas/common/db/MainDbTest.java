/*
 * Checks two MainDb behaviours on the test application's context: clear wipes stored values but
 * keeps the privacy-consent flag, and the home background lookup returns a stored signed URL for
 * the same address. Each test writes through MainDb's setters and reads back through its getters.
 */
package com.zenrevo.daas.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class MainDbTest {

    @Test
    public void logoutKeepsOnlyThePrivacyConsent() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(MainDb.getPripolicy(context));
        MainDb.setPripolicy(context, true);
        HashMap<String, Integer> counters = new HashMap<>();
        counters.put("key_sn1", 7);
        MainDb.setOpenCounterMap(context, counters);

        assertEquals(Integer.valueOf(7), MainDb.getOpenCounterMap(context).get("key_sn1"));
        // Before clear, consent is true and the counter map holds key_sn1 → 7, so the asserts
        // after it show what clear keeps and what it drops.
        MainDb.clear(context);

        assertTrue(MainDb.getPripolicy(context));
        assertNull(MainDb.getOpenCounterMap(context));
    }

    @Test
    public void cardBackgroundUrlResolvesThroughItsSignedCopy() {
        Context context = RuntimeEnvironment.getApplication();
        HashMap<String, String> bg = new HashMap<>();
        bg.put("https://static.example/card.png", "https://static.example/card.png?sig=1");
        MainDb.setHomeBgMap(context, bg);

        // The stored key has no query. A lookup carrying sig=2 is expected to give the stored
        // sig=1 copy, and an address with no entry comes back unchanged.
        assertEquals("https://static.example/card.png?sig=1", MainDb.getHomeBgUrl(context, "https://static.example/card.png?sig=2"));
        assertEquals("https://static.example/other.png?x", MainDb.getHomeBgUrl(context, "https://static.example/other.png?x"));
    }
}
