/*
 * Walks a login key through KeyStoreUtil under BaseApplication. It stores an RSA pair under a test
 * alias, builds a CSR for it with CsrUtil, installs a certificate issued for that key, signs with
 * the stored private key, and finally deletes the alias. A CA key pair made in the test signs the
 * certificate.
 */
package com.zenrevo.daas.security.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrevo.daas.common.base.BaseApplication;

import java.io.StringReader;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.annotation.Config;

import android.util.Base64;

@RunWith(AppTestRunner.class)
@Config(application = BaseApplication.class)
public class KeyStoreUtilTest {

    /**
     * This alias must be absent when the test starts, and the test deletes it at the end.
     */
    private static final String ALIAS = "abb_app_alias_test";

    @Test
    public void loginKeyGetsCsrThenIssuedCertificateAndSignsVerifiably() throws Exception {
        assertFalse(KeyStoreUtil.containsAlias(ALIAS));
        KeyPair pair = RSAUtil.createRsa();
        KeyStoreUtil.saveKey(ALIAS, pair);
        assertEquals(pair.getPublic(), KeyStoreUtil.getPublic(ALIAS));

        String csr = CsrUtil.generateCsr(KeyStoreUtil.getPrivate(ALIAS), KeyStoreUtil.getPublic(ALIAS));
        // The CSR is PEM text; PEMParser turns it into a PKCS#10 request, whose key must equal the
        // stored public key.
        PKCS10CertificationRequest request = (PKCS10CertificationRequest) new PEMParser(new StringReader(csr)).readObject();
        assertEquals(pair.getPublic(), new JcaPKCS10CertificationRequest(request).getPublicKey());

        KeyPair ca = RSAUtil.createRsa();
        Date now = new Date();
        // Serial 10, valid from now for 86_400_000 ms (one day), subject CN=13800000000, signed
        // with SHA256withRSA by the test CA.
        X509Certificate issued = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                new X500Name("CN=test ca"), BigInteger.TEN, now, new Date(now.getTime() + 86_400_000L),
                new X500Name("CN=13800000000"), pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(ca.getPrivate())));
        // Base64.DEFAULT breaks lines and ends with a newline, so the END marker starts on its own
        // line.
        KeyStoreUtil.refreshCertificate(ALIAS, "-----BEGIN CERTIFICATE-----\n"
                + Base64.encodeToString(issued.getEncoded(), Base64.DEFAULT) + "-----END CERTIFICATE-----");
        assertEquals(issued, KeyStoreUtil.getCertificate(ALIAS));

        String signature = RSAUtil.sign("door-open", KeyStoreUtil.getPrivate(ALIAS));
        // The keystore's private key and the certificate's public key must still be a matching
        // pair for this to verify.
        assertTrue(RSAUtil.verify("door-open", issued.getPublicKey(), signature));

        KeyStoreUtil.deleteKey(ALIAS);
        assertFalse(KeyStoreUtil.containsAlias(ALIAS));
        // After deletion the alias is gone, and getPublic gives null rather than throwing.
        assertNull(KeyStoreUtil.getPublic(ALIAS));
    }
}
