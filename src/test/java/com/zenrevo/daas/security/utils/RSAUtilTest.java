/*
 * Signs a SHA-256 digest of a door-command JSON with RSAUtil and checks that verify accepts only
 * the matching text, key and signature.
 */
package com.zenrevo.daas.security.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.security.PublicKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class RSAUtilTest {

    @Test
    public void signatureVerifiesOnlyForItsTextAndKey() {
        KeyPair pair = RSAUtil.createRsa();
        String digest = Sha256.getSHA256("{\"sn\":\"A1\",\"counter\":3}");
        String signature = RSAUtil.sign(digest, pair.getPrivate());
        // The public key goes to its encoded bytes and back, the way a received key would be
        // rebuilt.
        PublicKey decoded = RSAUtil.getPublicKey(pair.getPublic().getEncoded());

        assertTrue(RSAUtil.verify(digest, decoded, signature));
        // Changing the counter from 3 to 4 changes the digest. A different key, or a signature
        // that is not Base64, also gives false rather than an exception.
        assertFalse(RSAUtil.verify(Sha256.getSHA256("{\"sn\":\"A1\",\"counter\":4}"), decoded, signature));
        assertFalse(RSAUtil.verify(digest, RSAUtil.createRsa().getPublic(), signature));
        assertFalse(RSAUtil.verify(digest, decoded, "not base64 signature"));
    }
}
