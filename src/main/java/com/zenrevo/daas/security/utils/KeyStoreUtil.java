/*
 * Keeps trusted CA certificates, RSA key pairs with their certificates, and AES secret keys in one
 * lazily opened key store, reached only through synchronized static methods. keyStore() opens the
 * AndroidKeyStore, or a PKCS12 file when that store type is unknown; a non-null storeFile marks
 * this fallback. Each change goes through persist(), which writes the file only in the fallback,
 * and password() gives an entry password only there. saveKey stores a pair under a self-signed
 * certificate, and refreshCertificate later swaps in the server's certificate under the same
 * private key.
 */
package com.zenrevo.daas.security.utils;

import android.content.Context;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;
import android.util.Base64;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.utils.log.LogUtil;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The app's keys and certificates: the CA certificates it trusts (from the assets), the user's
 * RSA key pair with its client certificate, and the key StorageUtil encrypts tokens with.
 * They live in the AndroidKeyStore. Where that provider does not exist (the JVM host) a PKCS12
 * file in the app's files directory takes its place.
 */
public class KeyStoreUtil {

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String FILE_NAME = "abb_keystore.p12";
    private static final char[] FILE_PASSWORD = "abb_keystore".toCharArray();

    static final String ALIAS_CA = "abb_ca";
    private static final String ALIAS_CA_ABILITY = "abb_ca_ability";
    private static final String ALIAS_CA_ISSUER = "abb_ca_issuer";

    private static KeyStore keyStore;
    private static File storeFile;

    /**
     * Opened at most once. If load throws anything other than KeyStoreException, the error reaches
     * the caller, keyStore stays null, and the next call tries again.
     */
    private static synchronized KeyStore keyStore() throws Exception {
        if (keyStore == null) {
            try {
                KeyStore store = KeyStore.getInstance(ANDROID_KEY_STORE);
                store.load(null);
                keyStore = store;
            } catch (KeyStoreException noAndroidKeyStore) {
                File file = new File(BaseApplication.getContext().getFilesDir(), FILE_NAME);
                KeyStore store = KeyStore.getInstance("PKCS12");
                // An existing file is read with the same password persist writes it with;
                // otherwise an empty in-memory store is made and first written on the next change.
                if (file.exists()) {
                    try (InputStream in = new FileInputStream(file)) {
                        store.load(in, FILE_PASSWORD);
                    }
                } else {
                    store.load(null, FILE_PASSWORD);
                }
                keyStore = store;
                storeFile = file;
            }
        }
        return keyStore;
    }

    /**
     * Writes the file-backed store after a change; the AndroidKeyStore keeps changes itself.
     */
    private static void persist() throws Exception {
        if (storeFile != null) {
            try (FileOutputStream out = new FileOutputStream(storeFile)) {
                keyStore.store(out, FILE_PASSWORD);
            }
        }
    }

    private static char[] password() {
        // The AndroidKeyStore path passes null; PKCS12 entries are protected with the file
        // password.
        return storeFile == null ? null : FILE_PASSWORD;
    }

    public static void saveCa() {
        saveCaAsset(ALIAS_CA, "ca.pem");
    }

    public static void saveCa_abbAbility() {
        saveCaAsset(ALIAS_CA_ABILITY, "ca_abbAbility.pem");
    }

    public static void saveCa_IssuerCa() {
        saveCaAsset(ALIAS_CA_ISSUER, "ca_IssuerCa.pem");
    }

    public static Certificate getCa_abbAbility() {
        return getCertificate(ALIAS_CA_ABILITY);
    }

    public static Certificate getCa_IssuerCa() {
        return getCertificate(ALIAS_CA_ISSUER);
    }

    /**
     * Stores the PEM certificate of the asset file as a trusted entry; a missing or unreadable
     * asset is logged and leaves the store as it was.
     */
    private static synchronized void saveCaAsset(String alias, String asset) {
        try (InputStream in = BaseApplication.getContext().getAssets().open(asset)) {
            // Only the first certificate in the asset stream is parsed.
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
            keyStore().setCertificateEntry(alias, certificate);
            persist();
        } catch (Exception e) {
            LogUtil.e("KeyStoreUtil", "CA " + asset + " not stored: " + e);
        }
    }

    /**
     * Returns false both when the alias is absent and when the store cannot be opened.
     */
    public static synchronized boolean containsAlias(String alias) {
        try {
            return keyStore().containsAlias(alias);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Stores the key pair under the alias, with a self-signed certificate until the server issues
     * one (refreshCertificate).
     */
    public static synchronized void saveKey(String alias, KeyPair keyPair) {
        try {
            // The serial number is the current time in milliseconds, and validity runs 365 days:
            // 365L × 24 × 3600 × 1000 = 31,536,000,000 ms, kept in long by the 365L, since an int
            // product would overflow.
            Date now = new Date();
            X500Name name = new X500Name("CN=" + alias);
            X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                    new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now.getTime()), now,
                            new Date(now.getTime() + 365L * 24 * 3600 * 1000), name, keyPair.getPublic())
                            .build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())));
            // The chain is this one certificate; on any error the failure is only logged and the
            // method returns normally.
            keyStore().setKeyEntry(alias, keyPair.getPrivate(), password(), new Certificate[]{certificate});
            persist();
        } catch (Exception e) {
            LogUtil.e("KeyStoreUtil", "key " + alias + " not stored: " + e);
        }
    }

    /**
     * The public key of the alias's certificate; null when the alias holds none.
     */
    public static synchronized PublicKey getPublic(String alias) {
        Certificate certificate = getCertificate(alias);
        return certificate == null ? null : certificate.getPublicKey();
    }

    public static synchronized PrivateKey getPrivate(String alias) {
        try {
            // Null when the alias holds no key, when reading fails, or when the entry is a secret
            // key, because the failing cast is caught here too.
            return (PrivateKey) keyStore().getKey(alias, password());
        } catch (Exception e) {
            return null;
        }
    }

    public static synchronized Certificate getCertificate(String alias) {
        try {
            return keyStore().getCertificate(alias);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Puts the certificate the server issued (PEM, or bare Base64 DER) in front of the alias's
     * private key.
     */
    public static synchronized void refreshCertificate(String alias, String certificate) {
        try {
            // Strips every -----BEGIN …----- and -----END …----- marker and all whitespace,
            // leaving one continuous Base64 body; bare Base64 loses only its whitespace.
            String base64 = certificate.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            X509Certificate x509 = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)));
            // The alias's existing private key is reused, and the new chain replaces its previous
            // certificate.
            keyStore().setKeyEntry(alias, getPrivate(alias), password(), new Certificate[]{x509});
            persist();
        } catch (Exception e) {
            LogUtil.e("KeyStoreUtil", "certificate of " + alias + " not stored: " + e);
        }
    }

    public static synchronized void deleteKey(String alias) {
        try {
            keyStore().deleteEntry(alias);
            persist();
        } catch (Exception e) {
            LogUtil.e("KeyStoreUtil", "key " + alias + " not deleted: " + e);
        }
    }

    /**
     * The AES key under the alias, made on first use.
     */
    static synchronized SecretKey getSecretKey(String alias) throws Exception {
        KeyStore store = keyStore();
        if (!store.containsAlias(alias)) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            // The file store protects the key with the file password; the AndroidKeyStore binds it
            // to encrypt and decrypt in GCM mode with no padding, so only that use is allowed.
            KeyStore.ProtectionParameter protection = storeFile != null
                    ? new KeyStore.PasswordProtection(FILE_PASSWORD)
                    : new KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build();
            store.setEntry(alias, new KeyStore.SecretKeyEntry(generator.generateKey()), protection);
            persist();
        }
        // If the alias already holds something other than a secret key, this cast throws, and the
        // exception reaches the caller through the throws clause.
        return (SecretKey) store.getKey(alias, password());
    }
}
